/*
 * Sends a system broadcast for the given action, with the key-value pairs put into the intent's
 * extras through bundleOf.
 */
package com.free.tiptop.vpn.proxy

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.bravadex.domain.component.SendBroadcast

class SendBroadcastImpl(
    private val context: Context
) : SendBroadcast {
    override fun send(action: String, vararg extras: Pair<String, Any?>) {
        val intent = Intent()
        intent.action = action
        intent.putExtras(bundleOf(*extras))
        context.sendBroadcast(intent)
    }
}
