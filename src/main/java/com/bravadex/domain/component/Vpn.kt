/*
 * VPN control contract: start with SelectedVpnServerData, stop, and observe a nullable StatusOfVpn
 * state and a stream of Long time values.
 */
package com.bravadex.domain.component

import com.bravadex.domain.data.server.SelectedVpnServerData
import com.bravadex.domain.model.StatusOfVpn

import io.reactivex.Observable

interface Vpn {
    fun observeState(): Observable<StatusOfVpn?>
    fun observeTime(): Observable<Long>
    fun start(config: SelectedVpnServerData)
    fun stop()
}
