/*
 * Service locator for the app's shared components. An implementation is registered through inject
 * and then fetched anywhere with getInstance. It gives access to schedulers, preferences,
 * repositories, ad loaders, the host interceptor, use cases and the replaceable vpn.
 */
package com.bravadex.domain.component

import com.google.gson.Gson
import com.bravadex.domain.api.HostSelectionInterceptor

interface ComponentProvider {
    val sendBroadcast: SendBroadcast
    val appSchedulers: AppSchedulers
    val device: Device
    val appListeners: AppListeners
    val firebase: Firebase
    val admobInterstitial: InterstitialAds
    val yandexInterstitial: InterstitialAds
    val casInterstitial: InterstitialAds
    val preferences: Preferences
    val saveLogFile: SaveLogFile
    val apiBaseUrl: String
    val apiErrorUrl: String
    val pathToNetworkLogFile: String
    val dataRepository: DataRepository
    val appsListDisposable: AppsList
    val languageListeners: LanguageListeners
    val hashQuery: HashQuery
    val userListeners: UserListeners
    val gson: Gson
    val hostInterceptor: HostSelectionInterceptor
    val useCases: UseCases
    /**
     * vpn is the only var here, so the implementation can be swapped after injection.
     */
    var vpn: Vpn

    fun changeProtocol(protocol: String)

    companion object {
        private lateinit var instance: ComponentProvider

        // Because instance is lateinit, calling this before inject throws
        // UninitializedPropertyAccessException.
        fun getInstance(): ComponentProvider {
            return instance
        }

        fun inject(instance: ComponentProvider) {
            // A second call replaces the instance registered earlier.
            synchronized(this) { this.instance = instance }
        }

        const val ROOM_NAME = "tiptop_vpn"
        const val LANGUAGE_TABLE_NAME = "tiptop_vpn_languages"
    }
}
