/*
 * Opens the privacy policy link on click. It reads the link from the API client's config, builds a
 * view-URL intent and starts it from the given AboutApplicationActivity.
 */
package about

import android.view.View
import app.context.ext.createViewUrlIntent
import app.prefs.AppComponent
import com.bravadex.app.ui.settings_screen.setting_branches.help.about_of_application.AboutApplicationActivity

class OpenPrivacyPolicyListener(val activity: AboutApplicationActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = createViewUrlIntent(
            url = AppComponent.instance.apiClient.allLinks.privacyPolicyLink)
        activity.startActivity(intent)
    }
}
