/*
 * Shuts the service down, first closing the VPN interface and the command server unless the pause
 * flag is set, then moving to the main thread to report the stop and end the service.
 */
package com.bravadex.app.singbox.sfa.bg

import com.bravadex.app.singbox.sfa.constant.Status
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun stopService(receiver: BoxService, isPause: Ref.BooleanRef) {
    if (!isPause.element) {
        receiver.getVpnInterface()?.let {
            it.close()
            receiver.setVpnInterface(null)
        }
        BoxService.getCommandServer(receiver)?.let { BoxService.closeCommandServer(receiver, it) }
        DefaultNetworkMonitor.observeNetworkChanges()
        BoxService.getCommandServer(receiver)?.close()
        BoxService.setCommandServer(receiver, null)
    }
    // A pause still ends the service but leaves the status as it was, and the flag is read again
    // here, so a change made during teardown is seen.
    withContext(Dispatchers.Main) {
        if (!isPause.element) {
            BoxService.getStatusData(receiver).setStatus(Status.Stopped)
            BoxService.setVpnStatusFor(receiver, "LEVEL_NOTCONNECTED")
        }
        BoxService.getService(receiver).stopSelf()
    }
}
