/*
 * Dispatches one single-argument callback on an integer kind, casting the captured target and two
 * arguments to the types that kind expects. Kinds 0 to 9 pass those values and the argument to a
 * static method a on another class. Higher kinds open an ad link in a browser, build a payment
 * request, pair a stream of errors with retry numbers, or turn store products and localized
 * strings into the lists a premium screen shows. A kind paired with values of the wrong type fails
 * with ClassCastException only when invoke runs.
 */
package PridaTix

import android.view.View

import app.rx.MapFunction

import com.bravadex.app.ui.connect_ad.ConnectAdLayer
import com.bravadex.domain.ads.AdUrlPolicy
import com.bravadex.domain.ads.ConnectAdConfig
import com.bravadex.domain.data.args.SendPayArgs
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.enums.TypeOfPurchase
import com.bravadex.domain.data.server.EnumTypeOfPay
import com.bravadex.domain.data.server.Purchase
import com.bravadex.domain.model.NativePurchase
import com.bravadex.domain.mvp.ui.payments_screen.QiwiPresenter
import com.bravadex.domain.use_case.impl.LoadMainInfoUseCase
import com.bravadex.domain.use_case.impl.UseCaseLambda
import com.bravadex.domain.util.orZero

import io.reactivex.Flowable
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function as RxFunction

import java.util.Currency

import kotlin.jvm.internal.Ref

import org.reactivestreams.Publisher

import payment.PremiumPresenter
import premium.PurchaseComparator

import pricing.PriceUtils

import DalsaTor.StringHelpers

import usecases.SendPayUseCase

import yads.ak1
import yads.dj3
import yads.dp0
import yads.dx0
import yads.ff1
import yads.gp
import yads.h41
import yads.jx0
import yads.ly4
import yads.mc1
import yads.mt
import yads.nt0
import yads.ny0
import yads.ny1
import yads.qj1
import yads.qw0
import yads.t95
import yads.tb1
import yads.tp0
import yads.ty1
import yads.uj1
import yads.wr
import yads.y91

/** Single-argument callback whose behaviour is selected by [kind]; [target], [arg1] and [arg2] are the captured values. */
class PurchaseListLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
) : (Any?) -> Any? {

    /**
     * Stores qj as target, ly as arg1 and ty as arg2 under kind 7, whose branch passes arg2 before
     * arg1, so uj1.a receives them as (qj, ty, ly).
     */
    constructor(ly: ly4, qj: qj1, ty: ty1) : this(qj, 7, ly, ty)

    /**
     * Any kind not matched below, including negative ones, falls into the final branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> dj3.a(target as Function1<*, *>, arg1 as dj3, arg2 as ty1, p1)
        1 -> gp.a(target as gp, arg1 as String, arg2 as String, p1 as wr)
        2 -> h41.a(target as ff1, arg1 as ny0, arg2 as mt, p1)
        3 -> jx0.a(target as jx0, arg1 as dx0, arg2 as ty1, p1)
        4 -> nt0.a(target as dp0, arg1, arg2 as String, p1 as t95)
        5 -> tb1.a(target as mc1, arg1 as ny0, arg2 as mt, p1)
        6 -> tp0.a(target as tp0, arg1 as View, arg2 as qw0, p1 as Boolean)
        7 -> uj1.a(target as qj1, arg2 as ty1, arg1 as ly4, p1)
        8 -> uj1.a(target as ak1, arg1 as uj1, arg2 as qj1, p1 as Boolean)
        9 -> y91.a(target as y91, arg1 as ny1, arg2 as ty1, p1 as Long)
        10 -> {
            val fallback = p1 as String
            val hook = target as ConnectAdConfig
            // The local kind shadows the field; only a BROWSER classification against the
            // configured URL rules leads to an open attempt.
            val kind = AdUrlPolicy.classify(fallback, hook.settings.urlRules).kind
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
            (presenter.sendPayUseCase.value as SendPayUseCase)
                .handle(SendPayArgs(EnumTypeOfPay.qiwi, "", phone = arg1 as String, productId = arg2 as String))
                as SingleSource<*>
        }
        12 -> {
            val errors = p1 as Flowable<Any?>
            val useCase = target as LoadMainInfoUseCase
            // Zipping stops after retryCount + 1 errors: with retryCount 3 the range is 1..4, so
            // the first four errors pair with 1, 2, 3 and 4, and the fifth has no partner, which
            // ends the zipped stream.
            val attempts = errors.zipWith(
                Flowable.range(1, useCase.retryCount + 1),
                BiFunctionLambda(useCase, 14, arg1 as LinkedHashMap<*, *>, arg2 as String) as BiFunction<Any?, Int, Any?>,
            )
            val delayFactory = UseCaseLambda(1)
            // Each zipped value is turned into a Publisher by MapFunction with the delay factory,
            // and flatMap merges those publishers into the result.
            attempts.flatMap(MapFunction(27, delayFactory) as RxFunction<Any?, Publisher<Any?>>)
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
                val priceOfMonth = StringHelpers.concat3(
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
                    formattedPrice = formattedPrice,
                    name = name,
                    currencyCode = currencyCode,
                    priceAmount = priceAmount,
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
                val separatedSuffix = if (suffix.length > 0) " ".concat(suffix) else ""
                val current = purchases[index]
                val priceOfMonth = StringHelpers.concat2(item.priceOfMonth, separatedSuffix)
                val descriptionKey = serverPurchases[index]?.typeId?.let { PriceUtils.descriptionKey(it) }
                val description = contentsAndError[descriptionKey] ?: ""
                val title = contentsAndError[PriceUtils.titleKey(item.typeId)]
                // A missing title leaves the name as an empty string.
                purchases[index] = current.copy(
                    priceOfMonth = priceOfMonth,
                    name = title ?: "",
                    description = description,
                )
            }
            val presenter = arg1 as PremiumPresenter
            // Both adapters are cleared and refilled with the same list; if there is no current
            // view, nothing is updated.
            presenter.currentView()?.adapter1?.items()?.clear()
            presenter.currentView()?.adapter2?.items()?.clear()
            presenter.currentView()?.adapter1?.items()?.addAll(purchases)
            presenter.currentView()?.adapter2?.items()?.addAll(purchases)
            // The special offer shows its price without a suffix, because only the filtered
            // purchases received one.
            presenter.showSpecialOffer(
                specialOffer?.priceOfMonth ?: "",
                contentsAndError["premium_special_time_mark"] ?: "",
            )
            // Adapters are notified only after both lists and the special offer have been updated.
            presenter.currentView()?.adapter1?.notifyDataSetChanged()
            presenter.currentView()?.adapter2?.notifyDataSetChanged()
            // The first purchase is selected only when the list is not empty, which avoids an
            // index error on an empty result.
            if (purchases.size > 0) {
                presenter.selectPurchase(purchases[0], 0)
            }
            Unit
        }
    }
}
