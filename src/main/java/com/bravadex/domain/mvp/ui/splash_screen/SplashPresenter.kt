/*
 * Runs the splash start-up: it requests main.info, copies the response into prefs, refreshes the
 * language file when its version changed, and then picks the update dialog, the forced update
 * dialog or the normal finish. If main.info fails, recovery runs in a fixed order: retry once
 * without the proxy, then move through candidate API hosts, then fetch extra hosts from remote
 * config at most once per session. Only after all of that is the error shown. The session flags
 * and triedHosts tie this chain together, so each step runs once and every path ends in either
 * onMainInfoLoaded or an error screen.
 */
package com.bravadex.domain.mvp.ui.splash_screen

import com.google.gson.JsonObject
import com.bravadex.domain.ads.AdModeManager
import com.bravadex.domain.api.ApiDomainResolver
import com.bravadex.domain.data.args.LanguageArg
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.error.ServerError
import com.bravadex.domain.data.server.AllLinks
import com.bravadex.domain.data.server.LangResponse
import com.bravadex.domain.data.server.Language
import com.bravadex.domain.data.server.MainInfoResponse
import com.bravadex.domain.model.textsOfUi.HomeVpnFragmentTexts
import com.bravadex.domain.api.ApiServiceLocator
import com.bravadex.domain.telemetry.Telemetry
import app.prefs.AppComponent
import app.registration.LocationsComparator
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Ref
import java.net.UnknownHostException
import presentation.BasePresenter
import com.bravadex.domain.mvp.ui.splash_screen.SplashContract.SplashPresenter as SplashPresenterContract
import com.bravadex.domain.mvp.ui.splash_screen.SplashContract.SplashView

/**
 * Holds per-session fallback state, so one instance should serve one splash run; a new instance
 * starts the whole recovery chain over.
 */
class SplashPresenter : BasePresenter<SplashView>(), SplashPresenterContract {

    /**
     * Cached by loadMainInfo, so later calls skip reading the strings again.
     */
    lateinit var homeTexts: HomeVpnFragmentTexts

    /** Ошибка исходного сбоя — её репортим, если fallback не помог. */
    private var lastError: Throwable? = null
    /** Запрос remote config за хостами уже отправлялся в этой сессии. */
    private var remoteConfigRequested = false
    /** main.info получен через резервный хост — домен из apiDomains заново не выбираем. */
    private var mainInfoLoaded = false
    /** Прокси уже отключили после сбоя main.info. */
    private var proxyDisabled = false

    /**
     * Used only for the first request (and the retry without proxy), tagged "splash".
     */
    private val mainInfoInteractor by lazy { component.serverInfo.fetchMainInfo() }
    /**
     * A separate instance for host-fallback requests, tagged "splash_fallback", so those requests
     * are counted apart from the first one.
     */
    private val fallbackMainInfoInteractor by lazy { component.serverInfo.fetchMainInfo() }

    /** Хосты, которые уже попробовали в сессии — чтобы не крутить один домен дважды. */
    private val triedHosts = mutableSetOf<String>()
    /** Первый упавший хост: с него стартовала цепочка fallback'а. */
    private var currentHost: String = ""
    /** Хосты, полученные из remote config, — добавляются к кандидатам для fallback'а. */
    var fallbackHosts: List<String> = emptyList()

    private val appsInteractor by lazy { component.serverInfo.sendHeartbeat() }
    val languageInteractor by lazy { component.serverInfo.fetchLanguage() }
    private val stringsInteractor by lazy { component.translationsSource.getLanguageStrings() }

