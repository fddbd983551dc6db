/*
 * Holds one banner parsed by Gson from JSON keys, with the type key mapped to TypeOfBanner.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName
import com.bravadex.domain.model.TypeOfBanner

data class Banner(
    @SerializedName("id") val id: Int,
    @SerializedName("code") val code: String,
    @SerializedName("type") val type: TypeOfBanner,
    @SerializedName("link") val link: String,
    @SerializedName("icon") val icon: String
)
