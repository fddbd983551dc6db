/*
 * Contract for the app settings screen. The presenter gives the View all of its localized titles
 * and descriptions in a single initText call. The View calls back into the presenter when the user
 * turns VPN auto-connect on or off.
 */
package com.bravadex.domain.mvp.ui.settings_screen.settings_branches.settings_app

import com.bravadex.domain.mvp.base.ui.BaseMvp

interface SettingsAppMvp {

    interface View : BaseMvp.BaseView {
        fun initText(
            title: String,
            titleAutoConnect: String,
            aboutAutoConnect: String,
            titleKillSwitch: String,
            aboutKillSwitch: String,
            titleSplitSystem: String,
            aboutSplitSystem: String,
            titleProxy: String,
            aboutProxy: String,
            titleTheme: String,
            titleLanguage: String,
            titleProtocols: String,
            titleProtocolsAbout: String
        )
    }


    interface Presenter : BaseMvp.BasePresenter<View> {
        fun sendAmplitudeVpnAutoEnableIsEnabled()
        fun sendAmplitudeVpnAutoEnableIsDisabled()
    }
}
