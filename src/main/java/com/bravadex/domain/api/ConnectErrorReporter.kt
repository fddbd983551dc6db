/*
 * Reports connect.back.error events through two channels, but only after TelemetryReporter allows
 * it. reportConnectBack builds a full parameter map with buildErrorParams for EventBatchSender,
 * and a three-field JSON object for TelemetryReporter.track. Both carry the same event id and
 * timestamp. buildErrorParams reads device, user and client data from ServiceLocator and signs the
 * map last. formatFields and stripSensitive are standalone helpers: one packs a field map into a
 * single string, the other drops keys listed in SENSITIVE_KEYS.
 */
package com.bravadex.domain.api

import app.prefs.AppComponent
import com.google.gson.JsonObject
import com.bravadex.domain.telemetry.TelemetryReporter
import java.util.Locale
import java.util.UUID

/**
 * Репортер ошибок `connect.back.error`: отправляет их в батч событий
 * ([EventBatchSender]) и в телеметрию ([TelemetryReporter]).
 */
object ConnectErrorReporter {

    const val CONNECT_BACK_ERROR_METHOD = "connect.back.error"

    /**
     * Ключи, которые [stripSensitive] убирает из параметров.
     */
    private val SENSITIVE_KEYS = setOf(
        "device_token",
        "user_token",
        "push_token",
        "request_sign",
        "password",
        "email",
        "tech_info",
        "ads_data",
        "client_pubkey",
        "purchase_token",
        "purchaseToken",
    )

    /**
     * Символы-разделители, которые заменяются в значениях при форматировании [formatFields].
     */
    val sanitizer: Regex = Regex("[;,={}]")

    fun reportConnectBack(
        errorInfo: String,
        errorDetails: String,
        errorCode: String,
    ) {
        // If the gate refuses, nothing is sent to either channel and no id or timestamp is
        // generated.
        if (!TelemetryReporter.shouldSend(CONNECT_BACK_ERROR_METHOD, isError = true)) return

        // Один eventId и один ts для батча и телеметрии.
        val eventId = UUID.randomUUID().toString()
        val ts = System.currentTimeMillis()

        // The batch receives the full map with device, user and signature fields, while the
        // telemetry object below carries only the three error fields.
        EventBatchSender.send(buildErrorParams(errorInfo, errorDetails, errorCode, eventId, ts))

        val eventParams = JsonObject().apply {
            addProperty("error_info", errorInfo)
            addProperty("error_details", errorDetails)
            addProperty("error_code", errorCode)
        }
        TelemetryReporter.track(CONNECT_BACK_ERROR_METHOD, eventParams, isError = true, eventId = eventId, ts = ts)
    }

    /**
     * Склеивает поля в `{key=value, ...}`; непустой [timing] ставится впереди через `;`.
     */
    fun formatFields(timing: String, fields: Map<String, String>): String {
        // Entries keep the map's iteration order and any ; , = { or } inside a value becomes _.
        // For timing t1 and a value of x,y under key a, the result is t1;{a=x_y}. Keys and timing
        // are not escaped.
        val joined = fields.entries.joinToString(separator = ", ", prefix = "{", postfix = "}") { (key, value) ->
            "$key=${sanitizer.replace(value, "_")}"
        }
        return if (timing.isNotEmpty()) "$timing;$joined" else joined
    }

    /**
     * Копия [params] без ключей из [SENSITIVE_KEYS].
     */
    fun stripSensitive(params: Map<String, String>): Map<String, String> =
        params.filterKeys { it !in SENSITIVE_KEYS }

    /**
     * Строит полный набор полей события `connect.back.error` вместе с подписью `request_sign`.
     */
    fun buildErrorParams(
        errorInfo: String,
        errorDetails: String,
        errorCode: String,
        eventId: String? = null,
        eventTs: Long? = null,
    ): Map<String, String> {
        val appCtx = AppComponent.instance

        return buildMap {
            put("method", CONNECT_BACK_ERROR_METHOD)
            if (eventId != null) put("event_id", eventId)
            if (eventTs != null) put("event_ts", eventTs.toString())

            // device_token добавляем только для события с eventId.
            if (eventId != null && appCtx.apiClient.supportUrl.isNotEmpty()) {
                put("device_token", appCtx.apiClient.supportUrl)
            }
            // Common telemetry params are merged after the ids, so a shared key such as event_id,
            // event_ts or device_token is overwritten by them. The puts that follow override them
            // in turn.
            putAll(TelemetryReporter.correlationParams(includeAttempt = true))
            put("device_id", appCtx.device.getAndroidId())
            // user_id is left out entirely when the user id is empty, rather than sent as an empty
            // string.
            if (appCtx.apiClient.user.id.isNotEmpty()) {
                put("user_id", appCtx.apiClient.user.id)
            }

            put("user_country", appCtx.device.getCountryCode())

            // device_lang и setting_lang берутся из одного и того же значения (язык системы).
            put("device_lang", Locale.getDefault().language)
            put("setting_lang", Locale.getDefault().language)
            put("app_version", appCtx.device.getAppVersion())
            put("os_type", "android")
            put("os_version", appCtx.device.getOsRelease())

            put("error_info", errorInfo)
            put("error_details", errorDetails)
            put("error_code", errorCode)

            // Подпись считается по всем уже собранным полям.
            put("request_sign", appCtx.subscriptionSource.buildQueryFromMap(this, true))
        }
    }
}
