/*
 * Click handler that sends any tap on its view to the question screen's onBackPressed.
 */
package IxroVik

import android.view.View

import com.bravadex.app.ui.settings_screen.setting_branches.help.send_question.SendQuestionActivity

class SendQuestionBackListener(val activity: SendQuestionActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
