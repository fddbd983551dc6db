/*
 * Keeps app settings and cached server data in one SharedPreferences file and exposes each one as
 * a property of the Preferences interface. Primitive values go through the private typed get and
 * put overloads, where the Kotlin type of the default value picks the matching SharedPreferences
 * call. Objects and lists are written as JSON text with toJson and read back with Gson, so every
 * read builds a fresh object from the stored text. Each setter commits through its own editor with
 * apply, so writes to several properties never form one transaction. After clearPrefs, every
 * getter returns its default.
 */
package com.free.tiptop.vpn.proxy.data.local

import android.content.Context
import android.content.SharedPreferences

import com.melvelio.harmony.Harmony
import com.google.gson.Gson
import com.bravadex.domain.component.AppListeners
import com.bravadex.domain.component.Preferences
import com.bravadex.domain.data.enums.StatusLocationEnum
import com.bravadex.domain.data.enums.ThemeEnums
import com.bravadex.domain.data.server.AllLinks
import com.bravadex.domain.data.server.Banner
import com.bravadex.domain.data.server.EnumTypeOfPay
import com.bravadex.domain.data.server.LanguageName
import com.bravadex.domain.data.server.Locations
import com.bravadex.domain.data.server.Premium
import com.bravadex.domain.data.server.Protocol
import com.bravadex.domain.data.server.SelectedVpnServerData
import com.bravadex.domain.data.server.SendMessageTopic
import com.bravadex.domain.data.server.SettingsMainResponse
import com.bravadex.domain.data.server.StatusBar
import com.bravadex.domain.data.server.User
import com.bravadex.domain.model.ProxySettings
import com.bravadex.domain.model.SplitSystemItem
import com.bravadex.domain.model.TypeOfProxy
import com.bravadex.domain.util.toJson

class PreferencesImpl(context: Context, private val appListeners: AppListeners) : Preferences {

    /**
     * Opened once at construction under the name PREFS; every accessor below reads and writes
     * through this one handle.
     */
    private val preferences: SharedPreferences = Harmony.getSharedPreferences(context, PREFS)

    /**
     * Removes every key in this file, including tokens, the selected server and cached server
     * responses. Later reads return each property's default until a value is set again. apply
     * updates memory at once and writes to disk in the background.
     */
    override fun clearPrefs() {
        preferences.edit().clear().apply()
    }

    /**
     * When the key is missing, an empty array is serialized and parsed back, so the result is an
     * empty list rather than null. The list wraps a freshly parsed array, so a change is kept only
     * by assigning a whole new list.
     */
    override var exceptionAppsOfVpnConnection: List<SplitSystemItem>
        get() = Gson().fromJson(
            get(
                EXCEPTION_APPS_OF_VPN_CONNECTION,
                arrayOf<SplitSystemItem>().toJson()
            ), Array<SplitSystemItem>::class.java
        ).asList()
        set(newValue) = put(EXCEPTION_APPS_OF_VPN_CONNECTION, newValue.toJson())

    /**
     * The default is built inline, serialized and parsed again, so it takes the same Gson path as
     * a stored value. Stored text that is not valid JSON for ProxySettings makes Gson throw
     * instead of falling back to the default.
     */
    override var proxySettings: ProxySettings
        get() = Gson().fromJson(
            get(
                PROXY_SETTINGS,
                ProxySettings(false, TypeOfProxy.HTTPS, "", "", false, "", "", false).toJson()
            ), ProxySettings::class.java
        )
        set(newValue) = put(PROXY_SETTINGS, newValue.toJson())

    override var authUser: String
        get() = get(AUTH_USER, "")
        set(newValue) = put(AUTH_USER, newValue)


    override var adCallPlace: String
        get() = get(AD_CALL_PLACE, "")
        set(newValue) = put(AD_CALL_PLACE, newValue)

    /**
     * Reads -1 until a version is written, which sets an unset state apart from any non-negative
     * stored version.
     */
    override var lastLangVersion: Int
        get() = get(LAST_LANG_VERSION, -1)
        set(newValue) = put(LAST_LANG_VERSION, newValue)


    /**
     * Int counters like this one read 0 on a fresh install or after clearPrefs; the getter never
     * increments anything itself.
     */
    override var showForVpnDisable: Int
        get() = get(SHOW_FOR_VPN_DISABLE, 0)
        set(newValue) = put(SHOW_FOR_VPN_DISABLE, newValue)

