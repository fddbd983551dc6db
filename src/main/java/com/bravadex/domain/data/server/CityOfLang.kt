/*
 * Gson reads the JSON key name into the city property.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

data class CityOfLang(
    @SerializedName("name")
    val city: String
)
