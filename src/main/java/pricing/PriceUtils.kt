/*
 * The price and text-key helpers of the store-priced plan list under the names its builder calls;
 * each one is the matching TipTopPaymentUtil function: store micros to a price, that price per
 * month for a billing period such as "P1Y", truncation to some decimals, and the language keys of
 * a plan's per-month mark, hint and title.
 */
package pricing

import com.bravadex.domain.util.compileIdByTypeForPurchaseHint
import com.bravadex.domain.util.compileIdByTypeForPurchasePerMonth
import com.bravadex.domain.util.compileIdByTypeForPurchaseTitle
import com.bravadex.domain.util.formatToNativePayCurrency
import com.bravadex.domain.util.getMonthPriceByBillingPeriodAndOfferPrice
import com.bravadex.domain.util.shortenFloat

object PriceUtils {
    fun microsToPrice(micros: Long): Float = micros.formatToNativePayCurrency()

    fun pricePerMonth(billingPeriod: String, price: Float): Float =
        getMonthPriceByBillingPeriodAndOfferPrice(billingPeriod, price)

    fun round(value: Float, decimalPlaces: Int): Float = value.shortenFloat(decimalPlaces)

    fun priceSuffixKey(typeId: String): String = compileIdByTypeForPurchasePerMonth(typeId)

    fun descriptionKey(typeId: String): String = compileIdByTypeForPurchaseHint(typeId)

    fun titleKey(typeId: String): String = compileIdByTypeForPurchaseTitle(typeId)
}
