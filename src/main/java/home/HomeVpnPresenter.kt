/*
 * Drives the home VPN screen: on create it subscribes to the VPN status, connection-time and
 * update streams, loads the screen texts and pushes the saved banner, social-only flag and
 * selected country into the view. Connecting runs from connectVpn, which fetches the selected or
 * default server off the main thread and hands the result to handler 8, or an error to handler 9,
 * while applyServerData stores the server's settings and starts the tunnel. The vpnStatus field is
 * shared state: the switch, social-only and country handlers all branch on it. Text-dependent
 * dialogs first read the language strings from locationRepository and then pass them to a handler.
 */
package home

import app.prefs.AppComponent
import app.prefs.VpnConnection
import app.rx.store.DataRepository
import app.ui.workfree.ConnectionStatusTexts
import com.bravadex.app.base.ui.ActionDispatcher
import com.bravadex.domain.data.args.AdsArg
import com.bravadex.domain.data.args.BannerArg
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.server.Locations
import com.bravadex.domain.data.server.SelectedVpnServerData
import com.bravadex.domain.model.StatusOfVpn
import com.bravadex.domain.model.textsOfUi.HomeVpnFragmentTexts
import com.bravadex.domain.util.getOrTrue
import io.reactivex.disposables.Disposable
import presentation.BasePresenter
import java.util.Timer
import java.util.TimerTask

/**
 * homeTexts seeds the texts cache; passing null makes the first ensureTexts load them from the
 * database.
 */
