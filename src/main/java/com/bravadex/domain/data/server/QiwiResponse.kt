/*
 * Carries a Qiwi order reply: Gson reads the order id, its signature and the payment link from
 * snake_case keys.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class QiwiResponse(
        @SerializedName(value = "order_id") val orderId: String,
        @SerializedName(value = "order_id_sign") val orderIdSign: String,
        @SerializedName(value = "qiwi_link") val qiwiLink: String
) : Serializable
