/*
 * Drives the registration screen: it loads localized texts on creation, sends email registration
 * or social sign-in requests through injected repositories, and toggles the view's loading state
 * around them. A social sign-in is stored in helper, then a second keyed request fills helper with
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
import interactor.UserInfoInteractor
import io.reactivex.Single
import org.koin.core.component.get
import presentation.BasePresenter
import app.registration.RegistrationContract.RegistrationPresenter
import app.registration.RegistrationContract.RegistrationView
import repository.KeyedRepository
import repository.Repository

class RegistrationPresenterImpl : BasePresenter<RegistrationView>(), RegistrationPresenter {
    /**
     * Resolved from Koin on first access, as are the three repositories below, so nothing is
     * looked up until a method uses it.
     */
    private val userInfoInteractors by lazy { get<UserInfoInteractor>() }
    private val registrationRepository by lazy { get<Repository<RegistrationArg, Single<RegistrationResponse>>>() }
    private val socialAuthRepository by lazy { get<Repository<SocialAuthArg, Single<SocialRegistrationResponse>>>() }
    private val languageStringsRepository by lazy { get<KeyedRepository<Single<MainInfoResponse>>>() }
    override fun onCreate() {
        subscribeSingle(userInfoInteractors.observeUserInfo(), { languageStrings ->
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
            userInfoInteractors.observeUserInfo(),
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
            handleError(ServerError(errorUid = "reg_error_email_is_invalid"))
        }
    }

    override fun signInWithSocial(email: String, social: String, authId: String) {
        view?.setLoading(true)
        // authId is sent as the social token and social as its type.
        subscribeSingle(
            socialAuthRepository.handle(SocialAuthArg(email = email, socialToken = authId, socialType = social)),
            { response ->
                view?.setLoading(false)
                // An empty or missing userId keeps whatever id helper.user already had.
                if (!response.userId.isNullOrEmpty()) {
                    helper.user = helper.user.copy(id = response.userId)
                }
                // A missing token or premium flag falls back to an empty string or false;
                // premiumEnd and premiumType may stay null.
                helper.user =
                    helper.user.copy(
                        loggedIn = true,
                        token = response.userToken ?: "",
                        email = email,
                        isPremium = response.user?.isPremium ?: false,
                        premiumEnd = response.user?.premiumEnd,
                        premiumType = response.user?.premiumType
                    )
                // Nested in the first success handler, so this keyed request starts only after
                // helper.user holds the login flag and token; its response parameter shadows the
                // outer one. If it returns a user, that user replaces helper.user but keeps the
                // id, login flag, token and email just set, with nulls turned into empty strings.
                subscribeSingle(publisher = languageStringsRepository.resolve("registration"),
                    onSuccess = { response ->
                        response.user?.let { user ->
                            helper.user =
                                user.copy(
                                    id = helper.user.id ?: "",
                                    loggedIn = helper.user.loggedIn,
                                    token = helper.user.token ?: "",
                                    email = helper.user.email ?: ""
                                )
                        }
                        helper.notificationsEnabled = response.premium.showSpecialOffer
                        helper.settings = response.settings
                        helper.premium = response.premium
                        response.sendMessageTopic?.let {
                            helper.sendMessageTopics = it
                        }
                        response.locations_list?.let {
                            // LocationsComparator puts paid locations last; sortedWith is stable,
                            // so order within each group is kept.
                            helper.locationList = it.sortedWith(
                                LocationsComparator()
                            )
                        }
                        response.let {
                            // Every missing link becomes an empty string; the share link comes
                            // from the user's friends data.
                            helper.allLinks =
                                AllLinks(
                                    shareLink = it.user?.friends?.shareLink ?: "",
                                    premiumTermsOfUseLink = it.premiumTermsOfUseLink ?: "",
                                    privacyPolicyLink = it.privacyPolicyLink ?: "",
                                    mobileAppTermsOfUseLink = it.termsOfUseLink ?: "",
                                    faqLink = it.faqLink ?: ""
                                )
                        }
                        helper.currentServerName = response.user?.yaSubCancel.toString()
                        if (helper.timezone.isEmpty()) helper.supportUrl =
                            response.language?.lang ?: ""
                        helper.languages = response.language?.availableList ?: emptyList()
                        rxProvider.updates().onUpdate()
                        view?.goToVpnHomeScreen()
                    },
                    onError = { handleError(it) })
            },
            onError = { handleError(it) })
    }
}
