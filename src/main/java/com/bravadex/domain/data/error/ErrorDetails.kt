/*
 * Pairs an optional message with an optional server error code, and either may be null.
 */
package com.bravadex.domain.data.error

class ErrorDetails(
    val message: String?,
    val code: ServerError.Code?
)
