/*
 * A callback with two kinds that share a mutable state reference; the public constructors differ
 * only in argument order, which selects kind 1 (presenter first) or kind 0 (state first). Kind 0
 * builds the presenter's HomeVpnFragmentTexts using state.element as the banner code and opens the
 * main screen with them, and kind 1 handles a VPN status, showing state.element as an error when
 * not connected.
 */
package com.bravadex.domain.mvp.ui.splash_screen

import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.model.StatusOfVpn
import com.bravadex.domain.model.textsOfUi.HomeVpnFragmentTexts
import kotlin.jvm.internal.Ref

/**
 * state is a Ref.ObjectRef, so its element can change after construction and invoke reads the
 * current value.
 */
class HomeTextsBuilder private constructor(val presenter: SplashPresenter, val state: Ref.ObjectRef<Any?>, val kind: Int) : Function1<Any?, Unit> {
    constructor(presenter: SplashPresenter, state: Ref.ObjectRef<Any?>) : this(presenter, state, 1)

    constructor(state: Ref.ObjectRef<Any?>, presenter: SplashPresenter) : this(presenter, state, 0)

    override operator fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                val langInfo = data as List<*>
                val strings = langInfo[0] as LanguageStrings
                val banners = strings.banners
                val contentsStrings = strings.contentsAndError
                val locations = strings.locations
                presenter.homeTexts = HomeVpnFragmentTexts(
                    bannerTitle = banners[state.element]?.title ?: "",
                    bannerText = banners[state.element]?.text ?: "",
                    textWithTime = contentsStrings["main_vpn_connection_time"] ?: "",
                    textOfButtonCancelConnection = contentsStrings["main_vpn_btn_cancel"] ?: "",
                    serverText = contentsStrings["proxy_server_title"] ?: "",
                    cancelBtnText = contentsStrings["main_vpn_btn_cancel"] ?: "",
                    onlySocialMediaText = contentsStrings["main_social_hint_text"] ?: "",
                    selectedServerCountryName = locations[presenter.settings.selectedServer.countryCode]?.name ?: contentsStrings[presenter.settings.selectedServer.countryCode]
                    ?: "",
                    statusVpnTextOff = contentsStrings["main_vpn_status_off"] ?: "",
                )
                (presenter.view as SplashContract.SplashView?)?.showMainScreen(presenter.homeTexts)
            }

            else -> {
                val status = data as StatusOfVpn
                if (status == StatusOfVpn.LEVEL_CONNECTED) {
                    (presenter.view as SplashContract.SplashView?)?.onVpnConnected()
                } else {
                    // Here state.element must be a Throwable; anything else fails the cast.
                    presenter.showErrorDialog2(state.element as Throwable)
                }
            }
        }
    }
}
