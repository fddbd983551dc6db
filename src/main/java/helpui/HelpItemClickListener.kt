/*
 * Click action of a help row: index 0 opens the FAQ link in a browser, any other index opens the
 * support ticket form.
 */
package helpui

import app.context.ext.createViewUrlIntent
import app.context.ext.launchScreen
import app.prefs.AppComponent
import com.bravadex.app.ui.settings_screen.setting_branches.help.HelpActivity
import com.bravadex.app.ui.settings_screen.setting_branches.help.send_question.SendQuestionActivity

class HelpItemClickListener(private val activity: HelpActivity, private val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> activity.startActivity(createViewUrlIntent(AppComponent.instance.apiClient.allLinks.faqLink))
            else -> activity.launchScreen(SendQuestionActivity::class)
        }
    }
}
