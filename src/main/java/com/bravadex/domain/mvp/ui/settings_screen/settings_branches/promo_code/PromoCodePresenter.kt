/*
 * Drives the promo code screen: onCreate loads localized strings and fills the view's labels, and
 * sendRequestForActivatePromoCode either shows a not-found message for empty input or calls the
 * activation use case. On success the returned user is merged with the stored identity, saved, and
 * announced to userListeners, then the activated promo's title and text are looked up in the
 * strings data. Every view update goes through subscribeUi.
 */
package com.bravadex.domain.mvp.ui.settings_screen.settings_branches.promo_code

import com.bravadex.domain.data.args.PromocodeArgs
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.error.ServerError
import com.bravadex.domain.data.repository.LocalRepository
import com.bravadex.domain.data.server.ActivatedPromoResponse
import com.bravadex.domain.data.server.UserResponse
import com.bravadex.domain.mvp.base.ui.BasePresenterImpl
import com.bravadex.domain.use_case.UseCase
import com.bravadex.domain.use_case.UseCaseWithArg

import io.reactivex.Single

class PromoCodePresenter : BasePresenterImpl<PromoCodeMvp.View>(),
    PromoCodeMvp.Presenter {

    /**
     * This one store supplies the screen labels, the error messages keyed by error type and the
     * promo titles and texts keyed by code.
     */
    private val db: LocalRepository<LanguageStrings> by lazy { dataRepository.db }

    private val activatePromocode: UseCaseWithArg<PromocodeArgs,
            Single<ActivatedPromoResponse>> by lazy {
        useCases.activatePromocode
    }

    private val getUserData: UseCase<Single<UserResponse>> by lazy { useCases.getUser }

    override fun onCreate() {
        sendAmplitudeInputPromocodeScreenIsOpened()
        // Only the first loaded entry is read, so loadData must emit a non-empty list or it[0]
        // throws.
        subscribeUi(db.loadData, {
            with(it[0].contentsAndError) {
                view?.apply {
                    // Both activated texts are blank here; the success content arrives later
                    // through showPremiumActivated.
                    initText(
                        title = get("promocode_success_title") ?: "",
                        header = get("promocode_text") ?: "",
                        bodyText = get("promocode_text_description") ?: "",
                        etPromocodeHint = get("promocode_input_hint") ?: "",
                        textPaste = get("promocode_btn_input_paste") ?: "",
                        btnActivateText = get("promocode_btn_activate") ?: "",
                        headerActivated = "",
                        bodyTextActivated = "",
                        buttonCloseText = get("promocode_success_btn_close") ?: ""
                    )
                }
            }
        })
    }

    override fun sendRequestForActivatePromoCode(promoCode: String) {
        sendAmplitudePromocodeButtonClicked()
        // Empty input skips the request and shows the text stored under "promo_not_find";
        // whitespace-only input is not empty and is sent.
        when (promoCode.isEmpty()) {
            true -> {
                showPromoCodeNotFoundError("promo_not_find")
            }

            else -> {
                view?.setLoading(true)
                // The user's language goes with the code, and a null language is sent as an empty
                // string.
                subscribeUi(activatePromocode.perform(PromocodeArgs(promoCode,
                    preferences.userLanguage.orEmpty()
                )), { it ->
                    val user = it.user
                    // id, email, token and loggedIn are copied from the stored user so the session
                    // identity is kept, while every other field comes from the server response.
                    user.id = preferences.user.id
                    user.email = preferences.user.email
                    user.token = preferences.user.token
                    user.loggedIn = preferences.user.loggedIn
                    preferences.user = user
                    view?.setLoading(false)
                    // Listeners are notified only after preferences.user holds the merged user.
                    userListeners.onUpdate()

                    subscribeUi(db.loadData, { its ->
                        sendAmplitudePromocodeActivationSuccess(promoCode)
                        // An unknown codeForPromo gives a null entry, which shows as a blank title
                        // and text.
                        val promocode = its[0].promocode[it.codeForPromo]
                        view?.showPremiumActivated(promocode?.title ?: "",
                            promocode?.text ?: "")
                        sendAmplitudeScreenActivatedPromocodeIsShowed()
                    })

                }, {
                    // For a ServerError with a typeError, the message stored under that key is
                    // shown, and showError is then also called with the throwable's own message,
                    // so the view receives both.
                    sendAmplitudePromocodeActivationError(promoCode)
                    (it as? ServerError)?.typeError?.let { error ->
                        this.showPromoCodeNotFoundError(error)
                    }
                    view?.setLoading(false)
                    view?.showError(it.message ?: "")
                })
            }
        }
    }

    /**
     * An unknown typeError key shows an empty message.
     */
    private fun showPromoCodeNotFoundError(typeError: String) {
        subscribeUi(db.loadData, { it ->
            it[0].contentsAndError.let {
                view?.showError(it[typeError] ?: "")
            }
        })
    }

    private fun sendAmplitudeInputPromocodeScreenIsOpened() {
    }

    private fun sendAmplitudePromocodeActivationError(promocodeId: String) {
    }

    internal fun sendAmplitudePromocodeActivationSuccess(promocodeId: String) {
    }

    private fun sendAmplitudePromocodeButtonClicked() {
    }

    internal fun sendAmplitudeScreenActivatedPromocodeIsShowed() {
    }
}
