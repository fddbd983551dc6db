/*
 * Gson reads a single non-nullable status string from the reply's status key.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

data class StatusResponse (
    @SerializedName("status")
    val status: String
)
