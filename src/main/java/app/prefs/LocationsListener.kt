/*
 * Holds an optional Locations callback, which setLocationsListener replaces or clears with null,
 * next to a one-shot request that takes its own callback.
 */
package app.prefs

import com.bravadex.domain.data.server.Locations

interface LocationsListener {

    val locationsListener: ((Locations) -> Unit)?

    fun requestLocations(callback: (Locations) -> Unit)

    fun clearLocations()

    fun setLocationsListener(listener: ((Locations) -> Unit)?)
}
