/*
 * Gson maps a server JSON pair of ad block IDs here; either key may be absent and then stays null.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CascadeAdmobRsya(
    @SerializedName("rsya_block_id")
    val rsyaBlockId: String? = null,
    @SerializedName("admob_block_id")
    val admobBlockId: String? = null
) : Serializable
