/*
 * Contract for an operation that takes a place string and returns R.
 */
package com.bravadex.domain.use_case

interface UseCaseWithPlace<R> {
    fun perform(place: String): R
}
