/*
 * Packs several one-argument functions into a single function type, with the behaviour fixed by
 * the integer given at construction. Callers pass one untyped argument and get an untyped result
 * back.
 */
package com.bravadex.app.singbox.sfa.bg

import android.content.Intent
import android.net.Network
import app.vpn2.VpnApplication
import com.bravadex.domain.diag.ConnectJournal
import java.net.InetAddress
import java.net.UnknownHostException

/** Several callbacks in one class; [kind] selects which one runs. */
class CallbackDispatcher(
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Each branch casts p1 to the type it expects, so an argument of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> false

        1 -> InetAddress.getByName(p1 as String)
        3 -> {
            // Resolves the host through the current default network
            val host = p1 as String
            // A missing default network is reported as UnknownHostException, the same failure as a
            // lookup that finds nothing.
            DefaultNetworkMonitor.defaultNetwork?.getByName(host)
                ?: throw UnknownHostException(host)
        }

        4 -> VpnApplication.instance.connectivityService.sendBroadcast(
            Intent("sample.VPN_TIME").apply { putExtra("time", p1 as Long) },
        )

        5 -> ConnectJournal.logInfo(p1 as String)
        else -> {
            // Kind 2 and any kind outside 0 to 5 land here; a null network clears the cached
            // default and tells the listener there is no interface.
            val network = p1 as Network?
            DefaultNetworkMonitor.defaultNetwork = network
            DefaultNetworkMonitor.notifyDefaultInterface(network)
        }
    }
}
