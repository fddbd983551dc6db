/*
 * Bundles a promo code with a language string into one BaseArg.
 */
package com.bravadex.domain.data.args

data class PromocodeArgs(
    val promocode: String,
    val lang: String,
) : BaseArg()
