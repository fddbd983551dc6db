/*
 * Carries a Gson-parsed order id with its signature plus optional price and currency, and is
 * Java-serializable.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class NativeResponse(
    @SerializedName("order_id") val orderId: String,
    @SerializedName("order_id_sign") val orderIdSign: String,
    val price: String?,
    val currency: String?
): Serializable
