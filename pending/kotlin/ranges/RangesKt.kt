/*
 * Inline helpers for stepping, reversing and clamping ranges.
 */
@file:JvmName("RangesKt")

package kotlin.ranges

public inline fun IntRange.IxneLin(step: Int): IntProgression = step(step)

/**
 * Throws when max is negative, because the range would be empty.
 */
public inline fun Double.BMLrEylDuE(max: Double): Double = this.coerceIn(0.0, max)

public inline fun IntRange.Z1J1vPrI9p(): IntProgression = reversed()

public inline fun Long.kiQQg1AYYq(range: LongRange): Long = this.coerceIn(range)
