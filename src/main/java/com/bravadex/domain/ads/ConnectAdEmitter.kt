/*
 * Writes into a JsonObject either a reason string when kind is 0, or an impression value with an
 * optional elapsed-time field for any other kind.
 */
package com.bravadex.domain.ads

import com.google.gson.JsonObject

/**
 * EN: Payload builder for ConnectAd's emit. The kind discriminator picks the
 *     shape — 0 = {reason}, otherwise {imp} + ms_from_tap.
 * RU: Построитель полезной нагрузки для emit в ConnectAd. Дискриминатор kind
 *     выбирает shape — 0 = {reason}, иначе {imp} + ms_from_tap.
 */
internal class ConnectAdEmitter(private val value: String, private val kind: Int) :
    (JsonObject) -> Unit {
    override fun invoke(p: JsonObject) {
        when (kind) {
            0 -> p.addProperty("reason", value)
            else -> {
                p.addProperty("imp", value)
                // When t0 is zero or negative, the ms_from_tap field is left out.
                if (ConnectAd.t0 > 0) {
                    // Time since the user's tap.
                    p.addProperty("ms_from_tap", ConnectAd.nowMs() - ConnectAd.t0)
                }
            }
        }
    }
}
