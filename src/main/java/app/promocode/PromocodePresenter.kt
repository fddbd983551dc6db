/*
 * Lets the user redeem a promo code and fills the promo screen's texts. activatePromocode sends
 * the code and the current language to the interactor, merges the returned user with the stored
 * identity, then saves it and notifies listeners. Every outcome, including errors, then calls
 * the language strings through subscribeSingleDefaults together with an ActionCase. The three
 * lazy fields are built on first access by PromocodeComponentFactory with indexes 0, 1 and 2, and
 * are cast where they are used.
 */
package app.promocode

import app.promocode.PromocodeContract.PromocodeActions
import app.promocode.PromocodeContract.PromocodeView
import app.callbacks.ArgHandler
import callbacks.ActionCase
import com.bravadex.domain.data.args.PromocodeArgs
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.error.ServerError
import com.bravadex.domain.data.server.ActivatedPromoResponse
import com.bravadex.domain.premium.PremiumSync
import app.rx.store.DataRepository
import io.reactivex.Single
import presentation.BasePresenter

class PromocodePresenter : BasePresenter<PromocodeView>(), PromocodeActions {
    val dataRepository by lazy(PromocodeComponentFactory(this, 0))

    val promocodeInteractorLazy by lazy(PromocodeComponentFactory(this, 1))

    val dependencyLazy by lazy(PromocodeComponentFactory(this, 2))

    override fun activatePromocode(promoCode: String) {
        // An empty code never reaches the interactor and never sets the loading flag; it only
        // dispatches an ActionCase carrying "promo_not_find".
        if (promoCode.isEmpty()) {
            subscribeSingleDefaults(
                (dataRepository as DataRepository<LanguageStrings>).observeItems(),
                ActionCase(20, this, "promo_not_find")
            )
            return
        }
        view?.setLoading(true)
        // On success, id, email, token and loggedIn are copied from the stored user onto the
        // returned user, so saving it keeps the local identity.
        subscribeSingle((promocodeInteractorLazy as ArgHandler<PromocodeArgs, Single<ActivatedPromoResponse>>).handle(PromocodeArgs(promoCode, prefs.language)), { result ->
            result.user.also {it.id= prefs.user.id}.also{it.email = prefs.user.email}
                .also { it.token = prefs.user.token }.loggedIn = prefs.user.loggedIn
            // This is read before saveUser so that updatePremium receives the premium state from
            // before activation.
            val premium = prefs.user.isPremium
            prefs.setUser(result.user)
            view?.setLoading(false)
            rxProvider.stateStream.onUpdate()
            (dependencyLazy as PremiumSync).onPremiumChanged(premium)
            subscribeSingleDefaults(
                (dataRepository as DataRepository<LanguageStrings>).observeItems(),
                ActionCase(0x15, result, this)
            )

        }, { failure ->
            if (failure is ServerError) {
                // Only a ServerError with a non-null typeError dispatches an extra ActionCase;
                // every failure clears the loading flag and shows its message.
                failure.typeError?.let {typeErr ->
                    subscribeSingleDefaults((dataRepository as DataRepository<LanguageStrings>).observeItems(),
                    ActionCase(20, this, typeErr))
                }
            }
            view?.setLoading(false)
            view?.showError(failure.message ?: "")
        })
    }

    override fun onCreate() {
        // Texts come from the first loaded element's contentsAndError map, and a missing key
        // becomes an empty string. The paste and additional-text slots are always empty.
        subscribeSingleDefaults((dataRepository as DataRepository<LanguageStrings>).observeItems()) { vals ->
            vals[0].contentsAndError.also {
                view?.showPromocodeTexts(
                    it["promocode_success_title"] ?: "",
                    it["promocode_text"] ?: "",
                    it["promocode_text_description"] ?: "",
                    it["promocode_input_hint"] ?: "",
                    it["promocode_btn_input_paste"] ?: "",
                    it["promocode_btn_activate"] ?: "",
                    "",
                    "",
                    it["promocode_success_btn_close"] ?: ""
                )
            }
        }
    }
}
