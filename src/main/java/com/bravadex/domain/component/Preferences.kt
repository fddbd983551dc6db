/*
 * Read-write settings contract for the app. Every member except clearPrefs is a property. It
 * covers VPN connection flags and counters, the chosen server and the location list, ad block ids
 * and load flags, and language and theme choices. It also holds several server responses.
 */
package com.bravadex.domain.component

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

interface Preferences {
    var showSpecialOffer: Boolean
    var showForVpnEnable: Int
    var showForVpnDisable: Int
    var maxDelay: Int
    var testInt: Int
    /**
     * Declared as java.util.HashSet rather than Set, so any assignment must pass that concrete
     * type.
     */
    var cookies: HashSet<String>
    var protocols: Protocol
    var serverLocationsList: List<Locations>
    /**
     * Nullable, unlike serverLocationsList, so callers must handle a missing value.
     */
    var selectedServer: Locations?
    var countOfClickButtonOfVpnConnect: Int
    var autoConnectIsEnabled: Boolean
    var deviceToken: String?
    var numberOfSuccessfulConnectionToVpn: Int
    var promptOfFreeVpnIsVisible: Boolean
    var switcherIsChecked: Boolean
    var yooApiShopId: String?
    var yooApiToken: String?
    var settingsFromServer: SettingsMainResponse?
    var lastTimer: Long
    var showAdsNewUser: Boolean
    var showAdsOldUser: Boolean
    var checkBoxSelectAllItemsIsChecked: Boolean
    var exceptionAppsOfVpnConnection: List<SplitSystemItem>
    /**
     * user, purchasePremium, allLinks and statusesStrings are non-null, so an implementation has
     * to return some value even before one was ever assigned.
     */
    var user: User
    var purchasePremium: Premium
    var allLinks: AllLinks
    var statusesStrings: StatusBar
    var admobBlockId: String
    var rsyaBlockId: String
    var isFirstStart: Boolean
    var lastLangVersion: Int
    var userLanguage: String?
    var languageList: List<LanguageName>?
    var banners: List<Banner>
    var taskReview: Int
    var taskFriends: Int
    var taskShare: Int
    var fbImg: String?
    var twImg: String?
    var shareImg: String?
    var adsTypeShow: String?
    var casAdLoadSuccess: Boolean
    var rsyaAdLoadSuccess: Boolean
    var admobAdLoadSuccess: Boolean
    var adCallPlace: String?
    var yaSubCancel: String?
    var proxySettings: ProxySettings?
    var messageTopics: List<SendMessageTopic>
    var notifPermissionAsked: Boolean
    var isPause: Boolean
    var newPushUrl: String?
    var requestLog: String?
    var pushChangeDomain: String?
    var authUser: String
    var useVpnOnlyForSocialMedia: Boolean

    fun clearPrefs()
    var pushToken: String?
    var logVlessError: Int
    var lastVersion: Int
    var singBoxconfig: String?
    var appsList: List<SplitSystemItem>?
    var isSelectedServerChanged: Boolean
    var singBoxUserPaused: Boolean
    var theme: String?
    var prefferedProtocol: String?
    var showPolicy: Boolean
}
