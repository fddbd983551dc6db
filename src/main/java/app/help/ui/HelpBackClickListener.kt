/*
 * Any click on the attached view is forwarded to HelpActivity's onBackPressed.
 */
package app.help.ui

import android.view.View
import com.bravadex.app.ui.settings_screen.setting_branches.help.HelpActivity

class HelpBackClickListener(private val activity: HelpActivity) : View.OnClickListener{

    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
