/*
 * Inline wrappers over standard string extensions for slicing around delimiters, prefix and suffix
 * tests, searching, replacing, splitting and trimming. Each forwards to one call, and the
 * defaultMask variants use the standard default for any argument whose bit is set. Some
 * substringBefore and substringAfter helpers return the whole string when the delimiter is
 * missing, while others pass an explicit fallback.
 */
@file:JvmName("StringsKt")

package kotlin.text

import kotlin.sequences.Sequence

/**
 * Strips the quotes only when both ends have one, so "\"a\"" becomes "a" and "\"a" stays
 * unchanged.
 */
public inline fun String.ALz6B317ns(): String = removeSurrounding("\"")

/**
 * Returns the text before the last dot, or an empty string when there is no dot; for example,
 * "a.b.c" gives "a.b".
 */
public inline fun String.B2kfJV0Hti(): String = substringBeforeLast(delimiter = '.', missingDelimiterValue = "")

public inline fun String.BXJASIDeXz(delimiter: Char): String = substringBefore(delimiter)

/**
 * Gives the index of the last character, so an empty string gives -1.
 */
public inline fun String.BbdrTUivoo(): Int = length - 1

public inline fun String.BgFAxd8571(char: Char): Boolean =
    this.startsWith(char)

public inline fun String.CMfOO2pB3k(suffix: String): String =
    removeSuffix(suffix)

public inline fun String.DChcatQ7EV(delimiter: Char): String = substringAfter(delimiter)

public inline fun String.EAKUHpMZ6P(vararg delimiters: Char): List<String> =
    split(*delimiters)

public inline fun String.GycEtpnfIq(delimiter: String): String = substringAfter(delimiter)

/**
 * Returns an empty string, not the whole string, when the delimiter is absent.
 */
public inline fun String.HRCRZXZsqK(delimiter: String): String =
    substringAfter(delimiter, "")

public inline fun String.Iz3WB9CIP0(times: Int): String = repeat(times)

// A set bit in defaultMask makes the matching argument take indexOf's default.
public inline fun CharSequence.IzcRfXW0Yq(char: Char, startIndex: Int, defaultMask: Int): Int =
    indexOf(char, if ((defaultMask and 2) != 0) 0 else startIndex)

public inline fun String.JsMfXQtJO5(): CharSequence = trimStart()

/**
 * Without a '#', the whole string is returned.
 */
public inline fun String.KLy0ziUP83(): String = substringBeforeLast(delimiter = '#')

@Suppress("DEPRECATION", "DEPRECATION_ERROR")
public inline fun MPLwqT9tAa(): String {
    return "yandex".capitalize()
}

public inline fun String.MSLtJOKVYq(
    thisOffset: Int,
    other: String,
    otherOffset: Int,
    length: Int
): Boolean =
    regionMatches(thisOffset, other, otherOffset, length)

public inline fun String.Mkz3otE2qC(delimiter: Char): String = substringAfterLast(delimiter)

// A set bit in defaultMask makes the matching argument take lastIndexOf's default.
public inline fun P666DoX27l(defaultMask: Int, other: String, text: CharSequence): Int =
    text.lastIndexOf(other, if ((defaultMask and 2) != 0) text.lastIndex else 0)

public inline fun String.R7NZyGTUis(): String = substringBefore(delimiter = "://", missingDelimiterValue = "udp")

/**
 * Pads on the left with '0' up to length and leaves longer text unchanged; for example, "7" with 3
 * gives "007".
 */
public inline fun RiWsv1MaMH(length: Int, text: String): String = text.padStart(length, padChar = '0')

public inline fun StringBuilder.S7xgWMXtp6() {
    clear()
}

public inline fun String.SLxKeiocOa(oldValue: String, newValue: String): String =
    replace(oldValue, newValue, ignoreCase = false)

// A set bit in defaultMask makes the matching argument take lastIndexOf's default.
public inline fun String.T617mshdUl(char: Char, startIndex: Int, defaultMask: Int): Int =
    lastIndexOf(char, if ((defaultMask and 2) != 0) lastIndex else startIndex)

public inline fun String.TrSeUJQu3o(): Boolean = equals("m3u8", ignoreCase = true)

