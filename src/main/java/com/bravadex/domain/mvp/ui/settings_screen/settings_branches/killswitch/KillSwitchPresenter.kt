package com.bravadex.domain.mvp.ui.settings_screen.settings_branches.killswitch

import com.bravadex.domain.mvp.base.ui.BasePresenterImpl

class KillSwitchPresenter : BasePresenterImpl<KillSwitchMvp.View>(),
    KillSwitchMvp.Presenter {

    /**
     * Resolved on first access, so the strings store is not read until onCreate subscribes to it.
     */
    private val db by lazy { component.translationsSource.getLanguageStrings() }

    override fun onCreate() {
        sendAmplitudeKillSwitchScreenOpened()
        // Only the first loaded entry is read, so observeItems must emit a non-empty list or it[0]
        // throws.
        subscribeSingleDefaults(db.observeItems(), {
            with(it[0].contentsAndError) {
                view?.apply {
                    initText(
                        title         = get("settings_app_kill_switch") ?: "",
                        header        = get("kill_switch_introduction") ?: "",
                        intro1        = get("kill_switch_introduction1") ?: "",
                        intro2        = get("kill_switch_introduction2") ?: "",
                        intro3        = get("kill_switch_introduction3") ?: "",
                        btnOpenSettings = get("kill_switch_open_settings") ?: ""
                    )
                }
            }
        })
    }

    private fun sendAmplitudeKillSwitchScreenOpened() {
    }

    override fun sendAmplitudeButtonOpenVpnKillSwitchSettingsIsClicked() {
    }
}
