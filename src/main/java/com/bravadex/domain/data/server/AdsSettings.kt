/*
 * Groups the two ad setup variants Gson reads under "settings"; either stays null when its key is
 * missing.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AdsSettings(
    @SerializedName("rsya_mediation")
    val rsyaMediation: RsyaMediation? = null,
    @SerializedName("cascade_admob_rsya")
    val cascadeAdmobRsya: CascadeAdmobRsya? = null
) : Serializable
