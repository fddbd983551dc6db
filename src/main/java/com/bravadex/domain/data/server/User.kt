/*
 * Describes a user read by Gson. The id, loggedIn, token and email fields are var, so they can be
 * changed after parsing.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and Gson keeps these defaults
 * for any missing key.
 */
data class User(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("loggedIn")
    var loggedIn: Boolean = false,
    @SerializedName("token")
    var token: String = "",
    @SerializedName("email")
    var email: String = "",
    @SerializedName("friends")
    val friends: Friends = Friends(0, 0,"false","")
    ,
    @SerializedName("is_auth")
    val isAuth: Boolean = false,
    @SerializedName("is_premium")
    val isPremium: Boolean = false,
    @SerializedName("premium_end")
    val premiumEnd: String? = null,
    @SerializedName("premium_type")
    val premiumType: String? = null,
    @SerializedName("user_hash_id")
    val userIdHash: String? = null,
    @SerializedName("ya_sub_cancel")
    val yaSubCancel: String? = null,
    // Filled from the older stored user record (UserJsonParser), not by the server.
    val nick: String = "",
    val regedByTelephone: Boolean = false,
    val phone: String = ""
)
