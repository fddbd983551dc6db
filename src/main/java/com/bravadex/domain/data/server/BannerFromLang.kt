/*
 * Holds a title and text pair parsed by Gson from JSON.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

data class BannerFromLang(
    @SerializedName("title") val title: String,
    @SerializedName("text") val text: String
)
