/*
 * Gson fills this from a Yookassa payment reply and places a nested CheckYookassaResponse under
 * the response key.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName
import com.bravadex.domain.model.YookassaPayStatus

/**
 * The JSON key conformation_url fills confirmation_url, which is the only field here declared
 * nullable.
 */
data class YookassaDataResponse(
    @SerializedName("status")
    val status: YookassaPayStatus,
    @SerializedName("id")
    val id: String,
    @SerializedName("conformation_url")
    val confirmation_url: String?,
    @SerializedName("response")
    val response: CheckYookassaResponse
)
