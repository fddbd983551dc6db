/*
 * Holds the main settings reply parsed by Gson, with each SerializedName annotation mapping a JSON
 * key to a Kotlin property. Because every constructor parameter has a default, Kotlin emits a
 * no-argument constructor, so any key missing from the JSON keeps its default here.
 */
package com.bravadex.domain.data.server

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * The nullable Int fields stay null when their key is absent, which keeps that case apart from
 * zero. The JsonElement fields keep the raw JSON subtree unparsed, so callers decide its shape.
 */
data class SettingsMainResponse(
    @SerializedName("need_update") val needUpdate: Boolean = false,
    @SerializedName("need_update_force") val needUpdateForce: Boolean = false,
    @SerializedName("social_button_active") var socialButtonActive: Boolean = false,
    @SerializedName("social_no_change") val socialNoChange: Boolean = false,
    @SerializedName("protocols") val protocols: Protocol = Protocol(),
    @SerializedName("yoo_api_token") val yooApiToken: String = "",
    @SerializedName("yoo_api_shopid") val yooApiShopId: String = "",
    @SerializedName("show_ads_notice_screen_old_user") val showAdsOldUser: Boolean = false,
    @SerializedName("show_ads_notice_screen_new_user") val showAdsNewUser: Boolean = false,
    @SerializedName("logvlesserror") val logvlesserror: Int = 0,
    @SerializedName("need_apps") val needApps: Int? = null,
    @SerializedName("launch_trace_ok_rate") val launchTraceOkRate: Int? = null,
    @SerializedName("connect_trace_ok_rate") val connectTraceOkRate: Int? = null,
    @SerializedName("telemetry_mode") val telemetryMode: JsonElement? = null,
    @SerializedName("telemetry_rates") val telemetryRates: JsonElement? = null,
    @SerializedName("api_stack") val apiStack: JsonElement? = null
)
