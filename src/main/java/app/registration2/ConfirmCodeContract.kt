/*
 * Defines the presenter and view contract for the email code confirmation screen. The presenter
 * verifies or resends codes and drives the view, which shows countdown ticks, texts and errors and
 * saves the new token.
 */
package app.registration2

import presentation.PresenterContract

interface ConfirmCodeContract {
    interface Presenter : PresenterContract.Presenter<View2> {
        fun resendCode(email: String)

        fun verifyCode(
            code: String,
            email: String,
            verificationId: String,
            verificationString: String
        )

        fun showAccountDialog()


    }



    interface View2 : PresenterContract.View2 {

        /**
         * s is the number of seconds left to display, and isClickable tells whether resending may
         * be enabled.
         */
        fun onTick(s: String, isClickable: Boolean)
        fun initTexts(
            title: String,
            header: String,
            text: String,
            btnConfirm: String,
            btnSendNewCode: String,
            error: String
        )

        fun saveNewToken(token: String, newId: String)

        fun initListeners()

        fun showError(error: String)


        fun finishRegistration()
    }
}
