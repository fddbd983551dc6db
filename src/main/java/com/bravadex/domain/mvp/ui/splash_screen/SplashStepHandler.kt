/*
 * One callback class whose kind picks a splash step: 0 shows the update popup, 1 reports that the
 * fallback language file failed, 2 forwards a main info error, 3 builds home texts and routes
 * onward, and any other kind reacts to a VPN status. The type of data depends on kind, and a wrong
 * pairing fails at the cast.
 */
package com.bravadex.domain.mvp.ui.splash_screen

import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.model.StatusOfVpn
import com.bravadex.domain.model.textsOfUi.HomeVpnFragmentTexts
import com.bravadex.domain.telemetry.Telemetry

class SplashStepHandler(val presenter: SplashPresenter, val kind: Int) : Function1<Any?, Unit> {
    override operator fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                // Show the update prompt
                val langInfo = data as List<*>
                val contentsStrings = (langInfo[0] as LanguageStrings).contentsAndError
                val view = presenter.view as SplashContract.SplashView?
                if (view != null) {
                    val title = contentsStrings["update_popup_title"] ?: ""
                    val text = contentsStrings["update_popup_text"] ?: ""
                    val okText = contentsStrings["update_popup_btn_ok"] ?: ""
                    view.showUpdatePopup(title, text, okText)
                }
            }

            1 -> {
                // The fallback language file failed too: report it and show a server error
                val error = data as Throwable
                Telemetry.getInstance()
                    ?.fail("get.langfile", error)
                // A fixed literal is used here because no language strings are available on this
                // path.
                presenter.showError("Server error")
            }

            2 -> {
                // Kind 2 expects a Throwable and hands it to the presenter's shared main info
                // error handling.
                val error = data as Throwable
                presenter.onMainInfoError(error)
            }

            3 -> {
                // Build the home screen texts and open the next screen
                val langInfo = data as List<*>
                val strings = langInfo[0] as LanguageStrings
                val contentsStrings = strings.contentsAndError
                val banners = strings.banners
                val locations = strings.locations
                val settings = presenter.settings
                // The first banner in settings picks the banner texts; with no banners the code is
                // empty, and a code missing from the map gives an empty title and text.
                val bannerCode = if (settings.banners.isNotEmpty()) {
                    settings.banners[0].code
                } else ""
                val bannerTitle = banners[bannerCode]?.title ?: ""
                val bannerText = banners[bannerCode]?.text ?: ""
                val totalTime = contentsStrings["main_vpn_connection_time"] ?: ""
                val vpnStopped = contentsStrings["main_vpn_btn_cancel"] ?: ""
                val contentCountry = contentsStrings["proxy_server_title"] ?: ""
                val entryCountry = contentsStrings["main_vpn_btn_cancel"] ?: ""
                val socialHint = contentsStrings["main_social_hint_text"] ?: ""
                val locStr = settings.selectedServer.countryCode
                // The name comes from the locations map first, then from a content string keyed by
                // the country code, else empty; for example code "de" with no location entry but a
                // "de" content key uses that content string.
                val locName = locations[locStr]?.name ?: contentsStrings[locStr] ?: ""
                val vpnStatusOff = contentsStrings["main_vpn_status_off"] ?: ""
                // Stored on the presenter so both navigation calls below receive the same texts.
                presenter.homeTexts = HomeVpnFragmentTexts(
                    bannerTitle = bannerTitle,
                    bannerText = bannerText,
                    textWithTime = totalTime,
                    textOfButtonCancelConnection = vpnStopped,
                    serverText = contentCountry,
                    cancelBtnText = entryCountry,
                    onlySocialMediaText = socialHint,
                    selectedServerCountryName = locName,
                    statusVpnTextOff = vpnStatusOff,
                )

                // Report which screen is opened
                val route = when {
                    // the policy outranks the first start: with both set, the route is policy.
                    settings.shouldShowPolicy -> "policy"
                    settings.isFirstStart -> "onboarding"
                    else -> "main"
                }
                // The route is recorded before navigating and uses the same order of checks as the
                // branch below, so telemetry matches the screen shown.
                Telemetry.getInstance()?.markMainShown(route)

                when {
                    settings.shouldShowPolicy -> {
                        (presenter.view as SplashContract.SplashView?)?.navigateToPolicy()
                    }

                    settings.isFirstStart -> {
                        (presenter.view as SplashContract.SplashView?)?.navigateToOnboarding(presenter.homeTexts)
                    }

                    else -> {
                        (presenter.view as SplashContract.SplashView?)?.showMainScreen(presenter.homeTexts)
                    }
                }
            }

            else -> {
                // React to the VPN status
                val status = data as StatusOfVpn
                // Any status other than LEVEL_CONNECTED is shown as an error using the enum's
                // text.
                if (status == StatusOfVpn.LEVEL_CONNECTED) {
                    (presenter.view as SplashContract.SplashView?)?.onVpnConnected()
                } else {
                    presenter.showError(status.toString())
                }
            }
        }
    }
}
