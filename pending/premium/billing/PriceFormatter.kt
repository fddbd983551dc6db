/*
 * Divides an amount by MicrosConstants.MICROS_DIVISOR and renders the result with two decimals,
 * rounding half-even.
 */
package premium.billing

import java.math.BigDecimal
import java.math.RoundingMode

fun formatPrice(amountMicros: Long): String{
    return BigDecimal(amountMicros).divide(
        MicrosConstants.MICROS_DIVISOR
    ).setScale(
        2,
        RoundingMode.HALF_EVEN
    ).toString()
}
