/*
 * Writes one URL-check event into a JsonObject: the session id, the rule's kind label and host,
 * and ok as 1 when the URL was allowed, otherwise 0.
 */
package com.bravadex.app.ui.connect_ad

import com.google.gson.JsonObject
import com.bravadex.domain.ads.AdSession
import com.bravadex.domain.ads.AdUrlPolicy

/** Заповнює поля події перевірки URL реклами. */
class AdUrlReporter(val impression: AdSession, val urlRule: AdUrlPolicy.Target, val allowed: Boolean) : (JsonObject) -> Unit {
    override fun invoke(p: JsonObject) { p.addProperty("imp", impression.id); p.addProperty("kind", urlRule.kind.label); p.addProperty("host", urlRule.host); p.addProperty("ok", if (allowed) 1 else 0) }
}
