/*
 * Helpers for lists, collections and maps that replace, remove, look up or add elements chosen by
 * a predicate, most of them changing the receiver in place. The variants with a nullable receiver
 * return a new empty list for null. The ones that report an index count positions in iteration
 * order and signal a miss with -1, null or a caller default.
 */
package app.utils

import com.bravadex.domain.util.isInvalidIndex

/**
 * An out-of-range index throws from get. The element is read before it is removed.
 */
fun <T> MutableList<T>.getAndRemoveAt(index: Int): T {
    val removed = get(index)
    removeAt(index)
    return removed
}

inline fun <T> nullToEmptyList(value: List<T>?): List<T> {
    // A null argument gives a new empty ArrayList on each call.
    return value ?: ArrayList()
}

inline fun <T> singletonMutableList(value: T): MutableList<T> {
    return mutableListOf(value)
}

inline fun <T> MutableList<T>.replaceFirst(
    item: T?,
    predicate: (T) -> Boolean
) {
    // A null item makes this a no-op even when an element matches. Only the first matching slot is
    // overwritten.
    item ?: return
    val index = indexOfFirst(predicate)
    if (index >= 0) {
        this[index] = item
    }
}

inline fun <T> MutableList<T>.replaceFirstOrSkip(
    item: T,
    predicate: (T) -> Boolean
) {
    val index = indexOfFirst(predicate)
    // Unlike replaceFirst, the item may be null here, and the write depends on what isInvalidIndex
    // reports for the found index.
    if (!index.isInvalidIndex()) {
        this[index] = item
    }
}

inline fun <T> MutableList<T>.replaceFirstIndex(
    item: T?,
    predicate: (T) -> Boolean
): Int? {
    // Returns the overwritten index, or null when the item is null or nothing matches.
    val newItem = item ?: return null
    val index = indexOfFirst(predicate)
    if (index < 0) return null
    this[index] = newItem
    return index
}

inline fun <T> MutableList<T>.replaceFirstOrAppend(
    item: T,
    predicate: (T) -> Boolean
) {
    // With a match the item replaces the first one and is never appended. Without a match it is
    // appended, even if null.
    if (any(predicate)) {
        // A null item leaves the list unchanged when a match exists
        item ?: return
        val index = indexOfFirst(predicate)
        if (index >= 0) {
            this[index] = item
        }
        return
    }
    add(item)
}

inline fun <T, R> MutableList<T>.replaceMatchingPairs(
    items: Collection<R>,
    predicate: (T, R) -> Boolean,
    copy: (T, R) -> T
) {
    // The for-each loop gives no index, so i tracks the position of currentItem. Setting an
    // element keeps the size unchanged. Each element is paired only with its first match in items,
    // and one new item may be copied into several elements.
    var i = 0
    for (currentItem in this) {
        items.firstOrNull { newItem -> predicate(currentItem, newItem) }
            ?.let { match -> this[i] = copy(currentItem, match) }
        i++
    }
}

inline fun <T> singletonList(value: T): List<T> {
    return listOf(value)
}

inline fun <T, R : Comparable<R>> Iterable<T>.sortedBySelector(
    crossinline selector: (T) -> R
): MutableList<T> {
    // The sort is stable, so elements with equal selector keys keep their input order.
    return sortedWith { a, b ->
        compareValues(selector(a), selector(b))
    }.toMutableList()
}

fun <T> MutableList<T>.transformAt(
    index: Int,
    function: (T) -> T
) {
    // Out-of-range indexes and null elements are both skipped, since getOrNull returns null for
    // either.
    val item = getOrNull(index) ?: return

    this[index] = function(item)
}

inline fun <T> Iterable<T>?.filterToList(
    noinline predicate: (T) -> Boolean
): MutableList<T> {
    if (this == null) return ArrayList()
    return filter(predicate).toMutableList()
}

inline fun <T> MutableCollection<T>.removeFirstMatch(
    predicate: (T) -> Boolean
): T? {
    // The explicit iterator allows removal during the walk. A matched null element also yields
    // null, the same as no match.
    val iterator = iterator()
    while (iterator.hasNext()) {
        val item = iterator.next()
        if (predicate(item)) {
            iterator.remove()
            return item
        }
    }
    return null
}

inline fun <T> MutableCollection<T>.removeFirstMatching(
    predicate: (T) -> Boolean
): Boolean {
    val iterator = iterator()
    while (iterator.hasNext()) {
        if (predicate(iterator.next())) {
            iterator.remove()
            return true
        }
    }
    return false
}

inline fun <K, T, V> Map<K, T>.forEachNonNullEntry(
    action: (K, T) -> V
) {
    // Entries with a null key or null value are skipped, and the action's result is discarded.
    forEach { (key, value) ->
        if (key != null && value != null) {
            action(key, value)
        }
    }
}

