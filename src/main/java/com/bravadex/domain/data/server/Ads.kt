/*
 * Gson maps an ads config onto Ads; every field is nullable with a null default, so a key absent
 * from the JSON leaves its field null.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Ads(
    @SerializedName("type_show")
    val typeShow: String? = null,
    @SerializedName("settings")
    val settings: AdsSettings? = null,
    @SerializedName("show_for_vpn_enable")
    val showForVpnEnable: Int? = null,
    @SerializedName("show_for_vpn_disable")
    val showForVpnDisable: Int? = null,
    @SerializedName("max_delay")
    val maxDelay: Int? = null
) : Serializable
