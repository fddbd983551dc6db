/*
 * Converts store price values for display: micro-unit amounts become two-decimal floats, and
 * subscription prices are turned into a per-month figure based on the billing period string. It
 * also builds localization keys under the premium_main_offers prefix.
 */
package com.bravadex.domain.util

import kotlin.math.pow

fun Long.formatToNativePayCurrency(): Float {
    // Divides micros by 1,000,000 and formats to two decimals; the default locale may write a
    // comma separator, which is swapped for a dot so toFloat can parse it, e.g. 4990000 → 4.99.
    val amountFloat = "%.2f".format((this.toDouble() / 1000000).toFloat())
    return amountFloat.replace(",", ".").toFloat()
}

fun Float.shortenFloat(decimalPlaces: Int): Float {
    val multiplier = 10.0.pow(decimalPlaces.toDouble()).toFloat()
    // Truncates rather than rounds: 3.789 with 2 places gives 378.9 → 378 → 3.78.
    return (this * multiplier).toInt() / multiplier
}

fun String.compileIdByTypeForPurchaseName(): String {
    return "premium_main_offers.${this}"
}

fun String.compileIdByTypeForPurchaseTitle(): String {
    return compileIdByTypeForPurchaseName() + ".title"
}

fun String.compileIdByTypeForPurchasePerMonth(): String {
    return compileIdByTypeForPurchaseName() + ".time_mark"
}

fun String.compileIdByTypeForPurchaseHint(): String {
    return compileIdByTypeForPurchaseName() + ".hint"
}

@JvmName("purchaseTitleKey")
fun compileIdByTypeForPurchaseTitle(typeId: String): String = typeId.compileIdByTypeForPurchaseTitle()

@JvmName("purchasePerMonthKey")
fun compileIdByTypeForPurchasePerMonth(typeId: String): String = typeId.compileIdByTypeForPurchasePerMonth()

@JvmName("purchaseHintKey")
fun compileIdByTypeForPurchaseHint(typeId: String): String = typeId.compileIdByTypeForPurchaseHint()

// billingPeriod is expected in the form "P<count><unit>", e.g. "P1M", "P1Y", "P2W"
fun getMonthPriceByBillingPeriodAndOfferPrice(billingPeriod: String, priceAmountMicros: Float): Float {
    // Reads only the single character at index 1 as the count and the character at index 2 as the
    // unit; e.g. "P1Y" with 120 gives 120 / 12 = 10.
    val countOfUnit = billingPeriod[1].toIntOrMinusOne
    return when {
        countOfUnit.isMinusOne() -> 0F
        billingPeriod[2] == 'W' -> getPaidMountlyForWeeklySubs(countOfWeek = countOfUnit, priceAmountMicros)
        billingPeriod[2] == 'M' -> getPaidMountlyForMountSubs(countOfMonth = countOfUnit, priceAmountMicros)
        billingPeriod[2] == 'Y' -> getPaidMountlyForYearSubs(countOfYear = countOfUnit, priceAmountMicros)
        else -> 0F
    }
}

private fun getPaidMountlyForMountSubs(countOfMonth: Int, priceAmount : Float) = priceAmount / countOfMonth

private fun getPaidMountlyForYearSubs(countOfYear: Int, priceAmount : Float) = priceAmount / (countOfYear * 12)

/**
 * Treats a month as four weeks: "P2W" with 10 gives 10 / 2 × 4 = 20.
 */
private fun getPaidMountlyForWeeklySubs(countOfWeek: Int, priceAmount : Float) = (priceAmount / countOfWeek) * 4
