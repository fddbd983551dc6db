/*
 * Follows the system's default network for any number of owners: the callback is registered with
 * the first owner and removed with the last, and awaitNetwork suspends until a default network is
 * known.
 */
package com.bravadex.app.singbox.sfa.bg

import android.net.ConnectivityManager
import android.net.Network
import app.vpn2.VpnApplication
import kotlinx.coroutines.CompletableDeferred

object DefaultNetworkListener {
    private val listeners = HashMap<Any, (Network?) -> Unit>()
    private var network: Network? = null
    private var waiting = CompletableDeferred<Network>()

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(available: Network) = update(available)
        override fun onLost(lost: Network) {
            if (lost == network) update(null)
        }
    }

    private fun update(current: Network?) {
        val targets = synchronized(this) {
            network = current
            if (current != null) waiting.complete(current) else if (waiting.isCompleted) waiting = CompletableDeferred()
            listeners.values.toList()
        }
        targets.forEach { it(current) }
    }

    fun start(owner: Any, listener: (Network?) -> Unit) {
        val first = synchronized(this) {
            listeners[owner] = listener
            listeners.size == 1
        }
        if (first) VpnApplication.instance.isGoSeqReady.registerDefaultNetworkCallback(callback)
    }

    /** Stops following the default network for owner. */
    fun observe(owner: Any) {
        val last = synchronized(this) {
            listeners.remove(owner) != null && listeners.isEmpty()
        }
        if (last) runCatching { VpnApplication.instance.isGoSeqReady.unregisterNetworkCallback(callback) }
    }

    suspend fun awaitNetwork(): Network =
        synchronized(this) { network?.let { CompletableDeferred(it) } ?: waiting }.await()
}
