/*
 * Wraps a single language string as a BaseArg value.
 */
package com.bravadex.domain.data.args

data class LanguageArg(
    val language: String,
) : BaseArg()
