/*
 * Pairs an order id and its order_id_sign value with the Yookassa payment reply, which Gson reads
 * from the nested yookassa key.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

data class YookassaResponse(
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("order_id_sign")
    val orderIdSign: String,
    @SerializedName("yookassa")
    val yookassaResponse: YookassaDataResponse
)
