/*
 * A callback that writes a failed connect-ad result into a JsonObject: ok is 0, ms is the time
 * elapsed since startMs, and the error's reason, the trigger and the attempt number are added.
 */
package com.bravadex.domain.ads

import com.google.gson.JsonObject

/**
 * Fills a failed connect-ad event with elapsed time, reason, trigger and attempt.
 */
internal class BundleFailEmitter(
    private val startMs: Long,
    private val error: ConnectAdStore.BundleException,
    private val trigger: String,
    private val attempt: Int,
) : (JsonObject) -> Unit {
    override fun invoke(out: JsonObject) {
        out.addProperty("ok", 0)
        out.addProperty("ms", ConnectAd.nowMs() - startMs)
        out.addProperty("reason", error.reason)
        out.addProperty("trigger", trigger)
        out.addProperty("try", attempt)
    }
}
