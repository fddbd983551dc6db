/*
 * Forwards every connectivity event, whether a network appears, is lost or changes capabilities,
 * to AppTelemetry.onNetworkChanged without passing on which network or capabilities were involved.
 */
package com.free.tiptop.vpn.proxy.telemetry

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

class NetworkChangeCallback : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        AppTelemetry.onNetworkChanged()
    }
    override fun onLost(network: Network) {
        AppTelemetry.onNetworkChanged()
    }
    override fun onCapabilitiesChanged(network: Network, caps: NetworkCapabilities) {
        AppTelemetry.onNetworkChanged()
    }
}
