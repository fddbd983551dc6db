/*
 * Click handler that passes every click to the activity's onBackPressed and ignores the clicked
 * view.
 */
package about

import android.view.View
import com.bravadex.app.ui.settings_screen.setting_branches.help.about_of_application.AboutApplicationActivity

class BackClickListener(val activity: AboutApplicationActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
