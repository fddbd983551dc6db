/*
 * Pairs a status string with a payload that Gson leaves null when absent.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

data class BaseResponse<out T>(
    @SerializedName("status") val status: String,
    @SerializedName("response") val response: T?
)
