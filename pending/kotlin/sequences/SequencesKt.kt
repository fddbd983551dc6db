/*
 * Inline wrappers over sequence operations for joining, filtering by type, generating and running
 * folds. Everything except the join stays lazy.
 */
@file:JvmName("SequencesKt")

package kotlin.sequences

import formatting.ElementFormatter

import io.bidmachine.analytics.internal.h.a

import kotlin.Pair
import kotlin.text.kiQQg1AYYq_2

// A set bit in defaultMask makes the matching argument take joinToString's default.
public inline fun <T> Sequence<T>.TrSeUJQu3o(
    separator: String,
    transform: ElementFormatter,
    defaultMask: Int
): String =
    this.joinToString(
        separator = if ((defaultMask and 1) != 0) ", " else separator,
        transform = if ((defaultMask and 32) != 0) null else transform
    )

public inline fun Sequence<*>.u77BixLeef(): Sequence<a> = filterIsInstance(a::class.java)

/**
 * The sequence starts with this receiver and ends at the first null that nextFunction returns.
 */
public inline fun kiQQg1AYYq_2.xDbUi1DOdp(
    noinline nextFunction: (kiQQg1AYYq_2) -> kiQQg1AYYq_2?
): Sequence<kiQQg1AYYq_2> = generateSequence(this, nextFunction)

/**
 * The first element emitted is initial, so n inputs yield n + 1 pairs.
 */
public inline fun <T, A, B> Sequence<T>.yNgygbm5Us(
    initial: Pair<A, B>,
    noinline operation: (acc: Pair<A, B>, T) -> Pair<A, B>
): Sequence<Pair<A, B>> =
    this.runningFold(initial, operation)
