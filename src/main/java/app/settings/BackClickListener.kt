/*
 * Routes any click on the attached view to the settings activity's back handling.
 */
package app.settings

import android.view.View
import com.bravadex.app.ui.settings_screen.setting_branches.settings.SettingsActivity

class BackClickListener(val activity: SettingsActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
