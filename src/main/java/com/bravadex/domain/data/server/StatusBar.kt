/*
 * Holds the status-bar texts and button labels, which Gson reads from snake_case JSON keys, one
 * string per connection state or control.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so building this in Kotlin with no arguments gives
 * blank labels rather than nulls.
 */
data class StatusBar(
    @SerializedName("status_connecting")
    val statusConnecting: String = "",

    @SerializedName("status_connected")
    val statusConnected: String = "",

    @SerializedName("status_pause")
    val statusPause: String = "",

    @SerializedName("status_disconnected")
    val statusDisconnected: String = "",

    @SerializedName("status_start")
    val statusStart: String = "",

    @SerializedName("status_nonetwork")
    val statusNoNetwork: String = "",

    @SerializedName("status_auth_failed")
    val statusAuthFailed: String = "",

    @SerializedName("btn_disconnect")
    val btnDisconnect: String = "",

    @SerializedName("btn_start_pause")
    val btnStartPause: String = "",

    @SerializedName("btn_end_pause")
    val btnEndPause: String = "",

    @SerializedName("btn_connect")
    val btnConnect: String = ""
)