    override var showForVpnEnable: Int
        get() = get(SHOW_FOR_VPN_ENABLE, 0)
        set(newValue) = put(SHOW_FOR_VPN_ENABLE, newValue)

    override var logVlessError: Int
        get() = get(LOG_VLESS_ERROR, 0)
        set(newValue) = put(LOG_VLESS_ERROR, newValue)


    /**
     * Unlike the String overload of get, this calls getString directly. A missing key yields
     * ThemeEnums.SYSTEM as text, and the empty-string fallback applies only if the platform call
     * returns null.
     */
    override var theme: String
        get() = preferences.getString(
            THEME,
            ThemeEnums.SYSTEM.toString()
        ) ?: ""
        set(newValue) = put(THEME, newValue)


    /**
     * Until something is written this returns 36, not 0, so any comparison against it sees 36 on a
     * fresh install or after clearPrefs.
     */
    override var lastVersion: Int
        get() = get(LAST_VERSION, 36)
        set(newValue) = put(LAST_VERSION, newValue)


    override var numberOfSuccessfulConnectionToVpn: Int
        get() = get(NUMBER_OF_SUCCESSFUL_CONNECTION_TO_VPN, 0)
        set(newValue) = put(NUMBER_OF_SUCCESSFUL_CONNECTION_TO_VPN, newValue)


    /**
     * Reads an empty string until a token is stored; clearPrefs brings it back to empty.
     */
    override var deviceToken: String
        get() = get(
            DEVICE_TOKEN,
            ""
        )
        set(newValue) = put(DEVICE_TOKEN, newValue)

    override var pushToken: String
        get() = get(
            PUSH_TOKEN,
            ""
        )
        set(newValue) = put(PUSH_TOKEN, newValue)



    override var cookies: HashSet<String>
        get() {
            // The set from getStringSet is copied into a new HashSet, so callers can change the
            // returned set without touching the instance SharedPreferences holds. A null result
            // becomes an empty set.
            return preferences.getStringSet(COOKIES, emptySet())?.toHashSet() ?: hashSetOf()
        }
        set(newValue) {
            // Uses its own editor because the private put overloads have no Set<String> variant.
            preferences.edit().putStringSet(COOKIES, newValue).apply()
        }

    /**
     * Defaults to true, so a fresh install or a cleared file reads as a first start until false is
     * written.
     */
    override var isFirstStart: Boolean
        get() = get(
            IS_FIRST_START,
            true
        )
        set(newValue) = put(IS_FIRST_START, newValue)

    override var useVpnOnlyForSocialMedia: Boolean
        get() = get(
            USE_VPN_ONLY_FOR_SOCIAL_MEDIA,
            false
        )
        set(newValue) = put(USE_VPN_ONLY_FOR_SOCIAL_MEDIA, newValue)

    override var countOfClickButtonOfVpnConnect: Int
        get() = get(
            COUNT_OF_CLICK_BUTTON_OF_VPN_CONNECT,
            0
        )
        set(newValue) = put(COUNT_OF_CLICK_BUTTON_OF_VPN_CONNECT, newValue)

    override var promptOfFreeVpnIsVisible: Boolean
        get() = get(
            PROMPT_OF_FREE_VPN_IS_VISIBLE,
            false
        )
        set(newValue) = put(PROMPT_OF_FREE_VPN_IS_VISIBLE, newValue)

    /**
     * Boolean flags such as this one default to false when their key is missing.
     */
    override var switcherIsChecked: Boolean
        get() = get(SWITCHER_IS_CHECKED, false)
        set(newValue) = put(SWITCHER_IS_CHECKED, newValue)

    override var autoConnectIsEnabled: Boolean
        get() = get(AUTO_CONNECT_IS_ENABLED, false)
        set(newValue) = put(AUTO_CONNECT_IS_ENABLED, newValue)

    override var isPause: Boolean
        get() = get(IS_PAUSE, false)
        set(newValue) = put(IS_PAUSE, newValue)

    override var checkBoxSelectAllItemsIsChecked: Boolean
        get() = get(
            CHECK_BOX_SELECT_ALL_ITEMS_IS_CHECKED,
            false
        )
        set(newValue) = put(CHECK_BOX_SELECT_ALL_ITEMS_IS_CHECKED, newValue)

    /**
     * Each read parses the stored JSON into a new User, so setting a field on the returned object
     * is lost unless the object is assigned back.
     */
    override var user: User
        get() = Gson().fromJson(
            get(
                USER, User().toJson()
            ), User::class.java
        )
        set(newValue) = put(USER, newValue.toJson())

