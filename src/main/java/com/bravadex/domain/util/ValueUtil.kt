/*
 * Small helpers for nullable values and sentinels: a missing Int, Long or Boolean falls back to
 * zero or false (or true where the caller wants that), -1 marks a missing index, digit or id, and
 * strings that are not numbers read as zero.
 */
package com.bravadex.domain.util

fun Int?.orZero(): Int = this ?: 0

@JvmName("orZeroOf")
fun orZero(value: Int?): Int = value.orZero()

fun Boolean?.orFalse(): Boolean = this ?: false

@JvmName("orFalseOf")
fun orFalse(value: Boolean?): Boolean = value.orFalse()

fun Boolean?.getOrTrue(): Boolean = this ?: true

fun Boolean?.getOrFalse(): Boolean = this ?: false

fun Int?.getOrZero(): Int = this ?: 0

fun Int?.getOrMinusOne(): Int = this ?: -1

fun Boolean?.isTrue(): Boolean = this == true

val Boolean?.isTrue: Boolean
    @JvmName("isTrueValue") get() = this == true

fun Int.isMinusOne(): Boolean = this == -1

@JvmName("isMinusOneOf")
fun isMinusOne(value: Int): Boolean = value.isMinusOne()

/** The digit a character stands for, or -1 when it is not a digit. */
val Char.toIntOrMinusOne: Int get() = digitToIntOrNull() ?: -1

fun charToDigit(char: Char): Int = char.toIntOrMinusOne

/** A count read from a digit is usable only when it is positive. */
fun isNotValid(count: Int): Boolean = count <= 0

val String.toIntOrZero: Int get() = toIntOrNull() ?: 0

fun toSafeInt(value: String): Int = value.toIntOrZero

fun String.parsePort(): Int = toIntOrZero

val Int.isNegativeInt: Boolean get() = this < 0

fun Int.isInvalidIndex(): Boolean = this < 0

/** Locations with id -1 are not real servers and are left out of lists. */
fun isExcludedId(id: Int): Boolean = id.isMinusOne()

fun Long?.priceMicrosOrZero(): Long = this ?: 0L