    /**
     * Reached both from the first request and from a successful fallback. Writes prefs first and
     * then starts the language step, so checkAppUpdate and the dialogs always read fresh prefs.
     */
    fun onMainInfoLoaded(response: MainInfoResponse) {
        prefs.setBanners(response.banners)
        prefs.setNotificationsEnabled(response.premium.showSpecialOffer)
        prefs.setSettingsFromServer(response.settings)
        val user = response.user
        if (user != null) {
            val savedUser = prefs.user
            // Сохранённые данные пользователя важнее пришедших с сервера
            var id = savedUser.id ?: ""
            if (id.isEmpty()) {
                id = user.id ?: ""
            }
            var token = savedUser.token ?: ""
            if (token.isEmpty()) {
                token = user.token ?: ""
            }
            var email = savedUser.email ?: ""
            if (email.isEmpty()) {
                email = user.email ?: ""
            }
            // Once loggedIn is true it stays true; a non-empty server token can also turn it on.
            val loggedIn = savedUser.loggedIn || (user.token ?: "").isNotEmpty()
            // The merged values go into copy by position, so the order of the parameters in the
            // user type matters.
            prefs.setUser(user.copy(id, loggedIn, token, email))
        }
        prefs.setPremium(response.premium)
        prefs.setConnectionMode(response.tasks.review.status)
        prefs.setUserLevel(response.tasks.share.status)
        prefs.setTermsUrl(response.tasks.share.storiesImg)
        prefs.setCountryCode(response.tasks.share.fbImg)
        prefs.setUserAgent(response.tasks.share.twImg)
        prefs.setProtocol(response.settings.protocols)
        // When user or yaSubCancel is missing, toString on the null gives the text "null".
        prefs.setCurrentServerName(response.user?.yaSubCancel.toString())
        prefs.setLanguage(response.ads?.settings?.rsyaMediation?.rsyaBlockId ?: "")
        prefs.setLastError(response.ads?.settings?.cascadeAdmobRsya?.admobBlockId ?: "")
        prefs.setPhone(response.ads?.typeShow ?: "none")
        prefs.setLoggedIn(response.settings.showAdsOldUser)
        prefs.setPinEnabled(response.settings.showAdsNewUser)
        prefs.setProfileImageUrl(response.settings.yooApiToken)
        prefs.setTimezone(response.settings.yooApiShopId)
        prefs.setNotificationCount(response.settings.logvlesserror)
        val serverIpKey = response.serverIpKey
        if (serverIpKey != null) {
            // A blank key is treated like a missing one, so an earlier stored serverIpKey is kept.
            val key = if (serverIpKey.isNotBlank()) serverIpKey else null
            if (key != null) {
                prefs.setProtocolName(key)
            }
        }
        val apiDomains = response.apiDomains
        if (!apiDomains.isNullOrEmpty()) {
            prefs.setExcludedDomains(apiDomains)
            // After a fallback succeeded, the host that worked stays in place instead of being
            // replaced by pickDomain's choice.
            if (!mainInfoLoaded) {
                val domain = ApiDomainResolver.pickNewDomain(
                    apiDomains,
                    ApiDomainResolver.currentApiUrl(),
                    prefs.protocolName,
                    prefs.phone,
                    prefs.lastSyncTime,
                    System.currentTimeMillis(),
                )
                if (domain != null) {
                    ApiDomainResolver.setActiveHost(domain)
                }
            }
        }
        val sendMessageTopic = response.sendMessageTopic
        if (sendMessageTopic != null) {
            prefs.setSendMessageTopics(sendMessageTopic.toMutableList())
        }
        val locationsList = response.locations_list
        if (locationsList != null) {
            prefs.setLocationList(locationsList.sortedWith(LocationsComparator()).toMutableList())
        }
        val shareLink = response.user?.friends?.shareLink ?: ""
        prefs.setAllLinks(AllLinks(
            shareLink,
            response.premiumTermsOfUseLink ?: "",
            response.privacyPolicyLink ?: "",
            response.termsOfUseLink ?: "",
            response.faqLink ?: "",
        ))
        // The server language is only the first default; a code the user already chose is never
        // overwritten.
        if (prefs.getTimezone().isEmpty()) {
            prefs.setSupportUrl(response.language?.lang ?: "")
        }
        prefs.setLanguages((response.language?.availableList ?: emptyList()).toMutableList())
        val language = response.language
        // The language file is downloaded only when versions differ or language is missing. Saved
        // 5 and lastLangVer 5 goes straight to checkAppUpdate; saved 4 downloads first.
        if (language != null && prefs.priority == language.lastLangVer) {
            checkAppUpdate(response)
        } else {
            // With no language block, lastLangVer comes from a default Language().
            val newLanguage = response.language ?: Language()
            val interactor = languageInteractor
            Telemetry.getInstance()?.setStep("get.langfile")
            subscribeRequest(
                interactor.handle(LanguageArg(prefs.getTimezone())),
                { langResponse -> loadLanguageStrings(langResponse, newLanguage.lastLangVer, response) },
                { checkAppUpdate(response) },
            )
        }
        for ((key, value) in response.events) {
            // Events with the value "false" or an empty value are not logged.
            if (value != "false" && value.isNotEmpty()) {
                view?.showDialog(key, value)
            }
        }
        for ((key, value) in response.userProperty) {
            if (key == "device_base_id") {
                view?.showVpnStatus(value)
            }
        }
        // runCatching turns the NullPointerException from !! on a missing needApps into false.
        val needApps = runCatching { response.settings.needApps!! == 1 }.getOrDefault(false)
        if (needApps) {
            subscribeRequest(appsInteractor.get(), {}, {})
        }
        if (AdModeManager.isYandexReady) {
            view?.showSplash()
        }
    }