inline fun <T, R : Any> Iterable<T>?.mapToList(
    crossinline transform: (T) -> R
): List<R> {
    // Fills a new ArrayList in iteration order, so a null receiver gives an empty list.
    if (this == null) return ArrayList()

    val result = ArrayList<R>()

    for (item in this) {
        result.add(transform(item))
    }

    return result
}

inline fun <T, R> Collection<T>.forEachMatchingPair(
    items: Collection<R>,
    predicate: (T, R) -> Boolean,
    action: (T, R) -> Unit
) {
    // Each receiver element gets at most one action call, with its first match. items is rescanned
    // for every element, so the cost grows with the product of both sizes.
    for (firstItem in this) {
        items.firstOrNull { secondItem ->
            predicate(firstItem, secondItem)
        }?.let { secondItem ->
            action(firstItem, secondItem)
        }
    }
}

inline fun <T> MutableCollection<T>.removeFirstAndReturnIndex(
    predicate: (T) -> Boolean
): Int {
    val iterator = iterator()
    // index counts the elements passed before the match, so removing the third element returns 2.
    // -1 means nothing was removed.
    var index = 0
    while (iterator.hasNext()) {
        if (predicate(iterator.next())) {
            iterator.remove()
            return index
        }
        index++
    }
    return -1
}

inline fun <T> Collection<T>.onFirstMatchIndex(
    predicate: (T) -> Boolean,
    action: (Int) -> Unit
) {
    val index = indexOfFirst(predicate)
    if (index >= 0) {
        action(index)
    }
}

inline fun <T> MutableCollection<T>.removeFirstWithIndex(
    predicate: (T) -> Boolean,
    action: (Int) -> Unit
) {
    val iterator = iterator()

    // index starts at -1 so that it equals the matched position after the increment. The break
    // leaves the iterator on the match, so remove deletes that element before action receives its
    // former index.
    var index = -1
    var found = false

    while (iterator.hasNext()) {
        index++

        if (predicate(iterator.next())) {
            found = true
            break
        }
    }

    if (found) {
        iterator.remove()
        action(index)
    }
}

inline fun <T> MutableCollection<T>.filterInPlace(
    predicate: (T) -> Boolean
): MutableCollection<T> {
    val iterator = iterator()

    while (iterator.hasNext()) {
        // Elements the predicate accepts are removed, not kept. The same receiver is returned for
        // chaining.
        if (predicate(iterator.next())) {
            iterator.remove()
        }
    }

    return this
}

inline fun <T> MutableList<T>.transformFirstMatchIndex(
    crossinline predicate: (T) -> Boolean,
    crossinline copy: (T) -> T
): Int? {
    val index = indexOfFirst(predicate)
    if (index < 0) return null

    this[index] = copy(get(index))

    return index
}

inline fun <T> MutableCollection<T>.removeAllMatching(
    predicate: (T) -> Boolean
): Boolean {
    val iterator = iterator()

    // Unlike removeFirstMatching, the scan continues after a hit and removes every match. The
    // result is true if at least one element was removed.
    var removed = false

    while (iterator.hasNext()) {
        if (predicate(iterator.next())) {
            iterator.remove()
            removed = true
        }
    }

    return removed
}

inline fun <T> MutableCollection<T>.addIfAbsent(
    item: T,
    predicate: (T) -> Boolean
) {
    // The item is added only when no element matches.
    if (none(predicate)) {
        add(item)
    }
}

inline fun <T : Any> MutableCollection<T>.addIfNotNull(item: T?) {
    item?.let(this::add)
}

inline fun <T> Collection<T>.indexOfFirstOrElse(
    default: Int = 0,
    predicate: (T) -> Boolean
): Int {
    // For [a, b, c] with only c matching, this returns 2. With no match it returns default, which
    // is 0 unless given, and 0 is also a valid index.
    var index = -1

    for (item in this) {
        index++

        if (predicate(item)) {
            return index
        }
    }

    return default
}

inline fun <T> Collection<T>.indexOfFirstOrNull(
    predicate: (T) -> Boolean
): Int? {
    var index = -1

    for (item in this) {
        index++

        if (predicate(item)) {
            return index
        }
    }

    return null
}

inline fun <T> Collection<T>.anyMatches(
    predicate: (T) -> Boolean
): Boolean {
    for (element in this) {
        if (predicate(element)) {
            return true
        }
    }
    return false
}

inline fun <T> Collection<T>.onFirstMatchIndexed(
    predicate: (T) -> Boolean,
    function: (Int, T) -> Unit
) {
    // The break ensures the function runs at most once, for the first match.
    for ((index, element) in this.withIndex()) {
        if (predicate(element)) {
            function(index, element)
            break
        }
    }
}

inline fun <T> MutableCollection<T>.addForEachMatch(
    elementToAdd: T,
    predicate: (T) -> Boolean
) {
    // Iterating over a snapshot keeps the additions from disturbing the loop. The element is added
    // once per match, so two matches add it twice.
    for (item in toList()) {
        if (predicate(item)) {
            add(elementToAdd)
        }
    }
}
