/*
 * Names a payment recipient by account and gateway ids, which Gson reads from snake_case keys.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

data class Recipient(
    @SerializedName("account_id") val accountId: String,
    @SerializedName("gateway_id") val gatewayId: String
)
