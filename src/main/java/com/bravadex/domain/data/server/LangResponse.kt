/*
 * Wraps the language payload, which Gson reads from the top-level data key.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

data class LangResponse(
    @SerializedName("data")
    val data: DataOfLang)
