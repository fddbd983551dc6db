/*
 * Click listener that forwards every tap, whatever view was clicked, to the held activity's
 * onBackPressed.
 */
package app.ui.backclick

import android.view.View
import com.bravadex.app.ui.settings_screen.setting_branches.settings.split_system.SplitSystemActivity

class BackClickListener(val activity: SplitSystemActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }

}
