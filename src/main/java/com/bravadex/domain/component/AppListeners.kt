/*
 * Contract for one registerable callback that receives Locations changes, with a way to drop it.
 */
package com.bravadex.domain.component

import com.bravadex.domain.data.server.Locations

interface AppListeners {
    var onLocationChange: ((Locations) -> Unit)?

    fun subscribeLocationChange(onLocationChange: (Locations) -> Unit)

    fun unsubscribeLocationChange()
}
