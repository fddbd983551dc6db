/*
 * Dispatches one single-argument callback on an integer kind, casting the captured target and two
 * arguments to the types that kind expects. The kinds open an ad link in a browser, build a payment
 * check request, or turn store products and localized strings into the lists a premium screen
 * shows. A kind paired with values of the wrong type fails with ClassCastException only when
 * invoke runs. (Left out of this build: kinds 0 to 9, which only passed their values to ad-SDK
 * internals, and kind 12, a load.main retry pairing whose helper lambdas exist nowhere.)
 */
package PridaTix

import app.callbacks.ArgHandler

import com.bravadex.app.ui.connect_ad.ConnectAdLayer
import com.bravadex.domain.ads.AdUrlPolicy
import com.bravadex.domain.ads.ConnectAdConfig
import com.bravadex.domain.data.args.SendPayArgs
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.enums.TypeOfPurchase
import com.bravadex.domain.data.server.CheckPayResponse
import com.bravadex.domain.data.server.EnumTypeOfPay
import com.bravadex.domain.data.server.Purchase
import com.bravadex.domain.model.NativePurchase
import com.bravadex.domain.mvp.ui.payments_screen.QiwiPresenter
import com.bravadex.domain.util.orZero

import io.reactivex.Single
import io.reactivex.SingleSource

import java.util.Currency

import kotlin.jvm.internal.Ref

import payment.PaymentPresenter
import premium.PurchaseComparator

import pricing.PriceUtils

import DalsaTor.StringHelpers

/** Single-argument callback whose behaviour is selected by [kind]; [target], [arg1] and [arg2] are the captured values. */
class PurchaseListLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
) : (Any?) -> Any? {

    /**
     * Any kind not matched below, including negative ones, falls into the final branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        10 -> {
            val fallback = p1 as String
            val hook = target as ConnectAdConfig
            // The local kind shadows the field; only a BROWSER classification against the
            // configured URL rules leads to an open attempt.
            val kind = AdUrlPolicy.classify(fallback, hook.creative.origin).kind
            if (kind == AdUrlPolicy.Kind.BROWSER) {
                // The result goes into the shared BooleanRef so the caller can see whether the
                // link opened; for other classifications the ref keeps its previous value.
                val opened = (arg2 as ConnectAdLayer).openExternalUrl(fallback)
                (arg1 as Ref.BooleanRef).element = opened
            }
            Unit
        }
        11 -> {
            p1 as Long
            val presenter = target as QiwiPresenter
            (presenter.sendPayUseCase.value as ArgHandler<SendPayArgs, Single<CheckPayResponse>>)
                .handle(SendPayArgs(EnumTypeOfPay.qiwi, "", orderId = arg1 as String, orderIdSign = arg2 as String))
                as SingleSource<*>
        }
        else -> {
            val lang = p1 as List<*>
            // The list must hold at least one element and its first must be LanguageStrings,
            // otherwise this throws.
            val contentsAndError: Map<String, String> = (lang[0] as LanguageStrings).contentsAndError
            val nativePurchases = target as List<*>
            val serverPurchases = arg2 as ArrayList<Purchase?>
            // Each product is paired with the server purchase at the same index, so
            // serverPurchases must be at least as long as nativePurchases.
            val converted = nativePurchases.mapIndexed { index, item ->
                val purchase = item as NativePurchase
                val monthPrice = PriceUtils.pricePerMonth(
                    purchase.billingPeriod,
                    PriceUtils.microsToPrice(purchase.priceAmountMicros),
                )
                val productId = purchase.productId
                val price = purchase.formattedPrice ?: "error Purchase.price"
                val rounded = PriceUtils.round(monthPrice, 2).toString()
                // Trailing zeros after the separator are dropped and a dot becomes a comma: 5.0
                // becomes "5" and 4.5 becomes "4,5", each followed by a space and the currency
                // symbol. A code Currency cannot resolve throws.
                val priceOfMonth = StringHelpers.concatThree(
                    Regex("[.,]0+$").replace(rounded, "").replace(".", ","),
                    " ",
                    Currency.getInstance(purchase.priceCurrencyCode).symbol,
                )
                val formattedPrice = purchase.formattedPrice ?: ""
                val name = purchase.name
                val currencyCode = purchase.priceCurrencyCode ?: ""
                val priceAmount = PriceUtils.microsToPrice(purchase.priceAmountMicros).toString()
                val isNative = orZero(serverPurchases[index]?.isNative)
                Purchase(
                    typeId = productId,
                    price = price,
                    priceOfMonth = priceOfMonth,
                    isNative = isNative,
                    priceWithCurrencyChar = formattedPrice,
                    typeText = name,
                    currency = currencyCode,
                    priceWithoutCurrency = priceAmount,
                    nativePurchase = purchase,
                )
            }
            // The special offer is picked from the sorted list before filtering, so it is shown
            // separately and never appears in the adapter lists.
            val sorted = converted.toMutableList().sortedWith(PurchaseComparator<Purchase>()).toMutableList()
            val specialOffer = sorted.firstOrNull { it.typeId == TypeOfPurchase.SPECIAL_OFFER.id }
            val purchases = sorted
                .filter { it.typeId != TypeOfPurchase.SPECIAL_OFFER.id && it.isNative == 1 }
                .toMutableList()
            // Suffix and description keys come from the server purchase at the same position in
            // the filtered list, while the title key uses the item's own typeId.
            purchases.forEachIndexed { index, item ->
                val suffixKey = serverPurchases[index]?.typeId?.let { PriceUtils.priceSuffixKey(it) }
                val suffix = contentsAndError[suffixKey] ?: ""
                // The space is added only for a non-empty suffix: "5 €" with suffix "x" becomes "5
                // € x", and an empty suffix leaves it unchanged.
                val separatedSuffix = if (suffix.length > 0) " " + suffix else ""
                val current = purchases[index]
                val priceOfMonth = StringHelpers.concatTwo(item.priceOfMonth, separatedSuffix)
                val descriptionKey = serverPurchases[index]?.typeId?.let { PriceUtils.descriptionKey(it) }
                val description = contentsAndError[descriptionKey] ?: ""
                val title = contentsAndError[PriceUtils.titleKey(item.typeId)]
                // A missing title leaves the name as an empty string.
                purchases[index] = current.copy(
                    priceOfMonth = priceOfMonth,
                    typeText = title ?: "",
                    hint = description,
                )
            }
            val presenter = arg1 as PaymentPresenter
            // Both adapters are cleared and refilled with the same list; if there is no current
            // view, nothing is updated.
            presenter.view?.adapter1?.items?.clear()
            presenter.view?.adapter2?.items?.clear()
            presenter.view?.adapter1?.items?.addAll(purchases)
            presenter.view?.adapter2?.items?.addAll(purchases)
            // The special offer shows its price without a suffix, because only the filtered
            // purchases received one.
            presenter.showSpecialOffer(
                specialOffer?.priceOfMonth ?: "",
                contentsAndError["premium_special_time_mark"] ?: "",
            )
            // Adapters are notified only after both lists and the special offer have been updated.
            presenter.view?.adapter1?.notifyDataSetChanged()
            presenter.view?.adapter2?.notifyDataSetChanged()
            // The first purchase is selected only when the list is not empty, which avoids an
            // index error on an empty result.
            if (purchases.size > 0) {
                presenter.onPurchaseClick(purchases[0], 0)
            }
            Unit
        }
    }
}
