/*
 * Payment method choices, which Gson reads and writes as the lowercase strings given by each
 * constant's annotation.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

enum class EnumTypeOfPay {
    @SerializedName("native")
    native,
    @SerializedName("yookassa")
    yookassa,
    @SerializedName("qiwi")
    qiwi
}
