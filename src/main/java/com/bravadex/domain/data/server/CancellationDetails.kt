package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

/**
 * Данные об операции отмены платежа.
 *
 * [party] [WhoCancelTransactionEnum]
 *
 * [reason] [ReasonOfCancelTransaction]
 */
data class CancellationDetails(
    /** [WhoCancelTransactionEnum] */
    @SerializedName("party") val party: WhoCancelTransactionEnum,
    /** [ReasonOfCancelTransaction] */
    @SerializedName("reason") val reason: ReasonOfCancelTransaction
)
