/*
 * Marks a double limited to 0.0 through 1.0, checked by lint.
 */
package io.bidmachine.util

import androidx.annotation.FloatRange

@Retention(AnnotationRetention.BINARY)
@FloatRange(from = 0.0, to = 1.0)
annotation class DoubleRange
