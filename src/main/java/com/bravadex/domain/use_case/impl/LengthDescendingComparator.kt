/*
 * Orders strings from longest to shortest.
 */
package com.bravadex.domain.use_case.impl

/**
 * For "abc" and "a", b.length.compareTo(a.length) compares 1 with 3 and gives -1, so "abc" sorts
 * first; strings of equal length tie at 0.
 */
class LengthDescendingComparator<T> : Comparator<String> {

    /**
     * Compares its two arguments for order. Returns a negative integer, zero, or a positive integer
     * as the first argument is less than, equal to, or greater than the second.
     */
    override fun compare(a: String, b: String): Int = b.length.compareTo(a.length)


}
