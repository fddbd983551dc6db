/*
 * Contract between a presenter that watches background VPN data and a view that receives that data
 * as four strings.
 */
package app.vpn.background

import presentation.PresenterContract

interface Callbacks {

    interface Listener : PresenterContract.Presenter<StatusCallback>

    interface StatusCallback : PresenterContract.View2 {

        fun onResult(vpnBg: String, textStatusBg: String, mainBtnBg: String, textMainBtn: String)
    }
}