class HomeVpnPresenter(homeTexts: HomeVpnFragmentTexts?) :
    BasePresenter<HomeVpnContract.HomeVpnScreen>(), HomeVpnContract.HomeVpnView {

    /**
     * Created on first access and then reused by every subscription that needs translated strings.
     */
    val locationRepository: DataRepository<LanguageStrings> by lazy { component.translationsSource.getLanguageStrings() }

    /**
     * The getter reads component.vpn again on each access rather than keeping a copy.
     */
    val vpnConnection: VpnConnection get() = component.vpn

    var texts: HomeVpnFragmentTexts? = homeTexts

    /**
     * Holds the live server-fetch subscription, so connectVpn can refuse to start a second fetch
     * while one is running.
     */
    private var disposable: Disposable? = null

    /**
     * Only LEVEL_CONNECTED and LEVEL_NOTCONNECTED count as settled states here; any other value is
     * treated as a transition.
     */
    var vpnStatus: StatusOfVpn = StatusOfVpn.LEVEL_NOTCONNECTED
    var isFirstLaunch: Boolean = true
    var autoDisconnect: Boolean = false

    override fun onCreate() {
        // The first emitted state only restores the screen (HomeVpnActionHandler 2). It may
        // auto-connect and mark an existing connection as restored. Every later emission goes to
        // setStatus instead.
        subscribeObservableDefaults(vpnConnection.observeStatus(), HomeVpnActionHandler(this, 2))
        // The value is treated as seconds and formatted as hh:mm:ss (HomeVpnActionHandler 3);
        // ticks reach the view only while connected (HomeVpnActionHandler 4).
        subscribeObservableDefaults(
            vpnConnection.observeConnectionTime().map(HomeVpnActionHandler(this, 3)::invoke),
            HomeVpnActionHandler(this, 4)
        )

        ensureTexts()

        // Dropping the cached texts makes ensureTexts reload them from the database in the new
        // language.
        subscribeObservableDefaults(component.scheduler.observeUpdates(), HomeVpnActionHandler(this, 5))

        // Only the first banner is shown; with an empty list the promo view is left untouched.
        if (prefs.banners.isNotEmpty()) {
            view?.showPromtView(true)
            view?.initBanner(prefs.banners[0])
        }

        view?.onShowStateOfSwitcherOnlyForSocialMedia(prefs.isOnlySocialMedia)

        // When the social button is off, socialButtonActive is false, so the stored social-only
        // choice is reset to false.
        if (prefs.mainSettings.socialButtonActive) {
            view?.showSocialOnlyButton()
        } else {
            prefs.setOnlySocialMedia(prefs.mainSettings.socialButtonActive)
        }

        // A null icon name is passed on as an empty string.
        val selectedServer = prefs.selectedServer
        view?.showCountry(
            selectedServer.id,
            selectedServer.countryName,
            selectedServer.iconName ?: ""
        )
    }

    override fun onSwitchClicked() {
        // Clicks during a transition are ignored; a settled click asks for the opposite of the
        // saved switcher state, so a saved true becomes setConnection(false).
        if (vpnStatus.isStatusConnected().or(vpnStatus.isStatusDisconnected()).not()) return
        view?.setConnection(prefs.isSwitcherChecked.not())
    }

    override fun connectVpn() {
        val disposable = disposable
        // A subscription that is not yet disposed means a fetch is still in flight, so the call
        // returns without starting another.
        if (disposable?.isDisposed.getOrTrue().not()) return
        // Logged-in users fetch their selected server and others the default one; the request runs
        // on the io scheduler and its result comes back on the main scheduler.
        this.disposable = when (prefs.user.loggedIn) {
            true -> component.serverInfo.fetchSelectedServer().get()
            false -> {
                component.serverInfo.fetchDefaultServer().get()
            }
        }.subscribeOn(component.config.io)
            .observeOn(component.config.mainScheduler)
            .subscribe(HomeVpnActionHandler(this, 8)::invoke, HomeVpnActionHandler(this, 9)::invoke)
    }

    /**
     * Saves the server's session values and ad settings, then starts the tunnel at once, or, in
     * the rsya_mediation ad mode with no ad loaded yet, through the view's setRsyaLoadListener.
     */
    fun applyServerData(it: SelectedVpnServerData) {
        prefs.setEmail(it.authUser.toString())
        // Only an autoDisconnect of exactly 1 turns the 24-hour countdown on.
        prefs.setReviewShown(it.autoDisconnect == 1)
        // Without an ads block, each ad setting is stored as 0.
        prefs.setLastErrorCode(it.ads?.showForVpnDisable ?: 0)
        prefs.setShowAdOnConnect(it.ads?.showForVpnEnable ?: 0)
        prefs.setMaxDelay(it.ads?.maxDelay ?: 0)

        // The stored server is replaced by a copy carrying the fresh server data, so its id, name
        // and icon stay the same.
        prefs.setLocations(prefs.selectedServer.copy(vpnServerData = it))

        if (prefs.profileImageUrl == "rsya_mediation") {
            if (prefs.isRsyaLoaded) {
                vpnConnection.connect(it)
                showAd()
            } else {
                prefs.setReferralCode("vpn_enable")
                view?.setRsyaLoadListener(it)
            }
        } else {
            vpnConnection.connect(it)
        }
    }

    private fun showAd() {
        // Only a value of exactly 1 shows the interstitial, and the referral code is set before
        // the view is asked.
        if (prefs.showAdOnConnect == 1) {
            prefs.setReferralCode("vpn_enable")
            view?.showInterstitial()
        }
    }

    override fun sendLog(data: String) {
        // The template wraps the data in braces, so a value of "a":1 is sent as {"a":1}.
        component.serverInfo.sendAdsEvent().handle(AdsArg("{$data}", prefs.displayName, "yandex", prefs.promoCode)).subscribe()
    }

    override fun showLoadError(error: Throwable) {
        // Error text needs translated strings, so they are read first and then passed with the
        // error to ActionDispatcher.
        subscribeSingleDefaults(locationRepository.observeItems(), ActionDispatcher(6, this, error))
    }

    override fun onVpnPermissionRequired() {
        subscribeSingleDefaults(locationRepository.observeItems(), HomeVpnActionHandler(this, 0))
    }

    private fun prepareToShowBottomDialogAboutVpnLike() {
        subscribeSingleDefaults(locationRepository.observeItems(), HomeVpnActionHandler(this, 7))
    }

    fun ensureTexts() {
        // Cached texts are used only while a view is attached. Otherwise the texts are rebuilt
        // from the database (HomeVpnActionHandler 6), sent back to the fragment and cached, so a
        // later ensureTexts can skip the database.
        if (texts != null && view != null) view?.initTexts(texts!!)
        else subscribeSingleDefaults(locationRepository.observeItems(), HomeVpnActionHandler(this, 6))
    }

    // SENDING EVENTS

    fun sendAmplitudeBannerClicked(bannerId: Int) {
    }

    fun sendAmplitudeCancelConnectionBtn() {
    }

    fun sendAmplitudeSetVpnPopUpOpened() {
    }

    fun sendAmplitudeButtonInSetVpnPopUpClicked() {
    }

    fun sendAmplitudeAddVpnToBackgroundModePopUpOpened() {
    }

    fun sendAmplitudeButtonInAddVpnToBackgroundModePopUpClicked() {
    }

    fun sendAmplitudeDisableVpn() {
    }

    fun sendAmplitudeEnableVpn() {
    }

    fun sendAmplitudeBannerClosed(bannerId: Int) {
    }

    fun sendAmplitudeDidYouLikePopUpYesIsClicked() {
    }

    fun sendAmplitudeDidYouLikePopUpNoIsClicked() {
    }

    fun sendAmplitudeDidYouLikePopUpIsOpened() {
    }

    fun sendBannerAction(bannerId: Int, bannerAction: String) {
        // The empty callback discards the server's reply.
        subscribeSingleDefaults(component.serverInfo.sendBannerClick().handle(BannerArg(bannerId, bannerAction))) {}
    }

    /**
     * The choice is always saved; when not disconnected, the traffic counter is reset and the
     * tunnel is switched off and on again.
     */
    override fun onSocialOnlyChanged(isChecked: Boolean) {
        prefs.setOnlySocialMedia(isChecked)
        if (vpnStatus.isStatusDisconnected()) {
            return
        }
        AppComponent.instance.apiClient.setTrafficUsed(-1)
        view?.setConnection(false)
        view?.setConnection(true)
    }

    override fun onConnected() {
        // The dialog is prepared only when the count equals exactly 15, so it does not return on
        // the 16th or any later connection.
        prefs.setSuccessfulConnectionCount(prefs.successfulConnectionCount + 1)
        if (prefs.successfulConnectionCount == 15) {
            prepareToShowBottomDialogAboutVpnLike()
        }
    }

    override fun setConnectedState(isConnected: Boolean) {
        subscribeSingleDefaults(locationRepository.observeItems(), ConnectionStatusTexts(isConnected, this))
    }

    override fun onQuestionMarkClicked() {
        subscribeSingleDefaults(locationRepository.observeItems(), HomeVpnActionHandler(this, 1))
    }

    override fun onLocationSelected(item: Locations?, isLoadPremium: Boolean) {
        // Choosing the server that is already selected does nothing.
        if (item != null && prefs.selectedServer.id == item.id) return

        // A null item with isLoadPremium forwards a premium request, and a null item without it is
        // ignored.
        if (isLoadPremium && item == null) {
            view?.sendIsLoadPremiumToActivity()
        } else {
            if (item == null) return
            // The new location is saved and the traffic counter reset before onCountryChanged acts
            // on the current status.
            prefs.setLocations(item)

            AppComponent.instance.apiClient.setTrafficUsed(-1)
            onCountryChanged()
            view?.showCountry(
                item.id,
                item.countryName,
                item.iconName ?: ""
            )
        }
    }

    private fun onCountryChanged() {
        // When not connected, only the selection changes; in any other status, including
        // transitions, the screen is marked connected, the connection is counted, the switch is
        // turned off, and ConnectionTimeoutTask runs 3000 ms later on the Timer's own thread.
        when (vpnStatus) {
            StatusOfVpn.LEVEL_NOTCONNECTED -> {

            }
            else -> {
                setConnectedState(true)
                onConnected()
                view?.setConnection(false)
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        try {
                            ConnectionTimeoutTask(this@HomeVpnPresenter).run()
                        } finally {
                            // Cancelling in finally stops the one-shot Timer's thread even if the
                            // task throws.
                            timer.cancel()
                        }
                    }
                }, 3000)
            }
        }
    }

    override fun onSwitchCompleted() {
        prefs.setTrafficUsed(-1)
        // When connected or in transition, completing the swipe only resets the traffic counter.
        if (vpnStatus.isStatusDisconnected()) {
            onSwitchClicked()
        }
    }

    /** The knob was swiped over from the off side (the switch's touch listener calls onCancel). */
    override fun onSwitchCancelled() {
        prefs.setTrafficUsed(-1)
        // When connected, the tunnel is switched off; when disconnected, this acts like a click;
        // during a transition, only the counter is reset.
        if (vpnStatus.isStatusConnected()) {
            view?.setConnection(false)
        } else if (vpnStatus.isStatusDisconnected()) {
            onSwitchClicked()
        }
    }

    /**
     * Both helpers test for one exact enum value, which is why a transitional status passes
     * neither.
     */
    private fun StatusOfVpn.isStatusDisconnected(): Boolean {
        return this == StatusOfVpn.LEVEL_NOTCONNECTED
    }

    private fun StatusOfVpn.isStatusConnected(): Boolean {
        return this == StatusOfVpn.LEVEL_CONNECTED
    }
}
