package com.bravadex.domain.repository.home_vpn

import com.bravadex.domain.component.ComponentProvider
import com.bravadex.domain.component.LanguageListeners
import com.bravadex.domain.data.args.AdsArg
import com.bravadex.domain.data.args.BannerArg
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.error.ServerError
import com.bravadex.domain.data.repository.LocalRepository
import com.bravadex.domain.data.server.Locations
import com.bravadex.domain.data.server.SelectedVpnServerData
import com.bravadex.domain.data.server.StatusResponse
import com.bravadex.domain.model.StatusOfVpn
import com.bravadex.domain.model.textsOfUi.HomeVpnFragmentTexts
import com.bravadex.domain.mvp.base.ui.BasePresenterImpl
import com.bravadex.domain.use_case.UseCase
import com.bravadex.domain.use_case.UseCaseWithArg
import com.bravadex.domain.util.getOrTrue
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.net.UnknownHostException
import java.util.Timer
import java.util.TimerTask

class HomeVpnPresenter(homeTexts: HomeVpnFragmentTexts?) :
    BasePresenterImpl<HomeVpnMvp.View>(), HomeVpnMvp.Presenter {

    /**
     * Resolved on first use, so the repository is not read while the presenter is being built.
     */
    private val db: LocalRepository<LanguageStrings> by lazy { dataRepository.db }

    private val getDataAboutSelectedServer: UseCase<Single<SelectedVpnServerData>> by lazy {
        useCases.getInfoAboutSelectedServer
    }
    private val getDataAboutSelectedServerNoAuth: UseCase<Single<SelectedVpnServerData>> by lazy {
        useCases.getInfoAboutSelectedServerNoAuth
    }
    private val sendBannerInfo: UseCaseWithArg<BannerArg, Single<StatusResponse>> by lazy {
        useCases.sendBannerInfo
    }

    private val sendYandexAdData: UseCaseWithArg<AdsArg, Single<StatusResponse>> by lazy {
        useCases.sendYandexAdData
    }

    private var homeTexts: HomeVpnFragmentTexts? = homeTexts

    private var disposable: Disposable? = null

    private var status: StatusOfVpn = StatusOfVpn.LEVEL_NOTCONNECTED
    private var isFirst: Boolean = true

    override fun onCreate() {
        subscribeUi(
            vpn.observeState(),
            {
                System.out.println("vpn status $it")
                status = it
                // The first emitted state only restores the screen. It may auto-connect and mark
                // an existing connection as restored. Every later emission goes to setStatus
                // instead.
                if (isFirst) {
                    if (preferences.autoConnectIsEnabled) {
                        // Auto-connect needs all of these: the option on, no connection, a
                        // logged-in user, and no pause.
                        if (status.isStatusDisconnected() && preferences.user.loggedIn && !preferences.isPause) {
                            onClickedVpnButton()
                        }
                    }
                    if (status.isStatusConnected()) {
                        view?.setRestoredConnectedStatus()
                    }
                    isFirst = false
                } else {
                    view?.setStatus(status)
                }
            }
        )
        subscribeUi(
            vpn.observeTime()
                .map {
                    val hours: Int
                    val minutes: Int
                    val seconds: Int

                    // The value is treated as seconds and split into hours, minutes and seconds,
                    // each padded to two digits. For example, 3725 gives 01:02:05. Hours of 100 or
                    // more print with three or more digits.
                    hours = (it / 3600).toInt()
                    val reaminingAfterHours = it - (hours * 3600)
                    minutes = (reaminingAfterHours / 60).toInt()
                    val remainingAfterMinutes = reaminingAfterHours - (minutes * 60)
                    seconds = (remainingAfterMinutes).toInt()
                    "${if (hours < 10) "0$hours" else hours}:${if (minutes < 10) "0$minutes" else minutes}:${if (seconds < 10) "0$seconds" else seconds}"
                },
            {
                // Ticks reach the view only while connected. In other states they are dropped.
                if (status == StatusOfVpn.LEVEL_CONNECTED) view?.onTimerTick(it)
            }
        )

        initTexts()

        subscribeUi(
            languageListeners.subscribe(),
            { if (it is LanguageListeners.Events.Update) {
                System.out.println("bugServerName LanguageListeners.Events.Update")
                // Dropping the cached texts makes initTexts reload them from the database in the
                // new language.
                homeTexts = null
                initTexts()
            } }
        )

        if (preferences.banners.isNotEmpty()) {
            view?.showPromtView(true)
            view?.initBanner(preferences.banners[0])
        }

        view?.onShowStateOfSwitcherOnlyForSocialMedia(preferences.useVpnOnlyForSocialMedia)

        if (preferences.settingsFromServer.socialButtonActive) {
            view?.showSocialOnlyButton()
        } else {
            // When the server hides the social button, the social-only option is forced off here.
            preferences.useVpnOnlyForSocialMedia = preferences.settingsFromServer.socialButtonActive
        }

        val selectedServer = preferences.selectedServer
        view?.showCountry(
            id = selectedServer.id,
            name = selectedServer.countryName,
            iconName = selectedServer.iconName ?: ""
        )
    }

    override fun onClickedVpnButton() {
        // Only the fully connected and fully disconnected states react. Any other state is
        // neither, so taps are ignored there.
        if (status.isStatusConnected().or(status.isStatusDisconnected()).not()) return
        System.out.println("scheme onClickedVpnButton")
        view?.setConnection(preferences.switcherIsChecked.not())
    }

    override fun prepareToConnection() {
        val disposable = disposable
        // A request that is still running blocks a new one. This keeps one tap from producing two
        // starts.
        if (disposable?.isDisposed.getOrTrue().not()) return
        this.disposable = when (preferences.user.loggedIn) {
            true -> getDataAboutSelectedServer.perform()
            false -> {
                getDataAboutSelectedServerNoAuth.perform()
            }
        }.subscribeOn(schedulers.io)
            .observeOn(schedulers.ui)
            .subscribe(
                { it ->

                    preferences.authUser = it.authUser.toString()
                    preferences.showForVpnDisable = it.ads?.showForVpnDisable!!
                    preferences.showForVpnEnable = it.ads?.showForVpnEnable!!
                    preferences.maxDelay = it.ads?.maxDelay!!

                    preferences.selectedServer = preferences.selectedServer.copy(serverData = it)
                    preferences.prefferedProtocol = it.protocol.toString()

                    // The protocol is switched before componentProvider.vpn is used below.
                    componentProvider.changeProtocol(preferences.prefferedProtocol)

                    // A config is stored only for the "vless" protocol. Other protocols keep
                    // whatever was stored before.
                    if (preferences.prefferedProtocol == "vless") {
                        preferences.singBoxconfig = it.config.toString()
                    }

                    // In this ad mode the tunnel starts at once only if the ad already loaded.
                    // Otherwise the server data goes to the view through setRsyaLoadListener, and
                    // the start happens there.
                    if (preferences.adsTypeShow == "rsya_mediation") {
                        if (preferences.rsyaAdLoadSuccess) {
                            componentProvider.vpn.start(it)
                            showAd()
                        } else {
                            // The place is set before the listener is registered, so the later ad
                            // report carries "vpn_enable".
                            preferences.adCallPlace = "vpn_enable"
                            view?.setRsyaLoadListener(it)
                        }
                    } else {
                        componentProvider.vpn.start(it)
                    }
                },
                {
                    // Only a host lookup failure or a ServerError shows a dialog. cancelAll runs
                    // for every error.
                    if (it is UnknownHostException) prepareToShowNoInternetError(it) else if (it is ServerError) onPreparedLoadError(it)
                    view?.cancelAll()
                }
            )
    }
    private fun showAd() {
        if (preferences.showForVpnEnable == 1) {
            preferences.adCallPlace = "vpn_enable"
            view?.showInterstitial()
        }
    }

    override fun sendYandexData(data: String) {
        // The data is wrapped in literal braces. For example, "a":1 is sent as {"a":1}. The result
        // is not observed.
        sendYandexAdData.perform(AdsArg("{$data}", preferences.authUser, "yandex", preferences.adCallPlace)).subscribe()
    }

    private fun onPreparedLoadError(error: ServerError) {
        subscribeUi(db.loadData, { response ->
            view?.showErrorDialog(
                error,
                response[0].contentsAndError[error.typeError] ?: ""
            )
        })
    }

    override fun prepareToShowNoInternetError(e: Throwable) {
        subscribeUi(db.loadData, { response ->
            view?.showErrorDialog(
                e,
                response[0].contentsAndError["errors.bad_request"] ?: "",
                view?.stringNotNerwork ?: ""
            )
        })
    }

    override fun prepareToShowBottomDialogAboutVpnProfile() {
        subscribeUi(db.loadData, { response ->
            view?.showBottomDialogAboutVpnProfile(
                response[0].contentsAndError["create_vpn_profile_title"] ?: "",
                response[0].contentsAndError["create_vpn_profile_message"] ?: "",
                response[0].contentsAndError["create_vpn_profile_btn"] ?: ""
            )
        })
    }

    private fun prepareToShowBottomDialogAboutVpnLike() {
        subscribeUi(db.loadData, { response ->
            view?.showBottomSheetDialogDoYouLikeBravaDex(
                response[0].contentsAndError["ask_like_vpn_title"] ?: "",
                response[0].contentsAndError["ask_like_vpn_message"] ?: "",
                response[0].contentsAndError["ask_like_vpn_first_button"] ?: "",
                response[0].contentsAndError["ask_like_vpn_second_button"] ?: ""
            )
        })
    }

    private fun onLanguageOrThemeChangedUpdateStatusText() {
        subscribeUi(db.loadData, {
            if (status.isStatusConnected()) view?.setStatusOfConnection(
                it[0].contentsAndError["main_vpn_status_on"] ?: ""
            ) else view?.setStatusOfConnection(it[0].contentsAndError["main_vpn_status_off"] ?: "")
            // The location name wins over the text keyed by country code. Line breaks become
            // spaces so the name fits one line.
            view?.setVpnServerName(
                (it[0].locations[preferences.selectedServer.countryCode]?.name
                    ?: it[0].contentsAndError[preferences.selectedServer.countryCode]
                    ?: "").replace("\n", " ")
            )
        })
    }

    private fun initTexts() {
        // Cached texts are used only while a view is attached. Otherwise the texts are rebuilt
        // from the database.
        if (homeTexts != null && view != null) view?.initTexts(homeTexts!!)
        else initTextsNull()
    }

    private fun initTextsNull() {
        subscribeUi(db.loadData, { response ->
            val bannerCode = if (preferences.banners.isNotEmpty()) preferences.banners[0].code else ""
            val newHomeTexts = HomeVpnFragmentTexts(
                bannerText = response[0].banners[bannerCode]?.title ?: "",
                bannerSubText = response[0].banners[bannerCode]?.text ?: "",
                waitText = response[0].contentsAndError["main_vpn_connection_time"] ?: "",
                connectingBtnText = response[0].contentsAndError["main_vpn_btn_cancel"] ?: "",
                servicesBtnText = response[0].contentsAndError["proxy_server_title"] ?: "",
                cancelBtnText = response[0].contentsAndError["main_vpn_btn_cancel"] ?: "",
                questionMarkText = response[0].contentsAndError["main_social_hint_text"] ?: "",
                currentCountryName =
                response[0].locations[preferences.selectedServer.countryCode]?.name
                    ?: response[0].contentsAndError[preferences.selectedServer.countryCode] ?: "",
                statusTextOff = response[0].contentsAndError["main_vpn_status_off"] ?: ""
            )

            // The new texts go back to the fragment and are cached, so a later initTexts can skip
            // the database.
            view?.setFragmentArgTexts(newHomeTexts)
            homeTexts = newHomeTexts

            view?.initTexts(homeTexts!!)
        })
    }

    // SENDING EVENTS

    override fun sendAmplitudeBannerClicked(bannerId: Int) {
    }

    override fun sendAmplitudeCancelConnectionBtn() {
    }

    override fun sendAmplitudeSetVpnPopUpOpened() {
    }

    override fun sendAmplitudeButtonInSetVpnPopUpClicked() {
    }

    override fun sendAmplitudeAddVpnToBackgroundModePopUpOpened() {
    }

    override fun sendAmplitudeButtonInAddVpnToBackgroundModePopUpClicked() {
    }

    override fun sendAmplitudeDisableVpn() {
    }

    override fun sendAmplitudeEnableVpn() {
    }

    override fun sendAmplitudeBannerClosed(bannerId: Int) {
    }

    override fun sendAmplitudeDidYouLikePopUpYesIsClicked() {
    }

    override fun sendAmplitudeDidYouLikePopUpNoIsClicked() {
    }

    override fun sendAmplitudeDidYouLikePopUpIsOpened() {
    }

    fun sendBannerInfo(bannerId: Int, bannerAction: String) {
        subscribeUi(sendBannerInfo.perform(BannerArg(bannerId, bannerAction)), {})
    }

    override fun setVpnOnlyForSocialMedia(isChecked: Boolean) {
        preferences.useVpnOnlyForSocialMedia = isChecked
        if (status.isStatusDisconnected()) {
            return
        }
        // While not disconnected, a change of mode takes effect only through a disconnect and
        // reconnect. The timer is reset first.
        ComponentProvider.instance.preferences.lastTimer = -1
        view?.setConnection(false)
        view?.setConnection(true)
    }

    override fun addToCountNewSuccessfulConnection() {
        preferences.numberOfSuccessfulConnectionToVpn = preferences.numberOfSuccessfulConnectionToVpn + 1
        // The check is for exactly 15, so the prompt appears once as the count grows past it.
        if (preferences.numberOfSuccessfulConnectionToVpn == 15) {
            prepareToShowBottomDialogAboutVpnLike()
        }
    }

    override fun changeConnectionsStatus(isConnected: Boolean) {
        subscribeUi(db.loadData, {
            if (isConnected) view?.setStatusOfConnection(it[0].contentsAndError["main_vpn_status_on"] ?: "")
            else if (isConnected.not()) view?.setStatusOfConnection(it[0].contentsAndError["main_vpn_status_off"] ?: "")
        })
    }

    override fun prepareShowQuestionMarkBottomDialog() {
        subscribeUi(db.loadData, {
            view?.showQuestionMarkBottomDialog(
                title = it[0].contentsAndError["main_social_hint_popup_title"] ?: "",
                text = it[0].contentsAndError["main_social_hint_popup_text"] ?: "",
                btn = it[0].contentsAndError["main_social_hint_popup_btn"] ?: ""
            )
        })
    }

    override fun onCountryResult(item: Locations?, isLoadPremium: Boolean) {
        // Picking the server that is already selected does nothing.
        if (item != null && preferences.selectedServer.id == item.id) return

        // A null item means no server was chosen. It is forwarded to the activity only for the
        // premium case and ignored otherwise.
        if (isLoadPremium && item == null) {
            view?.sendIsLoadPremiumToActivity()
        } else {
            if (item == null) return
            preferences.selectedServer = item

            ComponentProvider.instance.preferences.lastTimer = -1
            onCountryChanged()
            view?.showCountry(
                id = item.id,
                name = item.countryName,
                iconName = item.iconName ?: ""
            )
        }
    }

    private fun onCountryChanged() {
        // Nothing runs while disconnected. In any other state the new server is applied by
        // disconnecting and reconnecting.
        when (status) {
            StatusOfVpn.LEVEL_NOTCONNECTED -> {

            }
            else -> {
                changeConnectionsStatus(true)
                // This switch of server also counts toward the successful-connection total.
                addToCountNewSuccessfulConnection()
                view?.setConnection(false)
                // The reconnect runs 3000 ms later on a Timer thread, not on the UI scheduler.
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        view?.setConnection(true)
                    }
                }, 3000)
            }
        }
    }

    override fun onChecked() {
        preferences.lastTimer = -1
        if (status.isStatusDisconnected()) {
            onClickedVpnButton()
        }
    }

    override fun onUnchecked() {
        preferences.lastTimer = -1
        if (status.isStatusConnected()) {
            view?.setConnection(false)
        }
    }

    /**
     * Only LEVEL_NOTCONNECTED counts as disconnected. In-between states match neither helper.
     */
    private fun StatusOfVpn.isStatusDisconnected(): Boolean {
        return this == StatusOfVpn.LEVEL_NOTCONNECTED
    }

    private fun StatusOfVpn.isStatusConnected(): Boolean {
        return this == StatusOfVpn.LEVEL_CONNECTED
    }
}
