/*
 * Defines the contract between the email-code confirmation screen and its presenter. The presenter
 * drives the view through texts, countdown ticks, errors, new tokens and the finish call. The view
 * calls back to confirm a code, request a new one or cancel.
 */
package com.bravadex.domain.mvp.ui.registration.validation_code

import com.bravadex.domain.mvp.base.ui.BaseMvp

interface ValidationCodeMvp {
    interface View : BaseMvp.BaseView {
        fun initListeners()
        fun initTexts(
            title: String,
            header: String,
            text: String,
            btnConfirm: String,
            btnSendNewCode: String,
            error: String
        )

        fun showError(error: String)
        /**
         * isClickable is false while the countdown runs, with text holding the remaining seconds.
         * Once the countdown ends it is true and text holds the resend label.
         */
        fun onTick(text: String, isClickable: Boolean)
        fun finishRegistration()
        fun saveNewToken(token: String, newId: String)
    }

    interface Presenter : BaseMvp.BasePresenter<View> {
        fun sendNewCode(email: String)
        fun cancelValidation()
        fun sendCodeForConfirm(code: String, email: String, verificationId: String, verificationString: String)
        fun sendAmplitudeClickButtonNewCode()
        fun sendAmplitudeButtonConfirmClosed()
        fun sendAmplitudeCloseValidationCode()
    }
}
