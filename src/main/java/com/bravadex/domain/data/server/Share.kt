/*
 * Holds a share reply from Gson: a status code plus image strings for stories, fb and tw.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

data class Share(
    @SerializedName("status") var status: Int,
    @SerializedName("stories_img") var storiesImg: String,
    @SerializedName("fb_img")
    var fbImg: String,
    @SerializedName("tw_img")
    var twImg: String
)
