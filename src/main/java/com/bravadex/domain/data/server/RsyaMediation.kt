/*
 * Wraps an optional rsya_block_id, defaulting to null, and is Java-Serializable.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RsyaMediation(
    @field:SerializedName("rsya_block_id") val rsyaBlockId: String? = null,
) : Serializable
