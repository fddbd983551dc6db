/*
 * Gson fills these four status fields from the snake_case keys given in each SerializedName
 * annotation.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

data class ThreeDSecure(
    @SerializedName("applied")
    val applied: Boolean,
    @SerializedName("protocol")
    val protocol: String,
    @SerializedName("method_completed")
    val methodCompleted: Boolean,
    @SerializedName("challenge_completed")
    val challengeCompleted: Boolean
)
