/*
 * Implements Function1 so that MyQSTileService can wrap it in an RxJava Consumer. The value
 * arrives untyped and is cast according to callbackId, so a value of the wrong type throws
 * ClassCastException.
 */
package com.bravadex.app.service

import android.service.quicksettings.Tile
import com.bravadex.domain.data.server.SelectedVpnServerData
import com.bravadex.domain.model.StatusOfVpn

// Id 0 applies a fetched server; any other id mirrors the VPN status on the tile.
class TileCallback(
	private val service: MyQSTileService,
	private val callbackId: Int,
) : Function1<Any?, Unit> {
	override fun invoke(value: Any?) {
		when (callbackId) {
			0 -> {
				val server = value as SelectedVpnServerData
				val graph = service.appComponent
				// The server is stored in the saved selection before connecting, and the other
				// fields of selectedServer are kept.
				graph.apiClient.setLocations(graph.apiClient.selectedServer.copy(vpnServerData = server))
				graph.vpn.connect(server)
			}
			else -> {
				val status = value as StatusOfVpn
				service.currentStatus = status
				service.qsTile?.apply {
					// Only LEVEL_NOTCONNECTED shows the tile as inactive; every other status shows
					// it as active.
					state = if (service.currentStatus == StatusOfVpn.LEVEL_NOTCONNECTED) Tile.STATE_INACTIVE else Tile.STATE_ACTIVE
					updateTile()
				}
			}
		}
	}
}
