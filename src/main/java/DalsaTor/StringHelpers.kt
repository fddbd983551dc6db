/*
 * Gathers small stateless helpers that build strings through StringBuilder or plain concatenation,
 * plus a few arithmetic formulas. The append helpers write into the builder the caller passes, so
 * that builder keeps the added text after the returned snapshot is taken. Null strings, lists and
 * objects are written as the text null and are never skipped.
 */
package DalsaTor

import android.net.Uri
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.internal.Intrinsics

/**
 * Small shared helpers for building strings and simple arithmetic.
 */
object StringHelpers {
    fun newBuilderWith(x: String?): StringBuilder = StringBuilder().append(x)

    /**
     * The middle text comes first despite the parameter order: buildIntPair(5, "x=", ";") yields
     * x=5;.
     */
    fun buildIntPair(n: Int, mid: String, suffix: String?): StringBuilder =
        StringBuilder(mid).append(n).append(suffix)

    /**
     * Returns the whole builder's text, not just the part appended here.
     */
    fun appendObjectAndString(prefix: StringBuilder, obj: Any?, suffix: String?): String {
        prefix.append(obj)
        prefix.append(suffix)
        return prefix.toString()
    }

    fun appendBoolAndString(prefix: StringBuilder, flag: Boolean, suffix: String?): String {
        prefix.append(flag)
        prefix.append(suffix)
        return prefix.toString()
    }

    fun appendIntAndString(n: Int, text: String?, sb: StringBuilder): String {
        sb.append(n)
        sb.append(text)
        return sb.toString()
    }

    fun appendLongAndString(value: Long, text: String?, sb: StringBuilder): String {
        sb.append(value)
        sb.append(text)
        return sb.toString()
    }

    fun appendIntAndChar(sb: StringBuilder, n: Int, c: Char): String {
        sb.append(n)
        sb.append(c)
        return sb.toString()
    }

    fun appendStringAndChar(sb: StringBuilder, text: String?, c: Char): String {
        sb.append(text)
        sb.append(c)
        return sb.toString()
    }

    /**
     * The character is the first parameter but lands last: ('!', "ab", "c") gives abc!.
     */
    fun appendStringThenChar(c: Char, text: String, suffix: String?): String {
        return StringBuilder(text).append(suffix).append(c).toString()
    }

    fun appendListAndChar(sb: StringBuilder, items: List<*>?, c: Char): String {
        sb.append(items)
        sb.append(c)
        return sb.toString()
    }

    fun concatTwo(first: String, second: String?): String = StringBuilder(first).append(second).toString()

    /**
     * Kotlin's plus on a nullable String turns null into the text null, so plusThree(null, "a",
     * "b") gives nullab.
     */
    fun plusThree(a: String?, b: String?, c: String?): String = a + b + c

    fun checkAndConcat(value: String?, label: String, content: String, suffix: String?): String {
        // Throws NullPointerException naming label when value is null. Otherwise value is unused,
        // and the result depends only on content and suffix.
        Intrinsics.checkNotNullExpressionValue(value, label)
        return StringBuilder(content).append(suffix).toString()
    }

    fun concatPair(first: String?, second: String?): String = first + second

    fun concatIntString(value: Int, text: String): String =
        StringBuilder(text).append(value).toString()

    fun concatIntChar(text: String, value: Int, c: Char): String =
        StringBuilder(text).append(value).append(c).toString()

    fun concatUri(text: String, uri: Uri?): String = StringBuilder(text).append(uri).toString()

    fun appendPairToString(out: StringBuilder, a: String?, b: String?): String {
        out.append(a)
        out.append(b)
        return out.toString()
    }

    /**
     * Negative numbers print in unsigned two's-complement form, so -1 appends ffffffff, with no
     * prefix or padding.
     */
    fun appendHex(n: Int, sb: StringBuilder): String {
        sb.append(Integer.toHexString(n))
        return sb.toString()
    }

    fun putPair(value: Int, target: HashMap<String, Any>, key1: String, count: Int, key2: String) {
        // If key1 equals key2, count overwrites value and leaves one entry.
        target[key1] = value
        target[key2] = count
    }

    fun appendThree(sb: StringBuilder, a: String?, b: String?, c: String?) {
        sb.append(a)
        sb.append(b)
        sb.append(c)
    }

    fun classNameWith(obj: Number, suffix: String): String {
        // Uses the runtime boxed class, so an Int argument gives java.lang.Integer followed by
        // suffix.
        return obj.javaClass.name + suffix
    }

    fun newBuilderPair(a: String?, b: String?): StringBuilder =
        StringBuilder().append(a).append(b)

    fun concatThree(a: String, b: String?, c: String?): String {
        val sb = StringBuilder(a)
        sb.append(b)
        sb.append(c)
        return sb.toString()
    }

    /**
     * Counts back from the end starting at 1. With four elements, index 1 gives list[3]; 0 or
     * anything above the size throws IndexOutOfBoundsException.
     */
    fun fromEnd(index: Int, list: ArrayList<*>): Any? = list[list.size - index]

    /**
     * The angle is in radians: sinScaleOffset(PI / 2, 2.0, 1.0) gives 3.0.
     */
    fun sinScaleOffset(angle: Double, scale: Double, offset: Double): Double =
        kotlin.math.sin(angle) * scale + offset

    /**
     * Moves center to zero before scaling: (5 - 3) * 2 + 1 = 5.
     */
    fun scaleAndOffset(x: Float, center: Float, scale: Float, offset: Float): Float =
        (x - center) * scale + offset

    /**
     * Plain Int addition, so a sum past Int.MAX_VALUE wraps to a negative number.
     */
    fun sumFour(a: Int, b: Int, c: Int, d: Int): Int = a + b + c + d

    fun buildLongPair(value: Long, head: String, tail: String?): StringBuilder =
        StringBuilder(head).append(value).append(tail)

    fun buildTriple(a: String, b: String?, c: String?): StringBuilder =
        StringBuilder(a).append(b).append(c)
}
