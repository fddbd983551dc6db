/*
 * Support ticket payload; techInfo is nullable and may be left out.
 */
package com.bravadex.domain.data.args

data class TicketArg(
    val subjectId: String,
    val email: String,
    val message: String,
    val techInfo: String?
) : BaseArg()
