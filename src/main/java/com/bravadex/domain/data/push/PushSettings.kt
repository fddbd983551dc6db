/*
 * Holds settings that Gson reads from JSON, with each field tied to a snake_case key. Every field
 * is nullable, so a key missing from the JSON leaves its field null.
 */
package com.bravadex.domain.data.push

import com.google.gson.annotations.SerializedName

/**
 * The fields are var, so they can be changed after parsing, and the port is kept as a String
 * rather than a number.
 */
data class PushSettings(
    @SerializedName("server_ip")
    var serverIp: String?,

    @SerializedName("server_domen")
    var serverDomen: String?,

    @SerializedName("p_enable")
    var pEnabled: Boolean?,

    @SerializedName("p_ip")
    var pIp: String?,

    @SerializedName("p_port")
    var pPort: String?,

    @SerializedName("p_type")
    var pType: String?,

    @SerializedName("need_auth")
    var needAuth: Boolean?,

    @SerializedName("p_login")
    var pLogin: String?,

    @SerializedName("p_password")
    var pPassword: String?
)
