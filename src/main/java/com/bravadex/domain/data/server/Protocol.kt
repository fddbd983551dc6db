/*
 * Gson model of which VPN protocols the server enables; both flags default to true.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

data class Protocol(

    @field:SerializedName("ovpn_tcp_x")
    val ovpn_tcp_x: Boolean = true,

    @field:SerializedName("vless")
    val vless: Boolean = true


)
