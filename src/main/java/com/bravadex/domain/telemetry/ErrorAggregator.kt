/*
 * Counts API errors per method and code over a one-minute window, then sends them as one
 * "api.errors" event. The first record into an empty map starts the window by scheduling flush on
 * StartupTracer's shared timer. flush snapshots and clears the map under the lock, then sends
 * outside it, so the next record opens a new window.
 */
package com.bravadex.domain.telemetry

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.TimeUnit

object ErrorAggregator {
    private const val FLUSH_DELAY_MS = 60_000L
    /**
     * Past 30 distinct keys, new pairs are dropped while existing keys keep counting.
     */
    private const val MAX_KEYS = 30
    private val errors = LinkedHashMap<String, Count>()
    private var firstRecordMs = 0L

    data class Count(var n: Int, val first: Long, var last: Long)

    internal fun record(method: String, code: String) {
        /**
         * Every exception is swallowed so error reporting can never break the calling request.
         */
        try {
            val now = System.currentTimeMillis()
            synchronized(this) {
                val key = "$method|$code"
                if (errors.isEmpty()) {
                    firstRecordMs = now
                    StartupTracer.timer.schedule({ flush() }, FLUSH_DELAY_MS, TimeUnit.MILLISECONDS)
                }
                val c = errors[key]
                when {
                    c != null -> { c.n++; c.last = now }
                    errors.size < MAX_KEYS -> errors[key] = Count(1, now, now)
                }
            }
        } catch (_: Throwable) {}
    }

    fun flush() {
        val payload = synchronized(this) {
            if (errors.isEmpty()) return
            val arr = JsonArray()
            for ((k, c) in errors) {
                arr.add(JsonObject().apply {
                    addProperty("method", k.substringBefore('|'))
                    addProperty("code", k.substringAfter('|'))
                    addProperty("n", c.n)
                    // Times are offsets from the window start: a window opened at 1000 with a last
                    // hit at 4000 gives last_ms 3000.
                    addProperty("first_ms", c.first - firstRecordMs)
                    addProperty("last_ms", c.last - firstRecordMs)
                })
            }
            errors.clear()
            JsonObject().apply { add("errors", arr) }
        }
        TelemetryReporter.track("api.errors", payload, isError = true)
    }
}
