/*
 * Reports analytics events as app broadcasts: each event becomes an Intent whose action is the
 * event name and whose extras come from the given pairs.
 */
package com.free.tiptop.vpn.proxy

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import app.prefs.AnalyticsTracker

class BroadcastSender(private val context: Context) : AnalyticsTracker {
    override fun logEvent(action: String, vararg extras: Pair<String, Any?>) {
        val eventData = Intent().apply {
            this.action = action
            this.putExtras(bundleOf(*extras))
        }
        context.sendBroadcast(eventData)
    }
}
