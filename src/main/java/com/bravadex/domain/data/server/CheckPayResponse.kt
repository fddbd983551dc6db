/*
 * Gson maps the server's integer paid flag into this response.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

data class CheckPayResponse(
    @SerializedName("paid")
    val paid: Int
)
