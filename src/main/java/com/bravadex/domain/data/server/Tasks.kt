/*
 * Groups the review, share and friends task objects under matching JSON keys; every field is
 * mutable.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

data class Tasks(
    @SerializedName("review")
    var review: Review,

    @SerializedName("share")
    var share: Share,

    @SerializedName("friends")
    var friends: Friend
)
