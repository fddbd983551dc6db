/*
 * Derives a per-unit price from a billing period string and a total price, converts micro-unit
 * prices to two-decimal floats, truncates floats, and builds text keys under a common offer
 * prefix.
 */
package app.utils

import com.bravadex.domain.util.charToDigit
import com.bravadex.domain.util.isNotValid
import kotlin.math.pow

fun priceForPeriod(billingPeriod: String, price: Float): Float {
    // Reads the count digit at index 1 and the unit letter at index 2. For example, "P3M" at 30
    // gives 10, and "P1Y" at 120 gives 120 / 12 = 10.
    val periodCount = charToDigit(billingPeriod[1])
    if (isNotValid(periodCount)) return 0f
    return when {
        billingPeriod[2] == 'W' -> price / 4 * periodCount
        billingPeriod[2] == 'M' -> price / periodCount
        billingPeriod[2] == 'Y' -> {
            val months = 12 * periodCount
            price / months
        }
        else -> 0f
    }
}

fun microsToFloat(priceMicros: Long): Float =
    "%.2f".format(priceMicros.toDouble().div(1000000).toFloat()).replace(",", ".").toFloat()

fun truncateToDecimals(value: Float, decimals: Int): Float {
    val factor = 10.0.pow(decimals).toFloat()
    // Cuts off extra digits rather than rounding. For example, 1.239 with 2 decimals becomes
    // 123.9, then 123, then 1.23.
    return (value * factor).toInt() / factor
}

fun offerKey(offerId: String) = "premium_main_offers.$offerId"

fun offerHintKey(offerId: String): String = "${offerKey(offerId)}.hint"

fun offerTitleKey(offerId: String): String = "${offerKey(offerId)}.title"

fun offerTimeMarkKey(offerId: String): String = "${offerKey(offerId)}.time_mark"
