/*
 * Gson fills these nullable fields from the user_id, user_token and user keys of a social
 * registration reply.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

data class SocialRegistrationResponse (
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("user_token")
    val userToken: String?,
    @SerializedName("user")
    val user: User?
)