    /**
     * The default Premium has empty strings, a false flag, EnumTypeOfPay.native_ and an empty
     * list. It goes through toJson and Gson like a stored value.
     */
    override var purchasePremium: Premium
        get() = Gson().fromJson(
            get(
                PURCHASE_PREMIUM,
                Premium(
                    "",
                    "",
                    false,
                    EnumTypeOfPay.native_,
                    "",
                    emptyList()
                ).toJson()
            ), Premium::class.java
        )
        set(newValue) = put(PURCHASE_PREMIUM, newValue.toJson())

    /**
     * Returned as a MutableList copy of the parsed array; adding to it or removing from it stores
     * nothing until the list is assigned back to this property.
     */
    override var messageTopics: MutableList<SendMessageTopic>
        get() = Gson().fromJson(
            get(
                MESSAGE_TOPICS, emptyList<SendMessageTopic>().toJson()
            ), Array<SendMessageTopic>::class.java
        ).toMutableList()
        set(newValue) = put(MESSAGE_TOPICS, newValue.toJson())

    override var banners: List<Banner>
        get() = Gson().fromJson(
            get(
                BANNERS, emptyList<Banner>().toJson()
            ), Array<Banner>::class.java
        ).asList()
        set(newValue) = put(BANNERS, newValue.toJson())

    /**
     * Same pattern as messageTopics: an empty list when the key is missing, and a copy that must
     * be reassigned to persist edits.
     */
    override var serverLocationsList: MutableList<Locations>
        get() = Gson().fromJson(
            get(
                SERVER_LOCATIONS_LIST, emptyList<Locations>().toJson()
            ), Array<Locations>::class.java
        ).toMutableList()
        set(newValue) = put(SERVER_LOCATIONS_LIST, newValue.toJson())

    /**
     * Stored under the key "type_show", which differs from the constant's name; the string, not
     * the name, is what existing data is found by.
     */
    override var adsTypeShow: String
        get() = get(
            ADS_TYPE_SHOW,
            ""
        )
        set(newValue) = put(ADS_TYPE_SHOW, newValue)

    override var maxDelay: Int
        get() = get(
            MAX_DELAY,
            0
        )
        set(newValue) = put(MAX_DELAY, newValue)

    override var admobBlockId: String
        get() = get(
            ADMOB_BLOCK_ID,
            ""
        )
        set(newValue) = put(ADMOB_BLOCK_ID, newValue)

    override var rsyaBlockId: String
        get() = get(
            RSYA_BLOCK_ID,
            ""
        )
        set(newValue) = put(RSYA_BLOCK_ID, newValue)

    /**
     * The default is the text "false", not a Boolean, so callers compare strings. Like theme, it
     * calls getString directly and maps a null result to an empty string.
     */
    override var yaSubCancel: String
        get() = preferences.getString(
            YA_SUB_CANCEL,
            "false"
        ) ?: ""
        set(newValue) = put(YA_SUB_CANCEL, newValue)

    override var userLanguage: String
        get() = get(
            USER_LANGUAGE,
            ""
        )
        set(newValue) = put(USER_LANGUAGE, newValue)

    override var rsyaAdLoadSuccess: Boolean
        get() = get(
            RSYA_LOAD_SUCCESS,
            false
        )
        set(newValue) = put(RSYA_LOAD_SUCCESS, newValue)

    override var casAdLoadSuccess: Boolean
        get() = get(
            CAS_LOAD_SUCCESS,
            false
        )
        set(newValue) = put(CAS_LOAD_SUCCESS, newValue)

    override var admobAdLoadSuccess: Boolean
        get() = get(
            ADMOB_LOAD_SUCCESS,
            false
        )
        set(newValue) = put(ADMOB_LOAD_SUCCESS, newValue)

    override var showAdsNewUser: Boolean
        get() = get(
            SHOW_ADS_NOTICE_SCREEN_NEW_USER,
            false
        )
        set(newValue) = put(SHOW_ADS_NOTICE_SCREEN_NEW_USER, newValue)

    override var showAdsOldUser: Boolean
        get() = get(
            SHOW_ADS_NOTICE_SCREEN_OLD_USER,
            false
        )
        set(newValue) = put(SHOW_ADS_NOTICE_SCREEN_OLD_USER, newValue)

    override var yooApiToken: String
        get() = get(
            YOO_API_TOKEN,
            ""
        )
        set(newValue) = put(YOO_API_TOKEN, newValue)

