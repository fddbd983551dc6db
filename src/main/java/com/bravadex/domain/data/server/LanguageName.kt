/*
 * Pairs a language's display name with its code, one entry of Language's available list.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

data class LanguageName (
        @SerializedName("name")
        val name: String,
        @SerializedName("code")
        val code: String
)
