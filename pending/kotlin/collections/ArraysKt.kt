/*
 * Thin inline wrappers over standard array extensions that join elements into strings, copy index
 * ranges between arrays of the same element type, fill arrays and look up elements. Each body is a
 * single standard-library call, so bounds checks and exceptions are those of that call. The
 * defaultMask variants test single bits and use the standard default for any argument whose bit is
 * set.
 */
@file:JvmName("ArraysKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package kotlin.collections

import io.appmetrica.analytics.impl.v5

import kotlinx.coroutines.internal.Symbol

/**
 * A limit of -1 means no limit, so the truncated text is never appended; for example, arrayOf(1,
 * 2) gives "1\n2".
 */
public inline fun <T> Array<out T>.BbdrTUivoo(): String =
    joinToString(separator = "\n", limit = -1, truncated = "...")

// A set bit in defaultMask makes the matching argument take joinToString's default.
public inline fun IzcRfXW0Yq(
    array: Array<out Any?>,
    separator: String,
    transform: v5,
    defaultMask: Int
): String =
    array.joinToString(
        separator = if ((defaultMask and 1) != 0) ", " else separator,
        transform = if ((defaultMask and 32) != 0) null else transform
    )

public inline fun <T> MPLwqT9tAa(array: Array<T>, dest: Array<T>, destIndex: Int, fromIndex: Int, toIndex: Int) {
    array.copyInto(dest, destIndex, fromIndex, toIndex)
}

// A set bit in defaultMask makes the matching index take copyInto's default.
public inline fun S7xgWMXtp6(array: ByteArray, dest: ByteArray, fromIndex: Int, toIndex: Int, defaultMask: Int) {
    // The destination index is always 0. Bit 4 starts the copy at index 0 and bit 8 ends it at
    // array.size, so a mask of 12 copies the whole array to the start of dest.
    array.copyInto(
        dest,
        0,
        if ((defaultMask and 4) != 0) 0 else fromIndex,
        if ((defaultMask and 8) != 0) array.size else toIndex
    )
}

public inline fun ByteArray.TrSeUJQu3o() {
    this.fill(0)
}

public inline fun <T> Array<out T>.VCWY6fVJIx(
    buffer: StringBuilder,
    noinline transform: ((T) -> CharSequence)
) {
    // The default ", " separator is used, so elements x and y append "<" + transform(x) + ", " +
    // transform(y) + ">" to buffer.
    this.joinTo(buffer, prefix = "<", postfix = ">", transform = transform);
}

public inline fun cVeCyEKHDk(array: CharArray, dest: CharArray, fromIndex: Int, toIndex: Int) {
    array.copyInto(dest, 0, startIndex = fromIndex, endIndex = toIndex)
}

public inline fun eHlmU0Tkex(array: LongArray, dest: LongArray, destIndex: Int, fromIndex: Int, toIndex: Int) {
    array.copyInto(dest, destIndex, fromIndex, toIndex)
}

/**
 * Returns the element at index 3, or null when the array has at most three elements; for example,
 * size 3 gives null and size 4 gives the last element.
 */
public inline fun FloatArray.fVDGzH4p46(): Float? =
    if (size <= 3) null else get(index = 3)

public inline fun <T> gBoUM7gSj8(from: Array<T>, to: Array<T>) {
    from.copyInto(to)
}

// A set bit in defaultMask makes the matching argument take joinToString's default.
public inline fun ByteArray.kEVZRT65pG(
    separator: String,
    prefix: String,
    postfix: String,
    limit: Int,
    noinline transform: ((Byte) -> CharSequence),
    defaultMask: Int
): String =
    this.joinToString(
        if ((defaultMask and 1) != 0) ", " else separator,
        if ((defaultMask and 2) != 0) "" else prefix,
        if ((defaultMask and 4) != 0) "" else postfix,
        if ((defaultMask and 8) != 0) -1 else limit,
        "...",
        if ((defaultMask and 32) != 0) null else transform
    )

/**
 * indexOf compares with equals and returns -1 when this constant is not in values.
 */
public inline fun Enum<*>.qTwBpuzIKM(values: Array<out Any?>): Int =
    values.indexOf(this)

/**
 * Returns a new list without the first two elements, and arrays shorter than that give an empty
 * list.
 */
public inline fun <T> u77BixLeef(array: Array<T>): List<T> =
    array.drop(n = 2)

public inline fun xDbUi1DOdp(element: Int, array: IntArray) {
    array.fill(element)
}

public inline fun Array<Any?>.yNgygbm5Us(element: Symbol) {
    this.fill(element)
}

public inline fun z7x1eCLQM7(array: ShortArray, dest: ShortArray, destIndex: Int, fromIndex: Int, toIndex: Int) {
    array.copyInto(dest, destIndex, fromIndex, toIndex)
}

public inline fun zvwDlZsagO(array: IntArray, dest: IntArray, destIndex: Int, fromIndex: Int, toIndex: Int) {
    array.copyInto(dest, destIndex, fromIndex, toIndex)
}
