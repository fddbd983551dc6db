/*
 * Declares the registration screen's view and presenter roles: the view forwards email or social
 * sign-in requests, and the presenter answers through texts, errors, loading and navigation calls.
 */
package app.registration

import com.bravadex.domain.data.server.RegistrationResponse
import presentation.PresenterContract

interface RegistrationContract {
    interface RegistrationView : PresenterContract.View2 {
        fun initListeners()

        fun successEmailAddressHasBeenSent(email: String, registrationResponse: RegistrationResponse)

        fun initTexts(
            title: String,
            header: String,
            text: String,
            hintEmailEt: String,
            textRegistrationBtn: String,
            textOtherMethodToAuth: String,
            orEmpty: String
        )

        fun showError(textOfError: String)

        fun goToVpnHomeScreen()
    }

    interface RegistrationPresenter: PresenterContract.Presenter<RegistrationView> {
        /**
         * The caller decides isValid; when it is false, no request is sent and the invalid-email
         * error is reported instead.
         */
        fun registerWithEmail(email: String, isValid: Boolean)
        fun signInWithSocial(email: String, social: String, authId: String)
    }
}
