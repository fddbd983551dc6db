/*
 * Holds one string id, mapped by Gson to the JSON key id.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

data class SendMessageTopic(
    @SerializedName("id")
    val id: String,
)
