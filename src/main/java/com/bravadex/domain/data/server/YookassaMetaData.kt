/*
 * Holds payment metadata with every value typed as a String, which Gson reads and writes under
 * snake_case keys such as order_id.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

data class YookassaMetaData(
    @SerializedName("sum")
    val sum: String,
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("hash")
    val hash: String
)
