/*
 * Extracts Digital Turbine ids and a bid id from the string request parameters, while the
 * mediation data map is accepted but never read. getIdentifiers and resolveAppId both rely on
 * parseCompositeId, and getBidId reads a separate JSON payload.
 */
package com.yandex.mobile.ads.mediation.digitalturbine

import org.json.JSONObject

internal class DigitalTurbineRequestParser(
    @Suppress("UNUSED_PARAMETER")
    mediationRequestData: Map<String, Any?>,
    private val requestParameters: Map<String, String>,
) {

    fun getIdentifiers(): DigitalTurbineIdentifiers? {
        val directAppId = requestParameters["app_id"]
        val directSlotId = requestParameters["slot_id"]
        val compositeId = parseCompositeId(requestParameters["composite_id"])

        // The direct pair is used only when both app_id and slot_id are non-blank; for example,
        // app_id "a", a blank slot_id and composite_id "x/y" give app "x" and slot "y".
        val appId = if (!directAppId.isNullOrBlank() && !directSlotId.isNullOrBlank()) {
            directAppId
        } else {
            compositeId?.first
        }

        val slotId = if (!directAppId.isNullOrBlank() && !directSlotId.isNullOrBlank()) {
            directSlotId
        } else {
            compositeId?.second
        }

        // Returns null when neither source yields both parts, so callers never receive a blank id.
        if (appId.isNullOrBlank() || slotId.isNullOrBlank()) {
            return null
        }

        return DigitalTurbineIdentifiers(
            appId = appId,
            slotId = slotId,
        )
    }

    fun getBidId(): String? {
        return try {
            val biddingData = requestParameters["bidding_data"].orEmpty()
            if (biddingData.isNotEmpty()) {
                val jsonObject = JSONObject(biddingData)
                if (jsonObject.has(KEY_BID_ID)) {
                    // A missing key, an empty value or the literal text "null" all yield null, and
                    // malformed JSON also ends as null through the catch below.
                    jsonObject.optString(KEY_BID_ID).takeIf { it.isNotEmpty() && it != "null" }
                } else null
            } else null
        } catch (e: Exception) {
            null
        }
    }

    // Prefers the app id of a composite id, then a composite id without slot, then app_id.
    fun resolveAppId(): String? {
        val compositeId = parseCompositeId(requestParameters["composite_id"])

        return compositeId?.first
            ?: requestParameters["composite_id"]
                ?.split("/")
                ?.singleOrNull()
                ?.takeIf(String::isNotBlank)
            ?: requestParameters["app_id"]?.takeIf(String::isNotBlank)
    }

    companion object {
        private const val KEY_BID_ID = "bid_id"

        // A composite id has the form "<app id>/<slot id>".
        private fun parseCompositeId(
            compositeId: String?
        ): Pair<String, String>? {
            if (compositeId.isNullOrBlank()) return null

            val segments = compositeId.split("/")
            // Segments after the second are ignored, so "a/b/c" gives (a, b), while "a/" fails the
            // blank check below.
            if (segments.size < 2) return null

            val appId = segments[0].takeIf(String::isNotBlank)
            val slotId = segments[1].takeIf(String::isNotBlank)
            if (appId == null || slotId == null) return null

            return appId to slotId
        }
    }
}
