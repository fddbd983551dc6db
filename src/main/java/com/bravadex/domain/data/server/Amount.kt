/*
 * Pairs a Double value with the JSON "currency" string, which is kept in gatewayId.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

data class Amount(
    @SerializedName("value")
    val value: Double,
    @SerializedName("currency")
    val gatewayId: String
)
