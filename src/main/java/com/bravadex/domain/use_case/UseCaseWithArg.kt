/*
 * Contract for an operation that takes one BaseArg subtype B and returns R.
 */
package com.bravadex.domain.use_case

import com.bravadex.domain.data.args.BaseArg

interface UseCaseWithArg<B : BaseArg, R> {
    fun perform(arg: B): R
}
