/*
 * Undoes a start that was cancelled partway through, returning the observer, the receiver
 * registration, the notification and the reported status to their stopped state before the service
 * ends itself.
 */
package com.bravadex.app.singbox.sfa.bg

import com.bravadex.app.singbox.sfa.constant.Status

/**
 * Teardown used when the start chain was cancelled: restores the status
 * observer, unregisters the receiver if it was registered, closes the
 * notification, reports [Status.Stopped] and stops the service.
 */
internal fun stopCancelledDuringChain(receiver: BoxService) {
    BoxService.getStatusData(receiver).setStatusObserver(BoxService.getStatusObserver(receiver))
    // The flag guards the unregister call because Android throws when a receiver that is not
    // registered is unregistered, and clearing it stops a repeat teardown from trying again.
    if (BoxService.isReceiverRegisteredFor(receiver)) {
        BoxService.getService(receiver).unregisterReceiver(BoxService.getControlReceiver(receiver))
        BoxService.setReceiverRegistered(receiver, false)
    }
    BoxService.getNotification(receiver).close()
    BoxService.getStatusData(receiver).setStatus(Status.Stopped)
    BoxService.setVpnStatusFor(receiver, "LEVEL_NOTCONNECTED")
    BoxService.getService(receiver).stopSelf()
}
