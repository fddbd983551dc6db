/*
 * Wraps an email address as a BaseArg for registration input.
 */
package com.bravadex.domain.data.args

data class RegistrationArg(
    val email: String,
) : BaseArg()
