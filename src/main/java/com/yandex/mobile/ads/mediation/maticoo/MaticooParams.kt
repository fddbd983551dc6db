/*
 * Reads a Maticoo bid id and identifiers from the global parameter map, resolving identifiers with
 * the same rule as adapter initialization.
 */
package com.yandex.mobile.ads.mediation.maticoo

import org.json.JSONObject

class MaticooParams(
    adSpecificParameters: Map<String, Any>,
    globalParameters: Map<String, Any>
) {
    private val params = globalParameters

    /**
     * Parses bidding_data as JSON and returns its bid_id. A missing entry, malformed JSON, an
     * absent key, empty text or the literal text null all give null, because parse errors fall
     * into the catch.
     */
    fun getBidId(): String? =
        try {
            (params["bidding_data"] as String?)
                ?.let { JSONObject(it).getString("bid_id") }
                ?.takeIf { it.isNotEmpty() && "null" != it }
        } catch (e: Exception) {
            null
        }

    internal fun getIdentifiers(): MaticooIdentifiers? {
        val appKey = params["app_key"] as String?
        val placementId = params["placement_id"] as String?
        return if (!appKey.isNullOrEmpty() && !placementId.isNullOrEmpty())
            MaticooIdentifiers(appKey, placementId)
        else
            (params["composite_id"] as String?)?.let { composite ->
                composite.split("/").takeIf { it.size > 1 }?.let {
                    MaticooIdentifiers(appKey = it[0], placementId = it[1])
                }
            }
    }
}
