/*
 * Process-wide container that exposes the app's services, configuration, loaders and storage names
 * as read-only properties. One implementation is stored in the companion through initialize, and
 * other code reaches it through instance.
 */
package app.prefs

import com.google.gson.Gson
import com.bravadex.domain.api.HostInterceptor
import com.bravadex.domain.premium.PremiumSync

interface AppComponent {

    val config: SchedulerProvider

    val vpn: VpnConnection

    val eventLogger: AnalyticsTracker

    val stateStream: StateObserver

    val device: DeviceInfoSource

    val apiClient: AppSettings

    val authApi: HostInterceptor

    val scheduler: UpdateNotifier

    val locationsListener: LocationsListener

    val serverInfo: ApiService

    val subscriber: SplitSystemSource

    val subscriptionSource: QueryBuilder

    val json: Gson

    val translationsSource: TranslationSource

    val serverNameSource: ServerNameSource

    val defaultApiUrl: String

    val statUrl: String

    val loader: Loader

    val reporter: Loader

    val deviceAdapter: Loader

    val premiumSync: PremiumSync

    val languageCodes: List<String>

    companion object {
        const val STORE_NAME = "tiptop_vpn"
        const val LANGUAGES_STORE = "tiptop_vpn_languages"

        // Reading this before initialize has run throws UninitializedPropertyAccessException.
        lateinit var instance: AppComponent

        // Synchronized on the companion so concurrent calls do not interleave; a later call
        // silently replaces the earlier instance.
        @Synchronized
        fun initialize(instance: AppComponent) {
            this.instance = instance
        }
    }
}
