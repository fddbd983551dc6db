/*
 * Turns native store products into Purchase rows for the premium screen and shows them. Called
 * with the loaded language strings, it reads only the first entry's contentsAndError map. It
 * builds one Purchase per product with a per-month price, sorts them by price, splits off the
 * first special offer and adds localized titles, suffixes and hints to the rest. It then refills
 * both view adapters and selects the cheapest item. purchaseFormMainServe is read by position, so
 * it must be at least as long as the product list.
 */
package com.bravadex.domain.mvp.ui.premium_screen

import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.enums.TypeOfPurchase
import com.bravadex.domain.data.server.Purchase
import com.bravadex.domain.model.NativePurchase
import com.bravadex.domain.util.compileIdByTypeForPurchaseHint
import com.bravadex.domain.util.compileIdByTypeForPurchasePerMonth
import com.bravadex.domain.util.compileIdByTypeForPurchaseTitle
import com.bravadex.domain.util.formatToNativePayCurrency
import com.bravadex.domain.util.getMonthPriceByBillingPeriodAndOfferPrice
import com.bravadex.domain.util.getOrZero
import com.bravadex.domain.util.shortenFloat
import java.util.Currency

internal class OnShowNativePurchaseAction(
    private val listOfPurchase: List<NativePurchase>,
    private val presenter: PremiumScreenPresenter,
    private val purchaseFormMainServe: MutableList<Purchase?>
) : (List<LanguageStrings>)->Unit {
    /**
     * An empty lang list throws at lang[0] before any UI is touched.
     */
    override fun invoke(lang: List<LanguageStrings>) {

            //set prices with currency symbol
            val contentsAndErrors = lang[0].contentsAndError
            // The index pairs each product with the server entry at the same position, which
            // supplies isNative.
            val purchaseFromNative = listOfPurchase.mapIndexed { index, it ->
                val pricePerMonth =
                    getMonthPriceByBillingPeriodAndOfferPrice(
                        it.billingPeriod,
                        it.priceAmountMicros.formatToNativePayCurrency()
                    )

                Purchase(
                    it.productId,
                    (it.formattedPrice ?: "error Purchase.price"),
                    (pricePerMonth.shortenFloat(2)
                        .toString().replace(Regex("[.,]0+$"), "").replace(".", ",") + " " + Currency.getInstance(
                        it.priceCurrencyCode
                    ).symbol) ,
                    (purchaseFormMainServe[index]?.isNative.getOrZero()),
                    (it.formattedPrice ?: ""),
                    (it.name),
                    "",
                    false,
                    (it.priceCurrencyCode ?: ""),
                    it.priceAmountMicros.formatToNativePayCurrency().toString(),
                    it
                )
            }.toMutableList()

            // toFloat throws NumberFormatException if the price string is not numeric.
            val sortedPurchases = purchaseFromNative.sortedBy { it.priceWithoutCurrency.toFloat() }.toMutableList() //sort purchases by price

            println("dkaughwdliwj 2\n\n")
            sortedPurchases.forEach { println("$it \n") }

            val specialOffer = sortedPurchases.firstOrNull { it.typeId == TypeOfPurchase.SPECIAL_OFFER.id }
            // Only native items that are not special offers reach the lists.
            val otherPurchase = sortedPurchases.filter { it.typeId != TypeOfPurchase.SPECIAL_OFFER.id && it.isNative == 1}.toMutableList()


        //set per-month price suffix, title and hint depending on type
            otherPurchase.forEachIndexed { index, item ->
            val purchase = purchaseFormMainServe[index]
            otherPurchase[index] =
                otherPurchase[index].copy(
                    priceOfMonth = item.priceOfMonth + (purchase?.typeId?.let {
                        compileIdByTypeForPurchasePerMonth(it)?.let {
                            contentsAndErrors[it]
                        }
                    } ?: "").let { if (it.isNotEmpty()) " $it" else ""},
                    name = contentsAndErrors[compileIdByTypeForPurchaseTitle(item.typeId)] ?: "",
                    hint = (purchase?.typeId?.let {
                        compileIdByTypeForPurchaseHint(it)?.let {
                            contentsAndErrors[it]
                        }
                    } ?: "")
                )
        }

            // Both adapters are cleared and refilled with the same list before being notified, so
            // no stale rows remain.
            presenter.view?.adapter1?.items?.clear()
            presenter.view?.adapter2?.items?.clear()
            presenter.view?.adapter1?.items?.addAll(otherPurchase)
            presenter.view?.adapter2?.items?.addAll(otherPurchase)
            // With no special offer, the view gets an empty price.
            presenter.showSpecialOffer(
                specialOffer?.priceOfMonth ?: "",
                contentsAndErrors["premium_special_time_mark"] ?: "",
            )

            presenter.view?.adapter1?.notifyDataSetChanged()
            presenter.view?.adapter2?.notifyDataSetChanged()
            // The first item is the cheapest, so it becomes the default choice.
            if (otherPurchase.size > 0 )
                presenter.onItemClick(otherPurchase[0], 0)

    }

}
