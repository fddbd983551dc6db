/*
 * Gson-mapped localized location: a display name and its cities, keyed by string.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

data class LocationOfLang(
    @SerializedName("name") val name: String,
    @SerializedName("cities") val cities: HashMap<String, CityOfLang>
)
