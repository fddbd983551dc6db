/*
 * Holds one topic read from the name field of a JSON object.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

data class TicketTopic(@SerializedName("name") val name: String)
