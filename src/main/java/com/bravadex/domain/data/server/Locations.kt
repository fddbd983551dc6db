/*
 * Gson maps a server location from its id, code, icon and type JSON fields. The other fields have
 * no SerializedName and hold list display state and the selected server data.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Locations(
    @SerializedName("id") val id: Int = -1,
    @SerializedName("city_code")
    var cityCode: String? = null,
    @SerializedName("country_code")
    var countryCode: String,
    @SerializedName("icon_name")
    val iconName: String? = null,
    @SerializedName("type_location")
    val typeLocation: String,
    var columnTitle: String? = null,
    var isSelected: Boolean = false,
    val countryName: String = "",
    val cityName: String = "",
    val vpnServerData: SelectedVpnServerData? = null
) : Serializable {

    /**
     * An id of 0 marks the fastest-location entry, so the default id of -1 never counts as
     * fastest.
     */
    fun isFastestsLocation() = id == 0
}
