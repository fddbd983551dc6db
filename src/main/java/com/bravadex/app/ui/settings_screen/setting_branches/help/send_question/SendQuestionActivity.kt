/*
 * Drives the support-ticket form. The presenter, a lazy value cast to SupportPresenter, fills the
 * labels through showFormStrings, the topic picker through showTopics and optionally the email
 * through showEmail. The static sendQuestion gathers the topic id, the trimmed email and message,
 * optional logs and an email-validity flag, and hands them to submitTicket. The outcome is drawn
 * by showEmailError, showTextError, showEmptyFormError or showTicketSent, and clearErrors
 * undoes the highlighting.
 */
package com.bravadex.app.ui.settings_screen.setting_branches.help.send_question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bravadex.app.R
import com.bravadex.app.adapter.spinner.SpinnerAdapter
import com.bravadex.app.base.ui.BaseActivityMvp
import app.ui.binding.WriteQuestionBinding
import PridaTix.DispatchingCallback
import app.context.ext.getTrimmedText
import app.context.ext.isValidEmail
import app.context.ext.showToast as showToastMessage
import app.ui.settings.ComponentFactory
import IxroVik.DeviceReportBuilder as LogCollector
import IxroVik.SendQuestionBackListener
import IxroVik.SendQuestionSubmitListener
import jalleZa.SupportContract
import jalleZa.SupportPresenter

class SendQuestionActivity : BaseActivityMvp<SupportContract.TicketSubmitter, SupportContract.SupportView, WriteQuestionBinding>(),
    SupportContract.SupportView
{
    val presenterLazy = lazy(ComponentFactory(14))

    override val presenter: SupportPresenter
        get() = presenterLazy.value as SupportPresenter

    override fun inflateBinding(
        inflater: LayoutInflater
    ): WriteQuestionBinding = WriteQuestionBinding.inflate(inflater)

    // Error state exists only as a swapped background drawable, so resetting both fields to
    // edittext_code is what removes an earlier highlight.
    override fun clearErrors() {
        binding?.let { mvpActivity ->
            val binding = mvpActivity
            binding.etEmailField.setBackgroundResource(R.drawable.edittext_code)
            binding.etMessageField.setBackgroundResource(R.drawable.edittext_code)
        }
    }

    // Returns null when the binding is null and Unit otherwise, so the caller can tell whether the
    // email was actually filled in.
    override fun showEmail(email: String): Unit? {
        return binding?.let { mvpActivity ->
            mvpActivity.etEmailField.setText(email)
        }
    }

    override fun showEmailError() {
        binding?.let { mvpActivity ->
            mvpActivity.etEmailField.setBackgroundResource(R.drawable.edittext_code_error)
        }
    }

    override fun showFormStrings(
        title: String,
        themeTitle: String,
        themeHint: String,
        emailTitle: String,
        emailHint: String,
        messageTitle: String,
        messageHint: String,
        checkBoxText: String,
        sendBtnText: String,
        hasBeenSendTitle: String,
        hasBeenSendMessage: String,
        hasBeenSendBtnClose: String
    ) {
        binding?.let { mvpActivity ->
            mvpActivity.titleText.text = title
            mvpActivity.themeTitle.text = themeTitle
            mvpActivity.tvAutoComplete.hint = themeHint
            mvpActivity.emailTitle.text = emailTitle
            mvpActivity.etEmailField.hint = emailHint
            mvpActivity.messageTitle.text = messageTitle
            mvpActivity.etMessageField.hint = messageHint
            mvpActivity.checkBoxTitle.text = checkBoxText
            mvpActivity.btnSend.text = sendBtnText
            mvpActivity.layoutSent.sentTitle.text = hasBeenSendTitle
            mvpActivity.layoutSent.sentMessage.text = hasBeenSendMessage
            mvpActivity.layoutSent.btnClose.text = hasBeenSendBtnClose
        }
    }

    override fun showTextError() {
        binding?.let { mvpActivity ->
            mvpActivity.etMessageField.setBackgroundResource(R.drawable.edittext_code_error)
        }
    }

    // Replaces the form with the sent message: the fields group is hidden and the sent layout,
    // found by id, is made visible.
    override fun showTicketSent() {
        binding?.let { mvpActivity ->
            mvpActivity.fields.visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.message_has_been_sent_layout)!!
                .visibility = View.VISIBLE
            // The close button is wired only here, once a ticket is sent, and it leaves the screen
            // through onBackPressed.
            mvpActivity.layoutSent.btnClose.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    onBackPressed()
                }
            })
        }
    }

    override fun showEmptyFormError(error: String) {
        this.getErrorDialog("", error).show()
    }

    // Items are (id, label) pairs, and the list must not be empty, since items[0] throws
    // IndexOutOfBoundsException otherwise. The first pair is preselected. With [("3","Billing"),
    // ("5","Other")] the field shows Billing and indexInArray holds "3", which sendQuestion later
    // submits as the topic.
    override fun showTopics(items: List<Pair<String, String>>) {
        binding?.let { mvpActivity ->
            val binding = mvpActivity
            binding.tvAutoComplete.setText(items[0].second)
            binding.tvAutoComplete.indexInArray = items[0].first
            binding.tvAutoComplete.setAdapter(
                SpinnerAdapter(this, items, binding.tvAutoComplete, DispatchingCallback(binding, 12))
            )
        }
    }

    override fun showToast(text: String) {
        // The extension is imported as showToastMessage because this member is also named
        // showToast. A plain this.showToast call would resolve to the member and recurse
        // endlessly.
        this.showToastMessage(text)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding?.let { mvpActivity ->
            val binding = mvpActivity
            // The checkbox starts ticked, so logs are sent unless the user unticks it.
            binding.checkBox.isChecked = true
            binding.btnSend.setOnClickListener(SendQuestionSubmitListener(this))
            binding.arrowBack.setOnClickListener(SendQuestionBackListener(this))
        }
    }

    companion object {
        /**
         * JvmStatic exposes this as a static method on the activity class, callable with just the
         * activity instance.
         */
        @JvmStatic
        fun sendQuestion(activity: SendQuestionActivity) {
            val binding = activity.binding
            // The email is passed to submitTicket whether or not it is valid, together with the
            // isValidEmail result computed from the same trimmed text.
            binding?.let { mvpActivity ->
                val binding = mvpActivity
                // The activity log is attached only when the checkbox is ticked.
                val string = if (binding.checkBox.isChecked) LogCollector.collectLog(activity) else null
                (activity.presenterLazy.value as SupportPresenter).submitTicket(
                    binding.tvAutoComplete.indexInArray ?: "",
                    binding.etEmailField.getTrimmedText(),
                    binding.etMessageField.getTrimmedText(),
                    string,
                    binding.etEmailField.getTrimmedText().isValidEmail()
                )
            }
        }
    }
}
