/*
 * Drives the form for sending a support question. On creation it prefills a saved email, then
 * loads labels and the topic list from the database. sendMessage checks email validity and then
 * the message text, marks the failing field and fetches an empty-form message. Only a form that
 * passes both checks becomes a TicketArg and goes to the sendQuestion use case, with loading shown
 * until the request ends.
 */
package com.bravadex.domain.mvp.ui.settings_screen.settings_branches.help.send_question

import com.bravadex.domain.data.args.TicketArg
import com.bravadex.domain.mvp.base.ui.BasePresenterImpl
import io.reactivex.Single

class SendQuestionPresenter: BasePresenterImpl<SendQuestionMvp.View>(), SendQuestionMvp.Presenter {

    private val db by lazy { dataRepository.db }
    private val sendQuestion by lazy { useCases.sendQuestion }

    override fun onCreate() {
        sendAmplitudeTicketOpened()
        // Prefilling reads preferences directly and does not wait for the database load.
        checkEmail()
        // Filled by the inner callable and handed to the view only after it completes, so the
        // adapter gets the whole topic list at once.
        val data = mutableListOf<Pair<String, String>>()
        subscribeUi(db.loadData,
            {
                val languageStrings = it[0].contentsAndError
                val ticketTopic = it[0].ticketTopic
                // Each topic map entry becomes a (key, name) pair. For example, entry "2" for a
                // topic named "Billing" gives ("2", "Billing").
                subscribeUi(Single.fromCallable {
                    for (topic in ticketTopic) {
                        val pair = Pair(topic.key, topic.value.name)
                        data.add(pair)
                    }
                },
                {
                    view?.setTopicsInAdapter(data)
                })
                // Labels are pushed right after the topic conversion starts, without waiting for
                // it.
                view?.initTexts(
                    languageStrings["write_question_title"] ?: "",
                    languageStrings["write_question_theme_text"] ?: "",
                    languageStrings["write_question_theme_text"] ?: "",
                    languageStrings["write_question_email_text"] ?: "",
                    languageStrings["reg_input_hint_email"] ?: "",
                    languageStrings["write_question_message_text"] ?: "",
                    languageStrings["write_question_message_hint"] ?: "",
                    languageStrings["write_question_tech_info"] ?: "",
                    languageStrings["write_question_btn_send"] ?: "",
                    languageStrings["write_question_message_sent"] ?: "",
                    languageStrings["write_question_we_answer"] ?: "",
                    languageStrings["write_question_close_btn"] ?: ""
                )
            }
        )
    }

    override fun sendMessage(subjectId: String, email: String, text: String, techText: String?, emailIsValid: Boolean) {
        // Only the presence of techText counts here, so an empty string still counts as attached.
        val isGoingSendTechText = techText != null
        sendAmplitudeTicketBtnSend(subjectId, isGoingSendTechText)
        // Clears red strokes from an earlier attempt, so only the field that fails now is marked.
        view?.showDefaultStrokeForForms()
        // Email is checked first. With a bad email and empty text, only the email field turns red.
        if (!emailIsValid) {
            prepareToShowInvalidEmailError()
        } else if (text.isEmpty()) {
            prepareToShowMessageError()
        } else {
            // Loading is turned off in both callbacks below. On failure nothing else changes, and
            // the form stays filled.
            view?.setLoading(true)
            subscribeUi(sendQuestion.perform(
                TicketArg(
                    subjectId,
                    email,
                    text,
                    techText
                )
            ),
                {
                    view?.setLoading(false)
                    sendAmplitudeTicketSuccessSend(subjectId, isGoingSendTechText)
                    view?.showMessageSentSuccess()
                },
                {
                    view?.setLoading(false)
                    sendAmplitudeTicketErrorSend(subjectId, isGoingSendTechText)
                }
            )
        }
    }

    /**
     * Reads ticket_empty_form from the database on each call. A missing key shows an empty error
     * text.
     */
    private fun prepareToShowEmptyForm() {
        subscribeUi(db.loadData,
            {
                val languageStrings = it[0].contentsAndError
                view?.showFormIsEmpty(languageStrings["ticket_empty_form"] ?: "")
            }
        )
    }

    private fun prepareToShowMessageError() {
        view?.showRedStrokeOnMessageField()
        prepareToShowEmptyForm()
    }

    private fun prepareToShowInvalidEmailError() {
        view?.showRedStrokeOnEmailField()
        prepareToShowEmptyForm()
    }

    private fun checkEmail() {
        // Prefills only a non-empty stored email. Otherwise the field keeps whatever the view
        // holds.
        if (preferences.user.email.isNotEmpty()) {
            view?.showEmail(preferences.user.email)
        }
    }

    private fun sendAmplitudeTicketOpened() {
    }

    private fun sendAmplitudeTicketBtnSend(
        topicId: String,
        isSendingTech: Boolean
    ) {
    }

    private fun sendAmplitudeTicketSuccessSend(
        topicId: String,
        isSendingTech: Boolean
    ) {
    }

    private fun sendAmplitudeTicketErrorSend(
        topicId: String,
        isSendingTech: Boolean
    ) {
    }

}
