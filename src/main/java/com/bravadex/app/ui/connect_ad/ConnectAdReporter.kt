/*
 * Fills a JsonObject event payload, with kind choosing the fields. Kinds 0 and 1 report a failed
 * render with the reasons render_gone and render_timeout. Kind 2 reports success with the
 * requestedWithAllowed flag as 1 or 0. Any other kind copies a closed ad timer's fields and adds
 * whether the VPN is active at close.
 */
package com.bravadex.app.ui.connect_ad

import android.os.SystemClock
import com.google.gson.JsonObject
import com.bravadex.domain.ads.AdTimer
import com.bravadex.domain.ads.ConnectAd

/** Заповнює поля події шару реклами; [kind] обирає набір полів. */
class ConnectAdReporter(val target: Any, val kind: Int) : (JsonObject) -> Unit {
    override fun invoke(p: JsonObject) { when (kind) {
        // ms is elapsedRealtime minus the layer's loadStartedAt, so loadStartedAt must come from
        // the same clock; for example, 5200 minus 4000 gives 1200.
        0 -> { p.addProperty("ok", 0); p.addProperty("ms", SystemClock.elapsedRealtime() - (target as ConnectAdLayer).loadStartedAt); p.addProperty("reason", "render_gone") }
        1 -> { p.addProperty("ok", 0); p.addProperty("ms", SystemClock.elapsedRealtime() - (target as ConnectAdLayer).loadStartedAt); p.addProperty("reason", "render_timeout") }
        2 -> { val l = target as ConnectAdLayer; p.addProperty("ok", 1); p.addProperty("ms", SystemClock.elapsedRealtime() - l.loadStartedAt); p.addProperty("xrw_off", if (l.requestedWithAllowed) 1 else 0) }
        else -> { val c = target as AdTimer.Closed; p.addProperty("imp", c.imp); p.addProperty("by", c.by); p.addProperty("shown_ms", c.shownMs); p.addProperty("away_ms", c.awayMs); p.addProperty("vpn_at_close", ConnectAd.isVpnActive()) }
    } }
}
