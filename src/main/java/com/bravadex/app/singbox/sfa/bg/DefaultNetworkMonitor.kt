/*
 * Tracks the device's default network and reports its interface name and index to one libbox
 * InterfaceUpdateListener. start registers a change callback and seeds the cached network.
 * startMonitoring attaches the listener and pushes the current state at once. Every later network
 * change goes through notifyDefaultInterface. The cached network and the listener are shared,
 * unsynchronized state on this object.
 */
package com.bravadex.app.singbox.sfa.bg

import android.net.Network
import app.vpn2.VpnApplication
import io.nekohasekai.libbox.InterfaceUpdateListener
import java.net.NetworkInterface
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.platform.VersionGate

object DefaultNetworkMonitor {
    var defaultNetwork: Network? = null
    private var defaultInterfaceListener: InterfaceUpdateListener? = null

    suspend fun start() {
        DefaultNetworkListener.start(this) {
            defaultNetwork = it
            notifyDefaultInterface(it)
        }
        // The cache is seeded after the callback is registered, so this value is the one held when
        // start returns.
        defaultNetwork = VpnApplication.instance.isGoSeqReady.activeNetwork
    }

    fun startMonitoring(listener: InterfaceUpdateListener?) {
        defaultInterfaceListener = listener
        // The listener receives the current network at once instead of waiting for the next
        // change.
        notifyDefaultInterface(defaultNetwork)
    }

    suspend fun observeNetworkChanges() {
        DefaultNetworkListener.observe(this)
    }

    /**
     * Returns the cached network without suspending when one is known; otherwise it suspends until
     * the listener supplies one.
     */
    suspend fun waitForDefaultNetwork(): Network = defaultNetwork
        ?: DefaultNetworkListener.awaitNetwork()

    fun notifyDefaultInterface(network: Network?) {
        // Until startMonitoring has set a listener, changes only update the cache and no one is
        // told.
        val listener = defaultInterfaceListener ?: return
        if (network == null) {
            if (VersionGate.needsWorkaround) {
                @OptIn(DelicateCoroutinesApi::class)
                GlobalScope.launch(Dispatchers.IO) {
                    // An empty name with index -1 signals that there is no default interface.
                    listener.updateDefaultInterface("", -1, false, false)
                }
            } else {
                listener.updateDefaultInterface("", -1, false, false)
            }
        } else {
            // If the network has no link properties, the listener keeps its previous interface.
            val linkProperties = VpnApplication.instance.isGoSeqReady.getLinkProperties(network) ?: return
            val interfaceName = linkProperties.interfaceName
            // The interface may not be visible yet; retry a few times
            for (i in 0 until 10) {
                val interfaceIndex = try {
                    NetworkInterface.getByName(interfaceName).index
                } catch (e: Exception) {
                    Thread.sleep(100)
                    continue
                }
                // When the workaround applies, the update runs on the IO dispatcher instead of the
                // calling thread.
                if (VersionGate.needsWorkaround) {
                    @OptIn(DelicateCoroutinesApi::class)
                    GlobalScope.launch(Dispatchers.IO) {
                        listener.updateDefaultInterface(interfaceName, interfaceIndex, false, false)
                    }
                } else {
                    listener.updateDefaultInterface(interfaceName, interfaceIndex, false, false)
                }
                break
            }
        }
    }
}
