/*
 * Declares VPN control for a selected server: connect, switch to or stop it, with status and
 * elapsed connection time exposed as RxJava Observables.
 */
package app.prefs

import com.bravadex.domain.data.server.SelectedVpnServerData
import com.bravadex.domain.model.StatusOfVpn

import io.reactivex.Observable

interface VpnConnection {
    fun observeStatus(): Observable<StatusOfVpn>
    fun connect(server: SelectedVpnServerData)
    fun stop()
    fun switchTo(server: SelectedVpnServerData)
    fun observeConnectionTime(): Observable<Long>
    fun isConnected(): Boolean
}
