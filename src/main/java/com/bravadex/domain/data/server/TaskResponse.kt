/*
 * Reads the reply's status key; unlike StatusResponse, the field is nullable.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

data class TaskResponse(
    @SerializedName("status")
    val status: String?
)
