/*
 * Passes a tap on the back control to the theme settings activity's back handling.
 */
package app.ui.theme

import android.view.View
import com.bravadex.app.ui.settings_screen.setting_branches.settings.theme.ThemeSettingsActivity

class BackClickListener(val activity: ThemeSettingsActivity) : View.OnClickListener {

    override fun onClick(p0: View?) {
        activity.onBackPressed()
    }
}
