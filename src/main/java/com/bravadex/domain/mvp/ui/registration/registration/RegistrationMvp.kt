/*
 * Contract for an email registration screen. The presenter sends a code to the entered email or
 * authenticates through a social provider, and records analytics events for input, button, close
 * and social-auth actions. The view shows errors, the result of a sent code or the VPN home
 * screen.
 */
package com.bravadex.domain.mvp.ui.registration.registration

import com.bravadex.domain.data.server.RegistrationResponse
import com.bravadex.domain.mvp.base.ui.BaseMvp

interface RegistrationMvp {

    interface View : BaseMvp.BaseView{
        fun initListeners()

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
        fun successEmailAddressHasBeenSent(email: String, registrationResponse: RegistrationResponse)
        fun goToVpnHomeScreen()
    }

    interface Presenter : BaseMvp.BasePresenter<View> {
        /**
         * The caller passes its own validity check of the email along with the address.
         */
        fun sendCodeToEmail(email: String, emailIsValid: Boolean)
        fun socialAuth(email: String, social: String, authId: String)
        fun sendAmplitudeProccessOfInputEmail()
        fun sendAmplitudeButtonRegistration()
        fun sendAmplitudeCloseRegistration()

        fun sendAmplitudeAuthFacebook()
        fun sendAmplitudeAuthGoogle()
        fun sendAmplitudeErrorSocialAuth()
    }
}
