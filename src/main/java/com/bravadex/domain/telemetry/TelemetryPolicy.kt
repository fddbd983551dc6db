/*
 * Decides which telemetry event types may be sent and how large their upload batches are, using a
 * mode and per-type percentage rates received as JSON. parse normalizes the raw elements, clamping
 * rates to 0..100 and replacing an unknown mode with MODE_ALWAYS. toJson writes the same keys that
 * fromJson reads, so PolicyStore can round-trip a policy through a file. The sampling decision
 * itself is delegated to TelemetryReporter.isSampledIn, keyed by device id and type.
 */
package com.bravadex.domain.telemetry

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.security.NoSuchAlgorithmException
import kotlin.math.floor

// Server-driven telemetry policy. Malformed input falls back to the defaults:
// mode ALWAYS and every type sent at 100%.
data class TelemetryPolicy(
    val mode: Int = MODE_ALWAYS,
    // Per-type rates lie in 0..100. Types omitted here are sent at 100%.
    val rates: Map<String, Int> = emptyMap(),
) {
    /** Whether a reporter may transmit an event of [type]. */
    @Throws(NoSuchAlgorithmException::class)
    fun allows(type: String, premium: Boolean, deviceId: String): Boolean = when (mode) {
        MODE_OFF -> false
        // Conditional mode requires premium before sampling, while ALWAYS skips that check.
        MODE_CONDITIONAL -> premium && TelemetryReporter.isSampledIn("$deviceId:$type", rateFor(type))
        else -> TelemetryReporter.isSampledIn("$deviceId:$type", rateFor(type))
    }

    /** Configured rate for [type]; defaults to 100 when the type was not supplied. */
    fun rateFor(type: String): Int = rates[type] ?: 100

    /** Scales an uploader batch budget by the type's rate, flooring at 1. */
    fun scaleCount(type: String, budget: Int): Int {
        val rate = rateFor(type)
        if (rate >= 100) return budget
        // The result is rounded to the nearest whole number: a budget of 10 at rate 25 gives (250
        // + 50) / 100 = 3. A rate of 0 would give 0 and is lifted to 1.
        return ((budget * rate + 50) / 100).coerceAtLeast(1)
    }

    fun toJson(): JsonObject = JsonObject().apply {
        addProperty("telemetry_mode", mode)
        add("telemetry_rates", JsonObject().also { obj -> rates.forEach { (k, v) -> obj.addProperty(k, v) } })
    }

    companion object {
        const val MODE_OFF = 0
        const val MODE_CONDITIONAL = 1
        const val MODE_ALWAYS = 2

        fun fromJson(obj: JsonObject): TelemetryPolicy = parse(obj.get("telemetry_mode"), obj.get("telemetry_rates"))

        fun parse(rawMode: JsonElement?, rawRates: JsonElement?): TelemetryPolicy {
            val parsedMode = parseIntOrNull(rawMode)
            // For example, a mode of 5 or "abc" yields MODE_ALWAYS.
            val mode = if (parsedMode != null && parsedMode in MODE_OFF..MODE_ALWAYS) parsedMode else MODE_ALWAYS

            val rates = buildMap<String, Int> {
                // If the rates are not an object, the map stays empty and every type is sent at
                // 100%.
                val obj = rawRates?.takeIf { it.isJsonObject }?.asJsonObject ?: return@buildMap
                obj.entrySet().forEach { (type, value) ->
                    val rate = parseIntOrNull(value) ?: return@forEach
                    // For example, 150 becomes 100 and -5 becomes 0.
                    put(type, rate.coerceIn(0, 100))
                }
            }
            return TelemetryPolicy(mode = mode, rates = rates)
        }

        // Accepts whole numbers and numeric strings; anything else yields null.
        private fun parseIntOrNull(value: JsonElement?): Int? = runCatching {
            // Because the runCatching lambda is inline, this return exits parseIntOrNull directly.
            if (value == null || !value.isJsonPrimitive) return null
            val prim = value.asJsonPrimitive
            when {
                // 3.0 becomes 3 and 2.5 becomes null; Double.toInt saturates values beyond the Int
                // range.
                prim.isNumber -> prim.asDouble.takeIf { it == floor(it) && it.isFinite() }?.toInt()
                // " 42 " parses to 42, while "4.0" yields null.
                prim.isString -> prim.asString.trim().toIntOrNull()
                else -> null
            }
        }.getOrNull()
    }

    /**
     * Persists a TelemetryPolicy as JSON. Failures are swallowed; loading falls back
     * to the default policy.
     */
    class PolicyStore(private val file: File) {
        fun load(): TelemetryPolicy = runCatching {
            if (!file.exists()) return@runCatching TelemetryPolicy()
            // Content that does not parse or is not an object throws, and getOrDefault then
            // returns the default policy.
            TelemetryPolicy.fromJson(JsonParser.parseString(file.readText()).asJsonObject)
        }.getOrDefault(TelemetryPolicy())

        fun save(policy: TelemetryPolicy) {
            runCatching {
                file.parentFile?.mkdirs()
                val tmp = File("${file.path}.tmp")
                // The temp file is written in full before it replaces the target.
                tmp.writeText(policy.toJson().toString())
                // If the rename fails, delete the target and try again.
                if (!tmp.renameTo(file)) {
                    file.delete()
                    tmp.renameTo(file)
                }
            }
        }
    }
}