    override var yooApiShopId: String
        get() = get(
            YOO_API_SHOPID,
            ""
        )
        set(newValue) = put(YOO_API_SHOPID, newValue)

    override var pushChangeDomain: String
        get() = get(
            PUSH_CHANGE_DOMAIN,
            ""
        )
        set(newValue) = put(PUSH_CHANGE_DOMAIN, newValue)


    /**
     * When the key is missing, a SettingsMainResponse from its no-argument constructor is
     * serialized and parsed, so callers get an object rather than null.
     */
    override var settingsFromServer: SettingsMainResponse
        get() = Gson().fromJson(
            get(
                SETTINGS_FROM_SERVER, SettingsMainResponse().toJson()
            ), SettingsMainResponse::class.java
        )
        set(newValue) = put(
            SETTINGS_FROM_SERVER,
            newValue.toJson()
        )

    /**
     * The default Locations is built inline with StatusLocationEnum.STATUS_FREE.value and a
     * SelectedVpnServerData of five nulls. It is serialized and parsed again, so a missing key
     * gives a full Locations object shaped by Gson exactly as a stored one.
     */
    override var selectedServer: Locations
        get() = Gson().fromJson(
            get(
                SELECTED_SERVER,
                Locations(
                    0,
                    null,
                    "locations_very_fast_location",
                    null,
                    StatusLocationEnum.STATUS_FREE.value,
                    "",
                    false,
                    null,
                    null,
                    SelectedVpnServerData(null, null, null, null, null)
                ).toJson()
            ), Locations::class.java
        )
        set(newValue) = put(
            SELECTED_SERVER,
            newValue.toJson()
        )

    /**
     * Reads through getBoolean directly, which behaves like the Boolean get overload with a false
     * default.
     */
    override var isSelectedServerChanged: Boolean
        get() = preferences.getBoolean(IS_SELECTED_SERVER_СHANGED, false)
        set(newValue) = put(IS_SELECTED_SERVER_СHANGED, newValue)


    override var protocols: Protocol
        get() = Gson().fromJson(
            get(PROTOCOLS, Protocol().toJson()),
            Protocol::class.java
        )
        set(newValue) = put(PROTOCOLS, newValue.toJson())

    /**
     * Falls back to "ovpn" when the key is missing; the empty-string fallback applies only if
     * getString returns null.
     */
    override var prefferedProtocol: String
        get() = preferences.getString(
            PREFFERED_PROTOCOL,
            "ovpn"
        ) ?: ""
        set(newValue) = put(PREFFERED_PROTOCOL, newValue)

    override var singBoxconfig: String
        get() = get(
            SING_BOX_CONFIG,
            ""
        )
        set(newValue) = put(SING_BOX_CONFIG, newValue)

    override var showSpecialOffer: Boolean
        get() = get(
            SHOW_SPECIAL_OFFER,
            false
        )
        set(newValue) = put(SHOW_SPECIAL_OFFER, newValue)

    override var singBoxUserPaused: Boolean
        get() = get(
            SING_BOX_USER_PAUSED,
            false
        )
        set(newValue) = put(SING_BOX_USER_PAUSED, newValue)

    /**
     * Returns -1 until a value is written, like lastLangVersion.
     */
    override var testInt: Int
        get() = get(TEST_INT, -1)
        set(newValue) = put(TEST_INT, newValue)

    override var allLinks: AllLinks
        get() = Gson().fromJson(
            get(
                ALL_LINKS,
                AllLinks().toJson()
            ), AllLinks::class.java
        )
        set(newValue) = put(ALL_LINKS, newValue.toJson())

    /**
     * Like the other list properties, this parses a new array on every read and returns a mutable
     * copy that is stored only when assigned back.
     */
    override var languageList: MutableList<LanguageName>
        get() = Gson().fromJson(
            get(
                LANGUAGE_LIST, emptyList<LanguageName>().toJson()
            ), Array<LanguageName>::class.java
        ).toMutableList()
        set(newValue) = put(LANGUAGE_LIST, newValue.toJson())

    override var newPushUrl: String
        get() = get(
            NEW_PUSH_URL,
            ""
        )
        set(newValue) = put(NEW_PUSH_URL, newValue)

