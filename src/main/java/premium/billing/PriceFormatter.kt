/*
 * Divides an amount in micros by 1 000 000 and renders the result with two decimals,
 * rounding half-even.
 */
package premium.billing

import java.math.BigDecimal
import java.math.RoundingMode

fun formatPrice(amountMicros: Long): String{
    return BigDecimal(amountMicros).divide(
        BigDecimal(1_000_000)
    ).setScale(
        2,
        RoundingMode.HALF_EVEN
    ).toString()
}
