/*
 * Orders map entries by their Long values, ascending; an argument that is not a map entry fails
 * the cast with ClassCastException.
 */
package com.bravadex.domain.api

import kotlin.comparisons.compareValues

/**
 * Comparator класс для сравнения записей Map по значению (по возрастанию)
 */
class EntryValueComparator<T> : Comparator<Any> {
    override fun compare(p1: Any, p2: Any): Int {
        @Suppress("UNCHECKED_CAST")
        val entry1 = p1 as MutableMap.MutableEntry<T, Long>?
        @Suppress("UNCHECKED_CAST")
        val entry2 = p2 as MutableMap.MutableEntry<T, Long>?
        return compareValues(entry1?.value, entry2?.value)
    }
}
