/*
 * Gson-parsed connection details for a chosen server: protocol, credentials, config and session
 * fields, plus optional ads and a connect_chain value read through RawJsonStringAdapter. It is
 * Serializable, so it can be passed around whole.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SelectedVpnServerData(
    @SerializedName("protocol")
    val protocol : String?,

    @SerializedName("auth_token")
    val authToken : String?,

    @SerializedName("auth_user")
    val authUser : String?,

    @SerializedName("is_probing")
    val isProbing : Int?,

    @SerializedName("config")
    val config : String?,

    @SerializedName("auto_disconnect")
    val autoDisconnect : Int,

    @SerializedName("server_id")
    val serverId : Int? = null,

    @SerializedName("session_id")
    val sessionId : String? = null,

    @SerializedName("cohort")
    val cohort : String? = null,

    @JsonAdapter(RawJsonStringAdapter::class)
    @SerializedName("connect_chain")
    val connectChain: String? = null,

    @SerializedName("ads")
    val ads: Ads? = null,

    ) : Serializable {
    /**
     * Only the exact value 1 gives true; null, 0 or any other number gives false.
     */
    fun isProbingBoolean() : Boolean = isProbing == 1
}
