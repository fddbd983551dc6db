/*
 * Holds referral data from the server (friend count, free days, promo code and share link), which
 * Gson maps from the JSON keys.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

data class Friends(
    @SerializedName("get_count_friend")
    val getCountFriend: Int,
    @SerializedName("get_free_days")
    val getFreeDays: Int,
    @SerializedName("promocode")
    val promoCode: String,
    @SerializedName("share_link")
    val shareLink: String
)
