/*
 * Contract for an operation that takes no argument and returns R.
 */
package com.bravadex.domain.use_case

interface UseCase<R> {
    fun perform(): R
}
