/*
 * Holds one location-change callback: subscribing replaces any earlier callback and unsubscribing
 * clears it, so only the latest subscriber can be invoked.
 */
package com.free.tiptop.vpn.proxy

import com.bravadex.domain.component.AppListeners
import com.bravadex.domain.data.server.Locations

class AppListenersImpl : AppListeners {

    override var onLocationChange: ((Locations) -> Unit)? = null

    override fun subscribeLocationChange(onLocationChange: (Locations) -> Unit) {
        this.onLocationChange = onLocationChange
    }

    override fun unsubscribeLocationChange() {
        onLocationChange = null
    }
}
