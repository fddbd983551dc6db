/*
 * Defines the contract for the kill switch settings screen, where the presenter sends six
 * localized strings to the view and receives the open-settings button click.
 */
package com.bravadex.domain.mvp.ui.settings_screen.settings_branches.killswitch

import com.bravadex.domain.mvp.base.ui.BaseMvp

interface KillSwitchMvp {

    interface View : BaseMvp.BaseView {
        fun initText(
            title: String,
            header: String,
            intro1: String,
            intro2: String,
            intro3: String,
            btnOpenSettings: String
        )
    }

    interface Presenter : BaseMvp.BasePresenter<View> {
        fun sendAmplitudeButtonOpenVpnKillSwitchSettingsIsClicked()
    }
}