    /**
     * Kept under its own key, separate from exceptionAppsOfVpnConnection, although both hold
     * SplitSystemItem lists. This one returns a mutable copy, and the other returns a read-only
     * List.
     */
    override var appsList: MutableList<SplitSystemItem>
        get() = Gson().fromJson(
            get(APPS_LIST, emptyList<SplitSystemItem>().toJson()),
            Array<SplitSystemItem>::class.java
        ).toMutableList()
        set(newValue) = put(APPS_LIST, newValue.toJson())

    /**
     * Defaults to a StatusBar from its no-argument constructor, round-tripped through JSON like
     * the other objects.
     */
    override var statusesStrings: StatusBar
        get() = Gson().fromJson(
            get(
                STATUSES_STRINGS, StatusBar().toJson()
            ), StatusBar::class.java
        )
        set(newValue) = put(STATUSES_STRINGS, newValue.toJson())

    /**
     * Defaults to true, unlike most flags here, so it reads true on a fresh install until false is
     * written.
     */
    override var showPolicy: Boolean
        get() = get(
            SHOW_POLICY,
            true
        )
        set(newValue) = put(SHOW_POLICY, newValue)

    /**
     * The L in -1L matters: without it the Int overload of get would be chosen, calling getInt on
     * a key written by the Long put, and SharedPreferences would throw ClassCastException.
     */
    override var lastTimer: Long
        get() = get(LAST_TIMER, -1L)
        set(newValue) = put(LAST_TIMER, newValue)

    /**
     * Task counters start at 0 and change only when a new value is assigned.
     */
    override var taskReview: Int
        get() = get(TASK_REVIEW, 0)
        set(newValue) = put(TASK_REVIEW, newValue)

    override var taskShare: Int
        get() = get(TASK_SHARE, 0)
        set(newValue) = put(TASK_SHARE, newValue)

    override var shareImg: String
        get() = get(SHARE_IMG, "")
        set(newValue) = put(SHARE_IMG, newValue)

    override var fbImg: String
        get() = get(FB_IMG, "")
        set(newValue) = put(FB_IMG, newValue)

    override var twImg: String
        get() = get(TW_IMG, "")
        set(newValue) = put(TW_IMG, newValue)

    override var taskFriends: Int
        get() = get(TASK_FRIENDS, 0)
        set(newValue) = put(TASK_FRIENDS, newValue)

    /**
     * Uses a literal key instead of a companion constant, so the getter and setter strings must
     * stay identical or the value is split across two keys.
     */
    override var notifPermissionAsked: Boolean
        get() = preferences.getBoolean("notifPermissionAsked", false)
        set(newValue) = put("notifPermissionAsked", newValue)

    // --------- Приватные методы для работы с SharedPreferences.

    private operator fun get(key: String, defValue: Int): Int {
        // The overload is picked by the default's type: get(MAX_DELAY, 0) lands here, and
        // get(LAST_TIMER, -1L) lands on the Long version. A key must be read with the type it was
        // written with, or SharedPreferences throws ClassCastException.
        return preferences.getInt(key, defValue)
    }

    private operator fun get(key: String, defValue: Long): Long {
        return preferences.getLong(key, defValue)
    }

    private operator fun get(key: String, defValue: Float): Float {
        return preferences.getFloat(key, defValue)
    }

    private operator fun get(key: String, defValue: String): String {
        // In Kotlin the platform getString is nullable; the elvis returns the default so this
        // overload never yields null.
        return preferences.getString(key, defValue) ?: defValue
    }

    private operator fun get(key: String, defValue: Boolean): Boolean {
        // Used by most Boolean properties; the default is returned only when the key is missing.
        return preferences.getBoolean(key, defValue)
    }

    private fun put(key: String, value: Int) {
        // Each put opens its own editor and applies it, so setting several properties makes
        // several separate writes. apply changes memory at once, so a following get sees the new
        // value before the disk write ends.
        preferences.edit().putInt(key, value).apply()
    }