    /**
     * Builds LanguageStrings from the download, saves the version, and calls checkAppUpdate only
     * after the database save finishes.
     */
    fun loadLanguageStrings(response: LangResponse, langVersion: Int, mainInfo: MainInfoResponse) {
        val contents = response.data.contents
        var texts: Map<String, String>? = if (contents != null) {
            // Map plus lets errors win on duplicate keys. When contents is null, errors are
            // dropped too and contents becomes empty.
            contents + (response.data.errors ?: emptyMap())
        } else {
            null
        }
        val strings = LanguageStrings(
            contentsAndError = texts ?: emptyMap(),
            locations = response.data.locations ?: emptyMap(),
            ticketTopic = response.data.ticketTopics ?: emptyMap(),
            promocode = response.data.promocode ?: emptyMap(),
            banners = response.data.banners ?: emptyMap(),
        )
        if (texts == null) {
            texts = emptyMap()
        }
        // Автолокация ещё не сохранена — подставляем тексты из языкового файла
        if (prefs.selectedServer.id == 0) {
            val autoLocation = prefs.selectedServer
            prefs.setLocations(
                autoLocation.copy(
                    countryCode = "locations_very_fast_location",
                    countryName = texts["locations_auto_servers"] ?: "",
                    cityName = texts["locations_very_fast_location"] ?: "",
                )
            )
        }
        prefs.setStatusBar(response.data.statusbar)
        // The version is stored before the strings are saved, so a save that fails still counts
        // this version as loaded.
        prefs.setTimeout(langVersion)
        subscribeSingle(stringsInteractor.replaceAll(listOf(strings)), { checkAppUpdate(mainInfo) })
    }

    /**
     * Because the first branch requires needUpdateForce to be false, a forced update always wins
     * over needUpdate. If neither flag is set, the splash finishes.
     */
    fun checkAppUpdate(response: MainInfoResponse) {
        if (response.settings.needUpdate && !response.settings.needUpdateForce) {
            Telemetry.getInstance()?.markMainShown("update_dialog")
            subscribeSingle(stringsInteractor.observeItems(), SplashPopupHandler(this, response, 0))
        } else if (response.settings.needUpdateForce) {
            Telemetry.getInstance()?.markMainShown("update_force")
            subscribeSingle(stringsInteractor.observeItems(), SplashStepHandler(this, 0))
        } else {
            subscribeSingle(stringsInteractor.observeItems(), SplashStepHandler(this, 3))
        }
    }

