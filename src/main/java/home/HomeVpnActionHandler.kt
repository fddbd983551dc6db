/*
 * Implements the presenter's callbacks as one function object whose branch is fixed by caseIndex
 * at construction, so each instance serves a single callback. The text branches read the first
 * LanguageStrings entry and pass localized strings, defaulting to empty, to the view when one is
 * attached. The status and timer branches share presenter state: vpnStatus and autoDisconnect, set
 * on status changes, decide whether the time counts down and whether it is shown. Branch 3 alone
 * returns a value, the formatted time string. The others return Unit, and any caseIndex beyond 8
 * handles a failed server load.
 */
package home

import com.bravadex.app.base.ui.ActionDispatcher
import com.bravadex.domain.ads.ConnectAd
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.error.ServerError
import com.bravadex.domain.data.server.Ads
import com.bravadex.domain.data.server.BannerFromLang
import com.bravadex.domain.data.server.SelectedVpnServerData
import com.bravadex.domain.diag.ConnectJournal
import com.bravadex.domain.model.StatusOfVpn
import com.bravadex.domain.model.textsOfUi.HomeVpnFragmentTexts
import app.prefs.UpdateNotifier
import utils.padLeft
import java.net.UnknownHostException

// Колбэки презентера главного экрана; ветка выбирается по caseIndex
class HomeVpnActionHandler(
    private val presenter: HomeVpnPresenter,
    private val caseIndex: Int
) : (Any?) -> Any {

    /**
     * Each branch casts value to the type its callback delivers, and a wrong type throws
     * ClassCastException.
     */
    override fun invoke(value: Any?): Any = when (caseIndex) {
        0 -> {
            // Only the first LanguageStrings entry is read, so an empty list throws; missing keys
            // become empty strings.
            val tiptopTextsHandler = value as List<LanguageStrings>
            val texts = tiptopTextsHandler[0].contentsAndError
            val viewScreen = presenter.view
            if (viewScreen != null) {
                viewScreen.showBottomDialogAboutVpnProfile(
                    texts["create_vpn_profile_title"] ?: "",
                    texts["create_vpn_profile_message"] ?: "",
                    texts["create_vpn_profile_btn"] ?: ""
                )
            }
            Unit
        }
        1 -> {
            val tiptopTextsHandler = value as List<LanguageStrings>
            val texts = tiptopTextsHandler[0].contentsAndError
            val viewScreen = presenter.view
            if (viewScreen != null) {
                viewScreen.showQuestionMarkBottomDialog(
                    texts["main_social_hint_popup_title"] ?: "",
                    texts["main_social_hint_popup_text"] ?: "",
                    texts["main_social_hint_popup_btn"] ?: ""
                )
            }
            Unit
        }
        2 -> {
            val status = value as StatusOfVpn
            presenter.vpnStatus = status
            ConnectAd.onStatusChanged(status)
            // On connect, autoDisconnect takes the value of isTrialUsed, which later switches the
            // timer to a countdown.
            if (presenter.vpnStatus == StatusOfVpn.LEVEL_CONNECTED) {
                presenter.autoDisconnect = presenter.prefs.isTrialUsed
            }
            // The first status after launch only restores state and never calls setStatus.
            // isFirstLaunch is then cleared, so every later status goes to setStatus.
            if (presenter.isFirstLaunch) {
                // Auto-connect needs the option on (auto_connect_is_enabled), no connection, a
                // logged-in user and no pause (isPause).
                if (presenter.prefs.isAutoConnectEnabled &&
                    presenter.vpnStatus == StatusOfVpn.LEVEL_NOTCONNECTED &&
                    presenter.prefs.user.loggedIn && !presenter.prefs.isReviewShown
                ) {
                    presenter.onSwitchClicked()
                }
                if (presenter.vpnStatus == StatusOfVpn.LEVEL_CONNECTED) {
                    val view = presenter.view
                    if (view != null) view.setRestoredConnectedStatus()
                }
                presenter.isFirstLaunch = false
            } else {
                val view = presenter.view
                if (view != null) view.setStatus(presenter.vpnStatus)
            }
            Unit
        }
        3 -> {
            // The value is treated as elapsed seconds. With autoDisconnect it becomes the seconds
            // left in a 24-hour window; for example, 3600 elapsed leaves 82800.
            var requiredTime = value as Long
            if (presenter.autoDisconnect) {
                requiredTime = 60 * 60 * 24 - requiredTime
            }
            // Stops the connection once nothing is left. A negative remainder, which happens after
            // more than 86400 seconds have elapsed, also stops it.
            if (presenter.autoDisconnect && requiredTime < 1) {
                presenter.vpnConnection.stop()
            }
            // Splits the seconds into parts: 3725 gives hr 1 and leaves 125, then min 2 and sec 5.
            // Parts below 10 are passed through padLeft with "0".
            val hr = (requiredTime / 3600).toInt()
            requiredTime -= hr * 3600
            val min = (requiredTime / 60).toInt()
            val sec = (requiredTime - min * 60).toInt()
            "${if (hr < 10) padLeft(hr, "0") else hr}:${if (min < 10) padLeft(min, "0") else min}:${if (sec < 10) padLeft(sec, "0") else sec}"
        }
        4 -> {
            // A null timer while connected throws at the !! below; when not connected, the value
            // is ignored.
            val timer = value as String?
            if (presenter.vpnStatus == StatusOfVpn.LEVEL_CONNECTED) {
                val view = presenter.view
                if (view != null) view.onTimerTick(timer!!, presenter.autoDisconnect)
            }
            Unit
        }
        5 -> {
            val update = value as UpdateNotifier.UpdateListener
            // Only an EmptyUpdateListener resets the cached texts before calling ensureTexts;
            // other listener kinds are ignored.
            if (update is UpdateNotifier.UpdateListener.EmptyUpdateListener) {
                presenter.texts = null
                presenter.ensureTexts()
            }
            Unit
        }
        6 -> {
            val tiptopTextsHandler = value as List<LanguageStrings>
            val texts = tiptopTextsHandler[0].contentsAndError
            val banners = tiptopTextsHandler[0].banners
            val location = tiptopTextsHandler[0].locations
            // The banner is looked up by the code of the first saved banner; when no banner
            // matches, title and text are empty.
            val code = if (presenter.prefs.banners.isNotEmpty())
                presenter.prefs.banners[0].code else ""
            val banner: BannerFromLang? = banners[code]
            val title = banner?.title ?: ""
            val text = banner?.text ?: ""
            val time_text = texts["main_vpn_connection_time"] ?: ""
            val btn_cancel = texts["main_vpn_btn_cancel"] ?: ""
            val connecting = texts["proxy_server_title"] ?: ""
            val connected = texts["main_vpn_btn_cancel"] ?: ""
            val promo = texts["main_social_hint_text"] ?: ""
            // The country name comes from the locations entry for the selected server's country
            // code, then from texts under that code, and is otherwise empty.
            val server = location[presenter.prefs.selectedServer.countryCode]
            val countryName = server?.name ?: texts[presenter.prefs.selectedServer.countryCode] ?: ""
            val disconnected = texts["main_vpn_status_off"] ?: ""
            val fragmentsTexts = HomeVpnFragmentTexts(
                title,
                text,
                time_text,
                btn_cancel,
                connecting,
                connected,
                promo,
                countryName,
                disconnected
            )
            // The view receives the texts as fragment arguments before the presenter caches them
            // in texts and passes them again to initTexts.
            val views1 = presenter.view
            if (views1 != null) views1.setFragmentArgTexts(fragmentsTexts)
            presenter.texts = fragmentsTexts
            val views = presenter.view
            if (views != null) views.initTexts(fragmentsTexts)
            Unit
        }
        7 -> {
            val tiptopTextsHandler = value as List<LanguageStrings>
            val texts = tiptopTextsHandler[0].contentsAndError
            val viewScreen = presenter.view
            if (viewScreen != null) {
                viewScreen.showBottomSheetDialogDoYouLikeBravaDex(
                    texts["ask_like_vpn_title"] ?: "",
                    texts["ask_like_vpn_message"] ?: "",
                    texts["ask_like_vpn_first_button"] ?: "",
                    texts["ask_like_vpn_second_button"] ?: ""
                )
            }
            Unit
        }
        8 -> {
            val serverData = value as SelectedVpnServerData
            presenter.applyServerData(serverData)
            Unit
        }
        else -> {
            // This branch treats value as the server request's failure, so a value that is not a
            // Throwable throws here.
            val onError = value as Throwable
            ConnectJournal.logFail("server.get не прошёл: $onError")
            // если для VPN включён показ рекламы и есть закэшированные данные сервера, берём их
            val debugAds = ConnectAd.currentConfig()
                ?.takeIf { it.isShowForVpnEnabled }
                ?.let { presenter.prefs.selectedServer.vpnServerData }
            when {
                (debugAds != null) -> {
                    // debugAds holds cached server data only when an ad config exists, its VPN
                    // flag is on and the selected server has cached data. The copy forces
                    // show_for_vpn_enable to 1, and no error UI is shown.
                    ConnectJournal.logWarn("debug: server.get подменён кэшем, ads.show_for_vpn_enable=1")
                    presenter.applyServerData(debugAds.copy(ads = Ads(showForVpnEnable = 1)))
                }
                else -> {
                    // Without cached data, an UnknownHostException goes to showLoadError and a
                    // ServerError reloads locations through dispatcher case 7, which carries the
                    // error. Other errors get no specific handling, and every case then reaches
                    // cancelAll.
                    when {
                        (onError is UnknownHostException) -> presenter.showLoadError(onError)
                        (onError is ServerError) -> {
                            presenter.subscribeSingleDefaults(
                                presenter.locationRepository.observeItems(),
                                ActionDispatcher(7, presenter, onError)
                            )
                        }
                    }
                    val view = presenter.view
                    if (view != null) view.cancelAll()
                }
            }
            Unit
        }
    }
}
