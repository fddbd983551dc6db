/*
 * Holds at most one location callback: requesting replaces any earlier one, clearing sets it to
 * null, and the getter returns whatever is current, possibly null.
 */
package com.free.tiptop.vpn.proxy

import com.bravadex.domain.data.server.Locations
import app.prefs.LocationsListener

/** Минимальный холдер для колбэка локаций */
class LocationListenerHolder : LocationsListener {
    private var locationListener: ((Locations) -> Unit)? = null

    override val locationsListener get() = locationListener

    override fun requestLocations(onLocationChange: (Locations) -> Unit) = setLocationsListener(onLocationChange)

    override fun clearLocations() = setLocationsListener(null)

    override fun setLocationsListener(function: ((Locations) -> Unit)?) {
        locationListener = function
    }
}
