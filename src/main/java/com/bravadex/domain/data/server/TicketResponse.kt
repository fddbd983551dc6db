/*
 * Parses a reply carrying ticket_id; ticketId stays null when that key is absent.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

data class TicketResponse(
    @SerializedName("ticket_id")
    val ticketId: String?
)
