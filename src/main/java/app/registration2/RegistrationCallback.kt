/*
 * Routes results of the confirm-code flow into ConfirmCodePresenter, and the constructor index
 * decides how the single untyped argument is cast and handled. Index 0 is a verification response,
 * 1 main info, 2 and any unlisted index an error, 3 a timer tick, 4 only stops loading, 5
 * localized texts and 6 a social registration. Each case casts p1 to its expected type, so a value
 * of the wrong kind throws ClassCastException. Case 6 starts a follow-up request whose success and
 * failure come back through new instances with indices 1 and 2.
 */
package app.registration2

import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.server.AllLinks
import com.bravadex.domain.data.server.MainInfoResponse
import com.bravadex.domain.data.server.RegistrationResponse
import com.bravadex.domain.data.server.SocialRegistrationResponse

class RegistrationCallback(private val presenter: ConfirmCodePresenter, private val index: Int) : (Any?) -> Unit{

    override fun invoke(p1: Any?) {

        when(index){
            0 -> {
                val resp = p1 as RegistrationResponse
                presenter.view?.setLoading(false)
                // Null token or id fields are passed on as empty strings rather than skipped.
                presenter.view?.saveNewToken(token = resp.verificationToken ?: "", newId = resp.verificationId ?: "")
            }

            1 -> {
                val mainInfo = p1 as MainInfoResponse
                if (mainInfo.user != null){
                    // Keeps the server's user but puts back the locally stored id, login flag,
                    // token and email, with null ones stored as empty strings.
                    presenter.prefs.setUser(mainInfo.user.copy(id = presenter.prefs.user.id ?: "",
                            loggedIn = presenter.prefs.user.loggedIn,
                            token = presenter.prefs.user.token ?: "",
                            email = presenter.prefs.user.email ?: ""))
                }
                presenter.prefs.setNotificationsEnabled(mainInfo.premium.showSpecialOffer)
                presenter.prefs.setSettingsFromServer(mainInfo.settings)
                presenter.prefs.setPremium(mainInfo.premium)
                mainInfo.sendMessageTopic?.let { presenter.prefs.setSendMessageTopics(it.toMutableList()) }
                // Locations are stored already sorted by LocationStatusComparator, and a null list
                // leaves the stored list unchanged.
                mainInfo.locations_list?.let { presenter.prefs.setLocationList(it.sortedWith(LocationStatusComparator()).toMutableList())  }

                // Any missing link is stored as an empty string.
                presenter.prefs.setAllLinks(AllLinks(shareLink = mainInfo.user?.friends?.shareLink ?: "",
                        premiumTermsOfUseLink = mainInfo.premiumTermsOfUseLink ?: "",
                        privacyPolicyLink = mainInfo.privacyPolicyLink ?: "",
                        termsOfUseLink = mainInfo.termsOfUseLink ?: "",
                        faqLink = mainInfo.faqLink ?: "" ))

                if (presenter.prefs.getTimezone().isEmpty()){
                    presenter.prefs.setSupportUrl(mainInfo.language?.lang ?: "")
                }

                presenter.prefs.setLanguages((mainInfo.language?.availableList ?: listOf()).toMutableList())
                presenter.view?.setLoading(false)

                // Runs after every prefs write above, so update listeners see the new values
                // before the view finishes registration.
                presenter.rxProvider.stateStream.onUpdate()

                presenter.view?.finishRegistration( )
            }
            2 -> {
                val e = p1 as Throwable
                presenter.handleError(e)
            }

            3 -> {
                val timer = p1 as Long

                // Shows the label stored from case 5 followed by the seconds left of a 60-second
                // countdown. For example, timer 15 gives the label then 45, and a timer above 60
                // gives a negative count.
                presenter.view?.onTick(s = (presenter.verificationId +" " + (60L - timer )), isClickable = false)
            }
            4 -> {
                presenter.view?.setLoading(false)
            }
            5 -> {
                val data = p1 as List<LanguageStrings>
                // Only the first LanguageStrings entry is read, so an empty list throws
                // IndexOutOfBoundsException.
                val map = data[0].contentsAndError
                presenter.newCodeButtonText = map["confirm_email_btn_new_code"] ?: ""
                // This text is kept on the presenter because case 3 prefixes it to every tick.
                presenter.verificationId = map["confirm_email_new_code_timer"] ?: ""
                presenter.view?.initTexts(title = map["confirm_email_title"] ?: "",
                                    header = map["confirm_email_text"] ?: "",
                                    text = map["confirm_email_text_about"] ?: "",
                                    btnConfirm = map["confirm_email_btn"] ?: "",
                                    btnSendNewCode = presenter.newCodeButtonText,
                                    error = map["authcode_wrong_code"] ?: "")
            }
            6 -> {
                val resp = p1 as SocialRegistrationResponse
                // A null or empty userId keeps the id already stored.
                if (resp.userId != null && resp.userId.isNotEmpty()) {
                    presenter.prefs.setUser(presenter.prefs.user.copy(id = resp.userId))
                }
                presenter.prefs.setUser(presenter.prefs.user.copy(loggedIn = true, token = resp.userToken ?: "",
                        email = resp.user?.email ?: presenter.currentEmail))
                // Success lands in case 1, which merges the fetched user with the id, token and
                // email just saved.
                presenter.subscribeSingle(presenter.schedulers.resolve("validation_code"),
                        RegistrationCallback(presenter, 1),
                        RegistrationCallback(presenter, 2))
            }
            else -> {
                val error = p1 as Throwable
                presenter.handleError(error)
            }
        }
    }
}