    private fun put(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    private fun put(key: String, value: Float) {
        preferences.edit().putFloat(key, value).apply()
    }

    private fun put(key: String, value: String) {
        // Also stores every JSON string produced by toJson for the object and list properties.
        preferences.edit().putString(key, value).apply()
    }

    private fun put(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    /**
     * These strings are the keys on disk. Changing a value here orphans data saved under the old
     * key, and existing installs then read the default.
     */
    companion object {
        /**
         * Name of the SharedPreferences file passed to Harmony.getSharedPreferences in the
         * constructor.
         */
        private const val PREFS = "prefs"
        private const val EXCEPTION_APPS_OF_VPN_CONNECTION = "exception_apps_of_vpn_connection"
        private const val PROXY_SETTINGS = "proxy_settings"
        private const val AUTH_USER = "auth_user"
        private const val AD_CALL_PLACE = "ad_call_place"
        private const val LAST_LANG_VERSION = "last_lang_version"

        private const val SHOW_FOR_VPN_DISABLE = "show_for_vpn_disable"
        private const val SHOW_FOR_VPN_ENABLE = "show_for_vpn_enable"
        private const val LOG_VLESS_ERROR = "log_vless_error"

        private const val THEME = "theme"
        /**
         * Some keys use camelCase and others snake_case; each string must stay exactly as written
         * to match stored data.
         */
        private const val LAST_VERSION = "lastVersion"

        private const val NUMBER_OF_SUCCESSFUL_CONNECTION_TO_VPN =
            "number_of_successful_connection_to_vpn"
        private const val DEVICE_TOKEN = "device_token"
        private const val PUSH_TOKEN = "push_token"
        private const val COOKIES = "cookies"
        private const val IS_FIRST_START = "is_first_start"
        private const val USE_VPN_ONLY_FOR_SOCIAL_MEDIA = "use_vpn_only_for_social_media"
        private const val COUNT_OF_CLICK_BUTTON_OF_VPN_CONNECT =
            "count_of_click_button_of_vpn_connect"
        private const val PROMPT_OF_FREE_VPN_IS_VISIBLE = "prompt_of_free_vpn_is_visible"
        private const val SWITCHER_IS_CHECKED = "switcher_is_checked"
        private const val AUTO_CONNECT_IS_ENABLED = "auto_connect_is_enabled"
        private const val IS_PAUSE = "isPause"
        private const val CHECK_BOX_SELECT_ALL_ITEMS_IS_CHECKED =
            "check_box_select_all_items_is_checked"
        private const val USER = "user"
        private const val PURCHASE_PREMIUM = "purchase_premium"
        private const val MESSAGE_TOPICS = "message_topics"
        private const val BANNERS = "banners"
        private const val SERVER_LOCATIONS_LIST = "server_locations_list"
        private const val ADS_TYPE_SHOW = "type_show"
        private const val MAX_DELAY = "max_delay"
        private const val ADMOB_BLOCK_ID = "admob_block_id"
        private const val RSYA_BLOCK_ID = "rsya_block_id"
        private const val YA_SUB_CANCEL = "ya_sub_cancel"
        private const val USER_LANGUAGE = "user_language"
        private const val RSYA_LOAD_SUCCESS = "rsya_load_success"
        private const val CAS_LOAD_SUCCESS = "cas_load_success"
        private const val ADMOB_LOAD_SUCCESS = "admob_load_success"
        private const val SHOW_ADS_NOTICE_SCREEN_NEW_USER = "show_ads_notice_screen_new_user"
        private const val SHOW_ADS_NOTICE_SCREEN_OLD_USER = "show_ads_notice_screen_old_user"
        private const val YOO_API_TOKEN = "yoo_api_token"
        private const val YOO_API_SHOPID = "yoo_api_shopid"
        private const val PUSH_CHANGE_DOMAIN = "push_change_domain"
        private const val SETTINGS_FROM_SERVER = "settings_from_server"
        private const val SELECTED_SERVER = "selected_server"
        private const val IS_SELECTED_SERVER_СHANGED = "is_selected_server_\u0441hanged"
        private const val PROTOCOLS = "protocols"
        private const val PREFFERED_PROTOCOL = "preffered_protocol"
        private const val SING_BOX_CONFIG = "sing_box_config"
        private const val SHOW_SPECIAL_OFFER = "show_special_offer"
        private const val SING_BOX_USER_PAUSED = "sing_box_user_paused"

        private const val TEST_INT = "testInt"

        private const val ALL_LINKS = "all_links"
        private const val LANGUAGE_LIST = "language_list"
        private const val NEW_PUSH_URL = "new_push_url"
        private const val APPS_LIST = "apps_list"
        private const val STATUSES_STRINGS = "statusesStrings"
        private const val SHOW_POLICY = "showPolicy"
        private const val LAST_TIMER = "lastTimer"

        private const val TASK_REVIEW = "taskReview"
        private const val TASK_SHARE = "taskShare"
        private const val SHARE_IMG = "shareImg"
        private const val FB_IMG = "fbImg"
        private const val TW_IMG = "twImg"
        private const val TASK_FRIENDS = "taskFriends"
    }
}
