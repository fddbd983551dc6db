/*
 * Declares the contract for the app's stored settings and session state: read-write properties for
 * auth tokens, account and subscription fields, the chosen server, VPN options, split tunneling
 * and cached server responses, plus two reset operations. Every property has a non-null type, so
 * an implementation must return a value even before anything has been saved, such as a default
 * object for protocol, allLinks or mainSettings. Callers read and assign these properties
 * directly, with no load or save step in the contract.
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

import java.util.HashSet

/**
 * Each property is a var, so every implementation must support both reading and assigning it.
 */
interface AppPreferences {
    var isOnboardingDone: Boolean
    var isFirstLaunch: Boolean
    var token: String
    var refreshToken: String
    var deviceId: String
    /**
     * Typed as java.util.HashSet rather than Set, so an assignment must pass a HashSet instance
     * and a reader gets a mutable set.
     */
    var cookies: HashSet<String>
    var isLoggedIn: Boolean
    var userId: String
    var email: String
    var phone: String
    var userName: String
    var displayName: String
    var profileImageUrl: String
    var isSubscribed: Boolean
    var expirationTime: Long
    var tariffName: String
    var userLevel: Int
    var isTrialUsed: Boolean
    var countryCode: String
    var timezone: String
    var currentServerId: String
    var currentServerIp: String
    var currentServerName: String
    var isAutoConnect: Boolean
    var isKillSwitchEnabled: Boolean
    var isVerified: Boolean
    var isBannerShown: Boolean
    var isMuted: Boolean
    var isNotificationsEnabled: Boolean
    var isDarkTheme: Boolean
    var isSplitTunnelEnabled: Boolean
    /**
     * Both split lists use the read-only List type, so changing the allowed or excluded apps means
     * assigning a whole new list.
     */
    var splitAllowedApps: List<SplitSystemItem>
    var splitExcludedApps: List<SplitSystemItem>
    var excludedDomains: List<String>
    var sortOrder: Int
    var isWifiOnly: Boolean
    var isAgreed: Boolean
    var referralCode: String
    var promoCode: String
    var isPaused: Boolean
    var retryCount: Int
    var instructionPageIndex: Int
    var isRated: Boolean
    var sessionKey: String
    /**
     * Protocol and port are kept as separate properties, so the contract does not tie one to the
     * other.
     */
    var protocol: Protocol
    var port: Int
    var connectionMode: Int
    var isReviewShown: Boolean
    var allLinks: AllLinks
    var versionCode: Int
    var locations: Locations
    var selectedLanguageCode: String
    /**
     * Cached server responses such as this one, locationList and languages are non-null, so a
     * fresh install still needs a default value.
     */
    var mainSettings: SettingsMainResponse
    var locationList: List<Locations>
    var theme: String
    var language: String
    var timeout: Int
    var pageIndex: Int
    var sendMessageTopics: List<SendMessageTopic>
    var notificationCount: Int
    var languages: List<LanguageName>
    var user: User
    var banners: List<Banner>
    /**
     * Same ProxySettings type that ApiService.fetchProxySettings yields, so a fetched result can
     * be assigned here as is.
     */
    var proxySettings: ProxySettings
    var isPaidClient: Boolean
    var lastSyncTime: Long
    var statusBar: StatusBar
    var premium: Premium
    var isAdsEnabled: Boolean
    var trafficUsed: Long
    var lastErrorCode: Int
    var lastError: String
    /**
     * The signature names no properties, so which stored values each reset clears depends on the
     * implementation.
     */
    fun clearSession()
    fun clearCache()
}
