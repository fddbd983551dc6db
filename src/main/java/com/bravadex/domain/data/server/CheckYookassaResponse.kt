/*
 * Gson maps a JSON payment check reply into this class, with the status read as a
 * YookassaPayStatus value and nested objects read into their own types, while created_at stays a
 * raw string.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName
import com.bravadex.domain.model.YookassaPayStatus

/**
 * Properties are non-null Kotlin types, but Gson fills them reflectively, so a key missing from
 * the JSON still leaves null at runtime; paid here is Boolean, unlike the Int in CheckPayResponse.
 */
data class CheckYookassaResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("status")
    val status: YookassaPayStatus,
    @SerializedName("recipient")
    val recipient: Recipient,
    @SerializedName("amount")
    val amount: Amount,
    @SerializedName("payment_method")
    val paymentMethod: PaymentMethod,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("paid")
    val paid: Boolean,
    @SerializedName("refundable")
    val refundable: Boolean,
    @SerializedName("metadata")
    val metadata: YookassaMetaData,
    @SerializedName("cancellation_details")
    val cancellationDetails: CancellationDetails,
    @SerializedName("authorization_details")
    val authorizationDetails: AuthorizationDetails,
    @SerializedName("transfers")
    val transfers: List<String>,
    @SerializedName("test")
    val test: Boolean
)
