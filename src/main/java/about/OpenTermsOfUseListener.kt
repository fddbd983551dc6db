/*
 * Opens the terms-of-use link on click through a view-URL intent started from the given activity.
 * The link is read at each click, so it follows the current config.
 */
package about

import android.view.View
import app.context.ext.createViewUrlIntent
import app.prefs.AppComponent
import com.bravadex.app.ui.settings_screen.setting_branches.help.about_of_application.AboutApplicationActivity

class OpenTermsOfUseListener(val activity: AboutApplicationActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = createViewUrlIntent(
            url = AppComponent.instance.apiClient.allLinks.termsOfUseLink)
        activity.startActivity(intent)
    }
}
