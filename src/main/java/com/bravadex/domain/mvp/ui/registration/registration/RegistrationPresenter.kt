/*
 * Runs a registration screen: on create it fills the view's texts from the first localized string
 * table loaded from the local database, then sets up listeners. Email sign-up contacts the
 * register use case only when the view reports the address as valid, and turns loading on and off
 * around the request. Social sign-in saves the token and premium flags to preferences, then
 * fetches main info, which fills preferences before the view navigates home. Every failure goes
 * through one path that turns an error key into a localized message.
 */
package com.bravadex.domain.mvp.ui.registration.registration

import com.bravadex.domain.data.args.RegistrationArg
import com.bravadex.domain.data.args.SocialAuthArg
import com.bravadex.domain.data.enums.StatusLocationEnum
import com.bravadex.domain.data.error.ServerError
import com.bravadex.domain.data.server.AllLinks
import com.bravadex.domain.data.server.MainInfoResponse
import com.bravadex.domain.data.server.User
import com.bravadex.domain.mvp.base.ui.BasePresenterImpl

class RegistrationPresenter : BasePresenterImpl<RegistrationMvp.View>(), RegistrationMvp.Presenter {

    /**
     * These are evaluated lazily, on first access, from the base presenter's repository and use
     * cases.
     */
    private val db by lazy { dataRepository.db }
    private val register by lazy { useCases.register }
    private val registerAuth by lazy { useCases.registerAuth }
    private val getMainInfo by lazy { useCases.getMainInfo }

    override fun onCreate() {
        subscribeUi(db.loadData, { lngStringList ->
            val lngStrings = lngStringList[0].contentsAndError
            view?.initTexts(
                title = lngStrings["reg_title"] ?: "",
                header = lngStrings["reg_text_about_require"] ?: "",
                text = lngStrings["reg_message_about_require"] ?: "",
                hintEmailEt = lngStrings["reg_input_hint_email"] ?: "",
                textRegistrationBtn = lngStrings["reg_btn"] ?: "",
                textOtherMethodToAuth = lngStrings["reg_text_log_social_network"] ?: "",
                orEmpty = lngStrings["reg_error_email_is_invalid"] ?: ""
            )
        })
        view?.initListeners()
    }

    override fun sendCodeToEmail(email: String, emailIsValid: Boolean) {
        when {
            emailIsValid -> {
                view?.setLoading(true)
                subscribeUi(register.perform(RegistrationArg(email)), {
                    view?.setLoading(false)
                    view?.successEmailAddressHasBeenSent(email, it)
                }, {
                    view?.setLoading(false)
                    onErrorRegistrationInfo(it)
                })
            }
            // An invalid address never reaches the server; the localization key is wrapped in a
            // ServerError so the shared error path can translate it.
            !emailIsValid -> {
                onErrorRegistrationInfo(ServerError(typeError = "reg_error_email_is_invalid"))
            }
        }
    }

    /**
     * These analytics hooks have empty bodies, so calling them has no effect.
     */
    override fun sendAmplitudeProccessOfInputEmail() {}

    override fun sendAmplitudeAuthGoogle() {}

    override fun sendAmplitudeAuthFacebook() {}

    override fun sendAmplitudeCloseRegistration() {}

    override fun sendAmplitudeButtonRegistration() {}

    override fun sendAmplitudeErrorSocialAuth() {}

    override fun socialAuth(email: String, social: String, authId: String) {
        view?.setLoading(true)
        subscribeUi(
            registerAuth.perform(SocialAuthArg(email, authId, social)),
            {
                view?.setLoading(false)
                // The stored id is replaced only when the response carries a non-empty one;
                // otherwise the existing id is kept.
                if (!it.userId.isNullOrEmpty()) {
                    preferences.user =
                        preferences.user.copy(
                            id = it.userId
                        )
                }
                // This reads preferences.user again, so it keeps the id written just above; a
                // missing token becomes an empty string and a missing premium flag becomes false.
                preferences.user = preferences.user.copy(
                    loggedIn = true,
                    token = it.userToken ?: "",
                    email = email,
                    isPremium = it.user?.isPremium ?: false,
                    premiumEnd = it.user?.premiumEnd,
                    premiumType = it.user?.premiumType
                )
                // Main info is requested only after the user has been saved, and the presenter's
                // simple class name is passed as the argument.
                subscribeUi(getMainInfo.perform(this.javaClass.simpleName), { item ->
                    onSuccessMainInfo(item)
                }, {
                    onErrorRegistrationInfo(it)
                })
            },
            { onErrorRegistrationInfo(it) })
    }

    /**
     * The string table is reloaded on each error and loading is hidden; only ServerError shows a
     * message, and an unknown key shows an empty string.
     */
    private fun onErrorRegistrationInfo(error: Throwable) {
        subscribeUi(db.loadData, { lngStringList ->
            view?.setLoading(false)
            val lngString = lngStringList[0].contentsAndError
            when (error) {
                is ServerError -> {
                    view?.showError(lngString[error.typeError] ?: "")
                }

            }
        })
    }

    private fun onSuccessMainInfo(item: MainInfoResponse) {
        // The server's user is merged first, so fields written later are not overwritten by it.
        onSaveUser(item.user)
        preferences.showSpecialOffer = item.premium.showSpecialOffer
        preferences.settingsFromServer = item.settings
        preferences.purchasePremium = item.premium
        item.sendMessageTopic?.let {
            preferences.messageTopics = it
        }
        // sortedBy on a Boolean key is stable and puts false before true, so [paid A, free B, paid
        // C] becomes [free B, paid A, paid C]; a null list leaves the stored list unchanged.
        item.locations_list?.let {
            // Paid locations go to the end of the list
            val premiumLocs = it.sortedBy { location ->
                location.typeLocation == StatusLocationEnum.STATUS_PAY.value
            }
            preferences.serverLocationsList = premiumLocs
        }
        preferences.allLinks = AllLinks(
            shareLink = item.user?.friends?.shareLink?:"",
            premiumTermsOfUseLink = item.premiumTermsOfUseLink ?: "",
            privacyPolicyLink = item.privacyPolicyLink ?: "",
            termsOfUseLink = item.termsOfUseLink ?: "",
            faqLink = item.faqLink ?: ""
        )
        // A null value is stored as the text "null", because toString on a nullable receiver
        // returns that.
        preferences.yaSubCancel = item.user?.yaSubCancel.toString()
        // The server language only fills an empty setting, so a language that is already stored is
        // kept.
        if (preferences.userLanguage.isNullOrEmpty()) {
            preferences.userLanguage =
                item.language?.lang ?: ""
        }
        preferences.languageList = item.language?.availableList ?: emptyList()
        // Listeners are notified only after every preference has been written, and before
        // navigation.
        userListeners.onUpdate()
        view?.goToVpnHomeScreen()
    }

    /**
     * Server fields replace the local ones except id, loggedIn, token and email, which are kept
     * from the stored user; a null user leaves preferences untouched.
     */
    private fun onSaveUser(user: User?) {
        user?.let {
            preferences.user =
                user.copy(
                    id = preferences.user.id ?: "",
                    loggedIn = preferences.user.loggedIn,
                    token = preferences.user.token ?: "",
                    email = preferences.user.email ?: ""
                )
        }
    }

}
