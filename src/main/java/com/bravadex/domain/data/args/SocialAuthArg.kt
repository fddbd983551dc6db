/*
 * Immutable value holder for an email, auth id and social name.
 */
package com.bravadex.domain.data.args

data class SocialAuthArg(
    val email: String,
    val authId: String,
    val social: String
) : BaseArg()
