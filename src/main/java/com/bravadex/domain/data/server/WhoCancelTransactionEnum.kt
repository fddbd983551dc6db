/*
 * Gson maps each constant to and from the string in its SerializedName annotation.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

enum class WhoCancelTransactionEnum{
    @SerializedName("payment_network")
    PAYMENT_NETWORK,
    @SerializedName("yoo_money")
    YOO_MONEY,
}