    /**
     * On the first call it builds homeTexts from stored strings and the first banner's code (""
     * when there are no banners). Later calls reuse that cache.
     */
    override fun loadMainInfo() {
        if (::homeTexts.isInitialized) {
            view?.showMainScreen(homeTexts)
        } else {
            var bannerCode = ""
            if (prefs.banners.isNotEmpty()) {
                bannerCode = prefs.banners[0].code
            }
            subscribeSingle(stringsInteractor.observeItems(), HomeTextsBuilder(Ref.ObjectRef<Any?>().apply { element = bannerCode }, this))
        }
    }

    fun showError(message: String) {
        view?.showErrorDialog(Throwable(message))
    }

    /**
     * A non-empty token is stored as the display name before main.info is requested again.
     */
    override fun showLoadError(token: String) {
        Telemetry.getInstance()?.setStep("splash")
        if (token.isNotEmpty()) {
            prefs.setDisplayName(token)
        }
        sendMainInfoReq()
    }

    /**
     * Запрашиваем main.info
     */
    private fun sendMainInfoReq() {
        subscribeRequest(
            mainInfoInteractor.resolve("splash"),
            { response -> onMainInfoLoaded(response) },
            { error -> onMainInfoError(error) },
        )
    }

    /**
     * Loads stored strings so the error dialog can be shown in the user's language.
     */
    fun showErrorDialog2(element: Throwable) {
        subscribeSingle(stringsInteractor.observeItems(), SplashResultHandler(this, element, 1))
    }

    override fun onCreate() {
        // The splash is the first screen of a start, so it arms the startup trace.
        Telemetry.getInstance()?.markUiShown("splash")
        view?.initListeners()
    }

    override fun handleMainInfo(mainInfo: MainInfoResponse) = onMainInfoLoaded(mainInfo)

    /**
     * The policy screen was confirmed: it is not asked again, and the start-up goes on to the
     * next screen.
     */
    fun onResultOk() {
        prefs.setShowPolicy(false)
        subscribeSingle(stringsInteractor.observeItems(), SplashStepHandler(this, 3))
    }

    /**
     * The push token could not be had: main.info is requested without it.
     */
    fun onResultError(token: String) = showLoadError(token)

    /**
     * Also called again for fallback and remote-config failures, so the session flags are what
     * stop it from looping forever.
     */
    fun onMainInfoError(element: Throwable) {
        // Сначала пробуем повторить запрос без прокси
        if (prefs.proxySettings.isEnable && !proxyDisabled) {
            // Set before the retry, so a second failure moves on to the host fallback instead of
            // toggling the proxy again.
            proxyDisabled = true
            // Stores a copy whose first constructor argument is false and pushes it to ApiClient
            // before the retry.
            prefs.setProxySettings(prefs.proxySettings.copy(false))
            ApiServiceLocator.clientApi.setSettings(prefs.proxySettings)
            sendMainInfoReq()
            return
        }
        // Only network errors try other hosts. tryNextHost returns true when a new request is
        // already in flight.
        if (ApiDomainResolver.isIoException(element) && tryNextHost(element)) {
            return
        }
        var error = element
        // A non-empty triedHosts means a fallback was started, so its telemetry step is closed as
        // failed together with the count of hosts tried.
        if (triedHosts.isNotEmpty()) {
            val telemetry = Telemetry.getInstance()
            if (telemetry != null) {
                val message = element.toString()
                val extra = JsonObject()
                extra.addProperty("tried", triedHosts.size)
                telemetry.record(HOST_FALLBACK, false, message, extra)
            }
            if (ApiDomainResolver.isIoException(element)) {
                // Все хосты исчерпаны — возвращаем исходный и репортим первую ошибку
                ApiDomainResolver.setActiveHost(currentHost)
                // The first failure is reported instead of the last fallback failure. The dialog
                // choice below still looks at the type of the latest error.
                error = lastError ?: element
            }
        }
        Telemetry.getInstance()?.fail("load.main", error)
        if (element is UnknownHostException) {
            // The dialog waits until the VPN state observable emits before it is shown.
            AppComponent.instance.vpn.observeStatus().take(1).subscribe { showErrorDialog2(error) }
        } else if (element is ServerError) {
            subscribeSingle(stringsInteractor.observeItems(), SplashResultHandler(this, element, 1))
        } else if (element is SocketTimeoutException) {
            AppComponent.instance.vpn.observeStatus().take(1).subscribe { view?.showErrorDialog(element) }
        } else {
            showError("Server error")
        }
    }

