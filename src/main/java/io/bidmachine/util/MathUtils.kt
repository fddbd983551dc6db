/*
 * Stateless numeric helpers: linear interpolation for Float and Double, and min/max pairs for Int,
 * Long, Float and Double that treat a null argument as absent instead of failing.
 */
package io.bidmachine.util

import kotlin.jvm.JvmStatic

object MathUtils {

    @JvmStatic
    fun lerp(start: Float, end: Float, fraction: Float): Float {
        return start + fraction * (end - start)
    }

    @JvmStatic
    fun lerp(start: Double, end: Double, fraction: Double): Double {
        return start + fraction * (end - start)
    }

    @JvmStatic
    fun minInt(first: Int?, second: Int?): Int? = if (first == null) {
        second
    } else {
        second?.let { kotlin.math.min(first, it) } ?: first
    }

    @JvmStatic
    fun maxInt(first: Int?, second: Int?): Int? = if (first == null) {
        second
    } else {
        second?.let { kotlin.math.max(first, it) } ?: first
    }

    @JvmStatic
    fun minLong(first: Long?, second: Long?): Long? = if (first == null) {
        second
    } else {
        second?.let { kotlin.math.min(first, it) } ?: first
    }

    @JvmStatic
    fun maxLong(first: Long?, second: Long?): Long? = if (first == null) {
        second
    } else {
        second?.let { kotlin.math.max(first, it) } ?: first
    }

    @JvmStatic
    fun minFloat(first: Float?, second: Float?): Float? = if (first == null) {
        second
    } else {
        second?.let { kotlin.math.min(first, it) } ?: first
    }

    @JvmStatic
    fun maxFloat(first: Float?, second: Float?): Float? = if (first == null) {
        second
    } else {
        second?.let { kotlin.math.max(first, it) } ?: first
    }

    @JvmStatic
    fun minDouble(first: Double?, second: Double?): Double? = if (first == null) {
        second
    } else {
        second?.let { kotlin.math.min(first, it) } ?: first
    }

    @JvmStatic
    fun maxDouble(first: Double?, second: Double?): Double? = if (first == null) {
        second
    } else {
        second?.let { kotlin.math.max(first, it) } ?: first
    }

    // 1 / sqrt(2)
    const val INV_SQRT_2: Float = 0.70710677f
    const val HALF: Float = 0.5f
}
