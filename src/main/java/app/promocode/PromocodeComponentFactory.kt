/*
 * Builds the promo code presenter's dependencies on first use, chosen by index: 0 the stored
 * language strings, 1 the promocode.activate use case, 2 the premium sync that is told when the
 * user's premium changes.
 */
package app.promocode

import app.prefs.AppComponent

class PromocodeComponentFactory(private val presenter: PromocodePresenter, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> AppComponent.instance.translationsSource.getLanguageStrings()
        1 -> AppComponent.instance.serverInfo.activatePromocode()
        else -> AppComponent.instance.premiumSync
    }
}
