/*
 * Payment statuses Gson maps from lowercase JSON values; constant names match those strings.
 */
package com.bravadex.domain.model

import com.google.gson.annotations.SerializedName

enum class YookassaPayStatus {
    @SerializedName("pending")
    pending,
    @SerializedName("canceled")
    canceled,
    @SerializedName("succeeded")
    succeeded,
}
