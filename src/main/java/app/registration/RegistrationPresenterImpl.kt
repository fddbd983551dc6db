/*
 * Drives the registration screen: it loads localized texts on creation, sends email registration
 * or social sign-in requests through the app component's use cases, and toggles the view's
 * loading state around them. A social sign-in is stored in helper, then a second keyed request fills helper with
 * settings, premium data, links and sorted locations before the view moves to the home screen. All
 * failures, including a rejected email, go through handleError.
 */
package app.registration

import com.bravadex.app.base.ui.ActionDispatcher
import com.bravadex.domain.data.args.RegistrationArg
import com.bravadex.domain.data.args.SocialAuthArg
import com.bravadex.domain.data.error.ServerError
import com.bravadex.domain.data.server.AllLinks
import com.bravadex.domain.data.server.MainInfoResponse
import com.bravadex.domain.data.server.RegistrationResponse
import com.bravadex.domain.data.server.SocialRegistrationResponse
import presentation.BasePresenter
import app.registration.RegistrationContract.RegistrationPresenter
import app.registration.RegistrationContract.RegistrationView

class RegistrationPresenterImpl : BasePresenter<RegistrationView>(), RegistrationPresenter {
    /**
     * Resolved from the app component on first access, as are the three use cases below, so
     * nothing is looked up until a method uses it.
     */
    private val userInfoInteractors by lazy { component.translationsSource.getLanguageStrings() }
    private val registrationRepository by lazy { component.serverInfo.registerUser() }
    private val socialAuthRepository by lazy { component.serverInfo.authorizeSocial() }
    private val languageStringsRepository by lazy { component.serverInfo.fetchMainInfo() }
    override fun onCreate() {
        subscribeSingle(userInfoInteractors.observeItems(), { languageStrings ->
            val t = languageStrings[0].contentsAndError
            view?.initTexts(
                t["reg_title"] ?: "",
                t["reg_text_about_require"] ?: "",
                t["reg_message_about_require"] ?: "",
                t["reg_input_hint_email"] ?: "",
                t["reg_btn"] ?: "",
                t["reg_text_log_social_network"] ?: "",
                t["reg_error_email_is_invalid"] ?: ""
            )
        })

        view?.initListeners()
    }

    /**
     * Subscribes to the user info stream again and hands the throwable to ActionDispatcher with
     * it, so every failure path in this presenter ends in one place.
     */
    private fun handleError(e: Throwable) {
        subscribeSingle(
            userInfoInteractors.observeItems(),
            ActionDispatcher(5, this, e)
        )
    }

    override fun registerWithEmail(email: String, isValid: Boolean) {
        // No request is sent for an address the caller marked invalid.
        if (isValid) {
            view?.setLoading(true)
            subscribeSingle(registrationRepository.handle(RegistrationArg(email)),
                { registrationResponse ->
                    view?.setLoading(false)
                    view?.successEmailAddressHasBeenSent(email, registrationResponse)
                },
                {
                    view?.setLoading(false)
                    handleError(it)
                }
            )
        } else {
            // Uses the same key that onCreate reads for the invalid-email text, wrapped as a
            // ServerError so it takes the normal error path.
            handleError(ServerError(typeError = "reg_error_email_is_invalid"))
        }
    }

    override fun signInWithSocial(email: String, social: String, authId: String) {
        view?.setLoading(true)
        // authId is sent as the social token and social as its type.
        subscribeSingle(
            socialAuthRepository.handle(SocialAuthArg(email = email, authId = authId, social = social)),
            { response ->
                view?.setLoading(false)
                // An empty or missing userId keeps whatever id helper.user already had.
                if (!response.userId.isNullOrEmpty()) {
                    helper.setUser(helper.user.copy(id = response.userId))
                }
                // A missing token or premium flag falls back to an empty string or false;
                // premiumEnd and premiumType may stay null.
                helper.setUser(
                    helper.user.copy(
                        loggedIn = true,
                        token = response.userToken ?: "",
                        email = email,
                        isPremium = response.user?.isPremium ?: false,
                        premiumEnd = response.user?.premiumEnd,
                        premiumType = response.user?.premiumType
                    ))
                // Nested in the first success handler, so this keyed request starts only after
                // helper.user holds the login flag and token; its response parameter shadows the
                // outer one. If it returns a user, that user replaces helper.user but keeps the
                // id, login flag, token and email just set, with nulls turned into empty strings.
                subscribeSingle(publisher = languageStringsRepository.resolve("registration"),
                    onSuccess = { response ->
                        response.user?.let { user ->
                            helper.setUser(
                                user.copy(
                                    id = helper.user.id ?: "",
                                    loggedIn = helper.user.loggedIn,
                                    token = helper.user.token ?: "",
                                    email = helper.user.email ?: ""
                                ))
                        }
                        helper.setNotificationsEnabled(response.premium.showSpecialOffer)
                        helper.setSettingsFromServer(response.settings)
                        helper.setPremium(response.premium)
                        response.sendMessageTopic?.let {
                            helper.setSendMessageTopics(it.toMutableList())
                        }
                        response.locations_list?.let {
                            // LocationsComparator puts paid locations last; sortedWith is stable,
                            // so order within each group is kept.
                            helper.setLocationList(it.sortedWith(
                                LocationsComparator()
                            ).toMutableList())
                        }
                        response.let {
                            // Every missing link becomes an empty string; the share link comes
                            // from the user's friends data.
                            helper.setAllLinks(
                                AllLinks(
                                    shareLink = it.user?.friends?.shareLink ?: "",
                                    premiumTermsOfUseLink = it.premiumTermsOfUseLink ?: "",
                                    privacyPolicyLink = it.privacyPolicyLink ?: "",
                                    termsOfUseLink = it.termsOfUseLink ?: "",
                                    faqLink = it.faqLink ?: ""
                                ))
                        }
                        helper.setCurrentServerName(response.user?.yaSubCancel.toString())
                        if (helper.getTimezone().isEmpty()) helper.setSupportUrl(
                            response.language?.lang ?: "")
                        helper.setLanguages((response.language?.availableList ?: emptyList()).toMutableList())
                        rxProvider.stateStream.onUpdate()
                        view?.goToVpnHomeScreen()
                    },
                    onError = { handleError(it) })
            },
            onError = { handleError(it) })
    }
}