public inline fun String.UxApypMc1l(): List<String> = lines()

public inline fun String.VCWY6fVJIx(other: String): Boolean = equals(other)

public inline fun String.X7ZT8rDmzL(oldValue: String, newValue: String): String =
    replace(oldValue, newValue)

public inline fun String.XyoYydnMpl(): Char = single()

public inline fun String.ZpFuJs3w9f(delimiter: String): String = substringAfterLast(delimiter)

public inline fun String.aHEGpDI6c4(): Sequence<String> = lineSequence()

/**
 * Returns the text after the last dot, or an empty string without one; for example, "f.tar.gz"
 * gives "gz".
 */
public inline fun String.aHI3RHTLeH(): String = substringAfterLast(delimiter = '.', missingDelimiterValue = "")

public inline fun String.eWhN3AKM24(delimiter: String): String = substringBefore(delimiter)

public inline fun String.fVDGzH4p46(char: Char): Boolean =
    this.endsWith(char)

public inline fun String.feS88sbxOy(prefix: String): Boolean = startsWith(prefix)

public inline fun CharSequence.gBoUM7gSj8(
    other: String,
    ignoreCase: Boolean
): Boolean =
    this.contains(other, ignoreCase)

public inline fun String.jW5DCVKZQi(): CharSequence = trimEnd()

// A set bit in defaultMask makes the matching argument take split's default.
public inline fun CharSequence.kCZtNivAh1(vararg delimiters: String, limit: Int, defaultMask: Int): List<String> =
    split(*delimiters, limit = if ((defaultMask and 4) != 0) 0 else limit)

// A set bit in defaultMask makes the matching argument take indexOf's default.
public inline fun kEVZRT65pG(startIndex: Int, defaultMask: Int, text: String, other: String): Int =
    text.indexOf(other, if ((defaultMask and 2) != 0) 0 else startIndex)

public inline fun String.kVm6tOQ3nM(delimiter: String): String = substringBeforeLast(delimiter)

/**
 * Tests for the prefix starting at index instead of at 0.
 */
public inline fun lnFDl8QBuB(index: Int, text: String, prefix: String): Boolean =
    text.startsWith(prefix, index)

public inline fun String.lrQp7PTAxy(prefix: String): String =
    removePrefix(prefix)

public inline fun nOy3XLZmU8(index: Int, text: String, prefix: String): Boolean =
    text.startsWith(prefix, index, ignoreCase = true)

public inline fun String.nSUt8xc2qL(prefix: String): Boolean = startsWith(prefix, ignoreCase = true)

/**
 * Drops everything before the last delimiter but keeps the delimiter, so "a/b/c" with '/' gives
 * "/c"; without the delimiter the string is unchanged.
 */
public inline fun String.nTlab62wUN(
    delimiter: Char
): String =
    replaceBeforeLast(delimiter, "")

public inline fun String.qTwBpuzIKM(suffix: String): Boolean = endsWith(suffix)

public inline fun String.u5KP4e6ESV(): CharSequence = reversed()

public inline fun CharSequence.u77BixLeef(char: Char): Boolean = contains(char)

public inline fun v2RjJSSqMR(
    oldChar: Char,
    text: String,
    newChar: Char
): String =
    text.replace(oldChar, newChar)

/**
 * Compares length characters of text starting at thisOffset with other starting at 0, ignoring
 * case, and returns false if either range is out of bounds.
 */
public inline fun wf6peoCHUm(
    thisOffset: Int,
    length: Int,
    text: String,
    other: String
): Boolean =
    text.regionMatches(thisOffset, other, 0, length, ignoreCase = true)

public inline fun CharSequence.xDbUi1DOdp(other: String): Boolean = contains(other)

/**
 * Strips leading whitespace and the "|" margin from each line, and drops a blank first or last
 * line.
 */
public inline fun String.xgY3u86P4b(): String = trimMargin()

public inline fun String.yNgygbm5Us(): Boolean = endsWith(".class", ignoreCase = true)

/**
 * Splits into pieces of 16384 characters, where the last piece may be shorter and empty input
 * gives an empty list.
 */
public inline fun String.z7x1eCLQM7(): List<String> = chunked(size = 16384)
