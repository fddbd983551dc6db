/*
 * The app's stored settings and session values as SharedPrefsAppSettings keeps them: each value
 * is read through a property and written through its own setter, and clearSession and clearCache
 * reset what is stored.
 */
package app.prefs

import com.bravadex.domain.data.server.AllLinks
import com.bravadex.domain.data.server.Banner
import com.bravadex.domain.data.server.LanguageName
import com.bravadex.domain.data.server.Locations
import com.bravadex.domain.data.server.Premium
import com.bravadex.domain.data.server.Protocol
import com.bravadex.domain.data.server.SendMessageTopic
import com.bravadex.domain.data.server.SettingsMainResponse
import com.bravadex.domain.data.server.StatusBar
import com.bravadex.domain.data.server.User
import com.bravadex.domain.model.ProxySettings
import com.bravadex.domain.model.SplitSystemItem

/**
 * Apart from expirationTime, every property here is read-only through this interface, so callers
 * change a value only through its separate set function, and several of those names differ from
 * the property they write.
 */
interface AppSettings {
    val token: String
    /**
     * Read back as a read-only List, while setSplitAllowedApps takes a MutableList;
     * splitExcludedApps is MutableList both ways.
     */
    val splitAllowedApps: List<SplitSystemItem>
    /**
     * versionCode, port, userName, apiDomains, promoCode, privacyUrl, isSubscribed, isWifiOnly,
     * newPushUrl and isFirstLaunch have no setter in this interface, so callers can only read them
     * through it.
     */
    val versionCode: Int
    fun setLoggedIn(loggedIn: Boolean)
    /**
     * Written by setLocations, whose parameter is also named selectedServer; the interface
     * declares no setSelectedServer.
     */
    val selectedServer: Locations
    val isLoggedIn: Boolean
    val refreshToken: String
    fun setToken(token: String)
    fun setRefreshToken(token: String)
    /**
     * An Int, not a Boolean, and setShowAdOnConnect takes an Int too, so callers pass a number
     * even though that setter's parameter is named show.
     */
    val showAdOnConnect: Int
    val connectChain: String
    val port: Int
    val isCasLoaded: Boolean
    val email: String
    fun setPromptOfFreeVpnVisible(visible: Boolean)
    /**
     * The only var here, so it is the one value callers can assign directly.
     */
    var expirationTime: Long
    fun setShowAdOnConnect(show: Int)
    val isUserPaused: Boolean
    fun setBanners(banners: List<Banner>)
    val phone: String
    val premium: Premium
    /**
     * The declared type is MutableList, as with splitExcludedApps and locationList, so callers can
     * change the list they get; whether that reaches the stored value is up to the implementing
     * class.
     */
    val languages: MutableList<LanguageName>
    fun clearSession()
    fun clearCache()
    /**
     * The interface declares no reader for the device id, pending pay order, user agent, FCM
     * token, notification count or flag, free VPN prompt, verified flag or excluded domains, so
     * these can be written through AppSettings but not read back through it.
     */
    fun setDeviceId(deviceId: String)
    val splitExcludedApps: MutableList<SplitSystemItem>
    fun setEmail(email: String)
    val allLinks: AllLinks
    /**
     * Apart from mainSettings, the only member typed SettingsMainResponse; the interface declares
     * no setMainSettings.
     */
    fun setSettingsFromServer(settings: SettingsMainResponse)
    fun setPhone(phone: String)
    fun setPendingPayOrder(orderId: String)
    val mainSettings: SettingsMainResponse
    val isAdmobLoaded: Boolean
    fun setUserPaused(paused: Boolean)
    fun setLanguage(languageCode: String)
    val connectionMode: Int
    val userName: String
    fun setCountryCode(countryCode: String)
    fun setSuccessfulConnectionCount(count: Int)
    val isMainOkHttp: Boolean
    /**
     * Separate from isFirstStart, which setFirstStart writes; nothing here writes isFirstLaunch.
     */
    val isFirstLaunch: Boolean
    fun setCurrentServerName(name: String)
    fun setProtocolName(protocolName: String)
    fun setLastSyncTime(presentTime: Long)
    fun setMaxDelay(seconds: Int)
    val language: String
    val protocol: Protocol
    fun setExcludedDomains(domains: List<String>)
    val countryCode: String
    fun setAllAppsSelected(selected: Boolean)
    fun setConnectionMode(mode: Int)
    fun setSortOrder(order: Int)
    val isYandexAdMode: Boolean
    fun setProtocol(protocol: Protocol)
    val apiDomains: List<String>
    val baseUrl: String
    fun setBaseUrl(url: String)
    fun setLanguages(languages: MutableList<LanguageName>)
    fun setNotificationsEnabled(enabled: Boolean)
    fun setUserLevel(userLevel: Int)
    val currentServerName: String
    val proxySettings: ProxySettings
    fun setOnlySocialMedia(only: Boolean)
    fun setFirstStart(firstStart: Boolean)
    fun setLocations(selectedServer: Locations)
    val isTrialUsed: Boolean
    val protocolName: String
    val isAdsEnabled: Boolean
    val appVersion: String
    fun setTrialUsed(used: Boolean)
    /**
     * Takes the Premium read back through premium; its parameter shares the name selectedServer
     * with setLocations but holds a different value.
     */
    fun setPremium(selectedServer: Premium)
    fun setAppVersion(version: String)
    fun setReferralCode(code: String)
    fun setSingBoxConfig(config: String)
    fun setProxySettings(settings: ProxySettings)
    val sortOrder: Int
    fun setAdsEnabled(enabled: Boolean)
    fun setUser(user: User)
    val referralCode: String
    val promoCode: String
    val isSwitcherChecked: Boolean
    /**
     * Takes an Int, while lastError is a String written by setLastError; the code has no getter
     * here.
     */
    fun setLastErrorCode(errorCode: Int)
    fun setCasLoaded(loaded: Boolean)
    fun setSupportUrl(url: String)
    val userLevel: Int
    val supportUrl: String
    val privacyUrl: String
    val isSubscribed: Boolean
    fun setVerified(verified: Boolean)
    val shouldShowPolicy: Boolean
    fun setShowPolicy(show: Boolean)
    val successfulConnectionCount: Int
    val isFirstStart: Boolean
    fun setStatusBar(statuses: StatusBar)
    val isWifiOnly: Boolean
    fun setConnectChain(connectChain: String)
    val termsUrl: String
    val isOnlySocialMedia: Boolean
    fun setMainOkHttp(okHttp: Boolean)
    val isRsyaLoaded: Boolean
    fun setYandexAdMode(enabled: Boolean)
    /**
     * Writes the Long read back through trafficUsed, despite the parameter name time.
     */
    fun setTrafficUsed(time: Long)
    fun setTimeout(timeout: Int)
    val timeout: Int
    fun setSwitcherChecked(checked: Boolean)
    val cookies: HashSet<String>
    val user: User
    fun setTermsUrl(url: String)
    val isAllAppsSelected: Boolean
    fun setAutoConnectEnabled(enabled: Boolean)
    fun setPageIndex(index: Int)
    fun setProfileImageUrl(url: String)
    fun setPriority(priority: Int)
    fun setSendMessageTopics(topics: MutableList<SendMessageTopic>)
    /**
     * getSendMessageTopics and getTimezone are plain functions, not properties, so Kotlin callers
     * must call them as methods.
     */
    fun getSendMessageTopics(): MutableList<SendMessageTopic>
    fun setSplitAllowedApps(value: MutableList<SplitSystemItem>)
    val pageIndex: Int
    fun setUserAgent(userAgent: String)
    val profileImageUrl: String
    val isPinEnabled: Boolean
    val lastSyncTime: Long
    fun setNotificationCount(count: Int)
    val statusBar: StatusBar
    val singBoxConfig: String
    fun setTimezone(timezone: String)
    fun setFcmToken(token: String)
    fun getTimezone(): String
    val banners: List<Banner>
    fun setLocationList(list: MutableList<Locations>)
    val isAutoConnectEnabled: Boolean
    val isReviewShown: Boolean
    val newPushUrl: String
    fun setAdmobLoaded(loaded: Boolean)
    val trafficUsed: Long
    val priority: Int
    fun setCookies(cookies: HashSet<String>)
    val lastError: String
    fun setPinEnabled(enabled: Boolean)
    fun setAllLinks(allLinks: AllLinks)
    fun setRsyaLoaded(loaded: Boolean)
    fun setSplitExcludedApps(value: MutableList<SplitSystemItem>)
    val maxDelay: Int
    fun setLastError(lastERROR: String)
    val displayName: String
    val locationList: MutableList<Locations>
    fun setDisplayName(name: String)
    fun setReviewShown(isShown: Boolean)
}
