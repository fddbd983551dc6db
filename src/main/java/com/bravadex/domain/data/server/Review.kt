/*
 * Carries a single integer status that Gson reads from JSON.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

data class Review(
    @SerializedName("status")
    var status: Int,
)
