/*
 * Inline wrappers over standard collection extensions for bulk adding and removing, reversed
 * views, joining, slicing, searching and set operations. The mutating helpers pass the Boolean
 * from addAll, removeAll or retainAll to an empty let, so callers cannot tell whether anything
 * changed. The reversed views share storage with the backing ArrayList, while most other helpers
 * build new collections.
 */
@file:JvmName("CollectionsKt")

package kotlin.collections

import com.inmobi.media.f3

import java.util.ArrayList
import java.util.EnumSet
import java.util.LinkedList

import kotlin.random.Random
import kotlin.ranges.CharRange
import kotlin.ranges.IntRange
import kotlin.sequences.Sequence

import yads.y73
import yads.ym1

public inline fun <T> MutableCollection<in T>.IxneLin(source: Sequence<T>): Unit =
    addAll(source).let { }

public inline fun <T> MutableIterable<T>.BbdrTUivoo(noinline predicate: (T) -> Boolean): Unit =
    removeAll(predicate).let { }

public inline fun <T> ArrayList<T>.HnxtHRTkea(): List<T> {
    // Typed as a read-only list so the read-only reversed view is chosen.
    val readOnly: List<T> = this
    // The returned view reflects later changes to the ArrayList.
    return readOnly.asReversed()
}

/**
 * binarySearch needs the list sorted ascending with nulls first. A miss returns -(insertion point)
 * - 1; for example, searching for 4 in [1, 3, 5] gives -3.
 */
public inline fun <T : Comparable<T>> List<T?>.I6Ut1p6SCh(element: T?): Int = binarySearch(element)

public inline fun <T> ArrayList<T>.IzcRfXW0Yq() {
    removeLastOrNull().let { }
}

public inline fun ArrayList<*>.MPLwqT9tAa(): List<y73> = filterIsInstance(y73::class.java)

public inline fun <T : Enum<T>> EnumSet<T>.P666DoX27l(noinline predicate: (T) -> Boolean): Unit =
    retainAll(predicate).let { }

public inline fun <T> ym1<T>.RiWsv1MaMH(): Iterator<IndexedValue<T>> = withIndex()

public inline fun List<Any?>.S7xgWMXtp6(element: f3): Int = indexOf(element)

/**
 * Throws if the collection is empty or holds more than one element.
 */
public inline fun <T> Collection<T>.T617mshdUl(): T = single()

// A set bit in defaultMask makes the matching argument take joinToString's default.
public inline fun <T> Iterable<T>.TrSeUJQu3o(
    separator: String,
    prefix: String,
    postfix: String,
    noinline transform: ((T) -> CharSequence),
    defaultMask: Int
): String =
    this.joinToString(
        if ((defaultMask and 1) != 0) ", " else separator,
        if ((defaultMask and 2) != 0) "" else prefix,
        if ((defaultMask and 4) != 0) "" else postfix,
        transform = if ((defaultMask and 32) != 0) null else transform
    )

public inline fun <T> MutableCollection<in T>.UGEzG4rvUH(from: Array<out T>): Unit =
    this.addAll(from).let { }

public inline fun <T> List<T>.UxApypMc1l(): List<T> = takeLast(2)

public inline fun <T> List<T>.VCWY6fVJIx(random: Random.Default): T = random(random)

/**
 * A mutable view, so writes go through to the ArrayList in mirrored positions; for example,
 * setting index 0 sets the last element.
 */
public inline fun <T> ArrayList<T>.XfspMOxVyA(): MutableList<T> =
    asReversed()

public inline fun <T> Iterable<T>.Z1J1vPrI9p(destination: MutableCollection<in T>): Unit =
    destination.addAll(this).let { }

public inline fun <T : Comparable<T>> ArrayList<T>.aHEGpDI6c4(): List<T> =
    sortedDescending()

/**
 * Returns 10 when the size cannot be known without iterating.
 */
public inline fun <T> Iterable<T>.cVeCyEKHDk(): Int = if (this is Collection<*>) this.size else 10

public inline fun <T> List<T>.eHlmU0Tkex(): List<T> = dropLast(1)

public inline fun <T> List<T>.fVDGzH4p46(elements: Set<T>): List<T> = minus(elements)

public inline fun <T> Iterable<T>.gBoUM7gSj8(other: Collection<T>): Set<T> = intersect(other)

public inline fun <T> MutableList<T>.kEVZRT65pG(noinline predicate: (T) -> Boolean): Unit =
    removeAll(predicate).let { }

public inline fun CharRange.qTwBpuzIKM(characters: CharRange): List<Char> = plus(characters)

public inline fun <T> StringBuilder.u77BixLeef(elements: Iterable<T>, separator: String): Appendable =
    elements.joinTo(this, separator)

/**
 * Stops at the shorter input; for example, 3 elements zipped with 2 give 2 pairs.
 */
public inline fun <R, T> Iterable<T>.wf6peoCHUm(other: List<R>): List<Pair<T?, R?>> = zip(other)

public inline fun LinkedList<String>.xDbUi1DOdp(): String =
    joinToString(separator = ", ", limit = -1, truncated = "")

/**
 * chunked throws when size is not positive, and the last chunk may be shorter; for example, size 2
 * over five items gives chunks of 2, 2 and 1.
 */
public inline fun <T> xYK7QsOwbB(size: Int, list: List<T>): List<List<T>> =
    list.chunked(size)

public inline fun <T : Comparable<T>> Collection<T>.yNgygbm5Us(): T? = minOrNull()

public inline fun <T> Set<T>.z7x1eCLQM7(): T = first()

public inline fun IntRange.zvwDlZsagO(): Int = count()
