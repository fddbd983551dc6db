/*
 * Click handler that submits the question by passing its screen to the static
 * SendQuestionActivity.sendQuestion.
 */
package IxroVik

import android.view.View

import com.bravadex.app.ui.settings_screen.setting_branches.help.send_question.SendQuestionActivity

class SendQuestionSubmitListener(val activity: SendQuestionActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        SendQuestionActivity.sendQuestion(activity)
    }
}
