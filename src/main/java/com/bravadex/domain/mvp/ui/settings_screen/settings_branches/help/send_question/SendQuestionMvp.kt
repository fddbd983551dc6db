/*
 * Declares the contract for the send-question form. The presenter pushes labels, the topic list, a
 * prefilled email, field highlighting and the success state to the view. The view hands the
 * entered form back through sendMessage.
 */
package com.bravadex.domain.mvp.ui.settings_screen.settings_branches.help.send_question

import com.bravadex.domain.mvp.base.ui.BaseMvp

interface SendQuestionMvp {
    interface View : BaseMvp.BaseView {
        fun initTexts(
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
        )

        /**
         * Receives the localized empty-form text, shown after a field fails validation.
         */
        fun showFormIsEmpty(error: String)
        /**
         * The presenter builds each pair as a topic key and its display name.
         */
        fun setTopicsInAdapter(items: List<Pair<String, String>>)
        fun showEmail(email: String): Unit?
        fun showDefaultStrokeForForms()
        fun showRedStrokeOnEmailField()
        fun showRedStrokeOnMessageField()
        fun showMessageSentSuccess()
        fun showToast(text: String)
    }

    interface Presenter : BaseMvp.BasePresenter<View> {
        /**
         * emailIsValid is decided by the view. A null techText means no technical info is
         * attached.
         */
        fun sendMessage(subjectId: String, email: String, text: String, techText: String?, emailIsValid: Boolean)
    }
}
