/*
 * The platform side that the sing-box core calls back: the default-network monitor goes through
 * DefaultNetworkMonitor, and each host service decides what to do with the core's notifications.
 */
package com.bravadex.app.singbox.sfa.bg

import io.nekohasekai.libbox.InterfaceUpdateListener
import io.nekohasekai.libbox.PlatformInterface

interface PlatformInterface2 : PlatformInterface {

    override fun startDefaultInterfaceMonitor(listener: InterfaceUpdateListener) {
        DefaultNetworkMonitor.startMonitoring(listener)
    }

    override fun closeDefaultInterfaceMonitor(listener: InterfaceUpdateListener) {
        DefaultNetworkMonitor.startMonitoring(null)
    }
}