    /**
     * The user chose to skip an optional update; the response itself is not used.
     */
    fun continueWithoutUpdate(item: MainInfoResponse) {
        subscribeSingle(stringsInteractor.observeItems(), SplashStepHandler(this, 3))
    }

    /**
     * Returns true when it started another request (a host attempt or a remote-config load), and
     * false when nothing is left to try.
     */
    fun tryNextHost(error: Throwable): Boolean {
        val host = ApiDomainResolver.currentApiUrl()
        val isFirstAttempt = triedHosts.isEmpty()
        // Only the first failure records the starting host, the original error and the failed
        // domain with its time, which pickDomain can use on a later response.
        if (isFirstAttempt) {
            currentHost = host
            lastError = error
            prefs.setFcmToken(ApiDomainResolver.hostKeyOf(host) ?: "")
            prefs.setLastSyncTime(System.currentTimeMillis())
            Telemetry.getInstance()?.setStep(HOST_FALLBACK)
        }
        triedHosts.add(host)
        // The tried set is passed along with the candidates and only the first result is used. If
        // A fails and B is next, B's failure adds B and asks again.
        val nextHost = ApiDomainResolver.mergeDomainCandidates(
            host,
            prefs.protocolName,
            prefs.apiDomains,
            listOf(component.defaultApiUrl) + component.languageCodes + fallbackHosts,
            triedHosts,
        ).firstOrNull()
        if (nextHost != null) {
            ApiDomainResolver.setActiveHost(nextHost)
            subscribeRequest(
                fallbackMainInfoInteractor.resolve("splash_fallback"),
                { response ->
                    mainInfoLoaded = true
                    val telemetry = Telemetry.getInstance()
                    if (telemetry != null) {
                        val extra = JsonObject()
                        extra.addProperty("host", ApiDomainResolver.hostPortOf(ApiDomainResolver.currentApiUrl()))
                        extra.addProperty("tried", triedHosts.size)
                        telemetry.record(HOST_FALLBACK, true, extra = extra)
                    }
                    onMainInfoLoaded(response)
                },
                { e -> onMainInfoError(e) },
            )
            return true
        }
        // Кандидаты кончились — не чаще раза в 10 минут запрашиваем хосты из remote config
        val now = System.currentTimeMillis()
        // remoteConfigRequested limits this to once per session, and the saved time adds 600000 ms
        // (10 minutes) across sessions. Last load at 0 and now at 599999 is skipped.
        if (!remoteConfigRequested && now - prefs.expirationTime >= 600000L) {
            remoteConfigRequested = true
            prefs.expirationTime = now
            Telemetry.getInstance()?.setStep("rc")
            subscribeSingle(component.serverNameSource.loadServerNames(), { hosts ->
                fallbackHosts = hosts
                // Starts the error path again with the original error, so tryNextHost now sees the
                // new fallbackHosts. If it is still empty, the flag makes this call return false.
                onMainInfoError(error)
            })
            return true
        }
        return false
    }

    companion object {
        /**
         * Telemetry step name shared by startStep in tryNextHost and both endStep calls.
         */
        const val HOST_FALLBACK = "host_fallback"
    }
}
