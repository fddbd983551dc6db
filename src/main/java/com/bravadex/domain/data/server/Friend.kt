/*
 * Carries a single integer status, which Gson parses from the JSON status key.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

data class Friend(
    @SerializedName("status")
    var status: Int
)
