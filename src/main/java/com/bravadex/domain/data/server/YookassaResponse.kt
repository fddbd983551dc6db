/*
 * Pairs an order id and its order_id_sign value with the Yookassa payment reply, which Gson reads
 * from the nested yookassa key; validate fails a reply that lacks any of them.
 */
package com.bravadex.domain.data.server

import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName

data class YookassaResponse(
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("order_id_sign")
    val orderIdSign: String,
    @SerializedName("yookassa")
    val yookassaResponse: YookassaDataResponse
) {
    /** Fails when Gson left out the order or the payment that the reply must carry. */
    @Suppress("SENSELESS_COMPARISON")
    fun validate(): YookassaResponse = apply {
        if (orderId == null || orderIdSign == null || yookassaResponse == null) throw JsonParseException("incomplete yookassa reply")
    }
}
