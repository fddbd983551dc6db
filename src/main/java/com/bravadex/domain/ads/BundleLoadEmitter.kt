/*
 * Writes a fixed record for a finished bundle load into the given JsonObject; ok is always 1.
 */
package com.bravadex.domain.ads

import com.google.gson.JsonObject

/**
 * EN: Payload builder for ConnectAd's emit after a bundle load:
 *     {ok, bytes, ms, trigger, try}.
 *
 * RU: Построитель полезной нагрузки для emit в ConnectAd после загрузки
 *     бандла: {ok, bytes, ms, trigger, try}.
 */
internal class BundleLoadEmitter(
    private val bytes: Long,
    private val startMs: Long,
    private val trigger: String,
    private val attempt: Int,
) : (JsonObject) -> Unit {
    override fun invoke(p: JsonObject) {
        p.addProperty("ok", 1)
        p.addProperty("bytes", bytes)
        // The elapsed time is taken when invoke runs, so it includes any delay before the emit.
        p.addProperty("ms", ConnectAd.nowMs() - startMs)
        p.addProperty("trigger", trigger)
        p.addProperty("try", attempt)
    }
}
