/*
 * Implements AppComponent as a service locator. Each dependency sits in a Lazy<Any?> field built
 * on first read, by ServiceProvider with a case number or by CaseSupplier. Each getter casts that
 * value to its interface, and a value of another type surfaces as a ClassCastException at the
 * first call. Nothing is built at construction, so dependencies between cases resolve on demand
 * through these getters. The two nested adapters let PremiumSync store session data and query
 * payments through the same getters.
 */
package com.free.tiptop.vpn.proxy

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.free.tiptop.vpn.proxy.data.GsonFactory
import com.google.gson.Gson
import com.bravadex.domain.api.HostInterceptor
import com.bravadex.domain.data.args.SendPayArgs
import com.bravadex.domain.data.server.CheckPayResponse
import com.bravadex.domain.data.server.EnumTypeOfPay
import com.bravadex.domain.data.server.User
import com.bravadex.domain.data.server.UserResponse
import com.bravadex.domain.premium.PendingPayOrder
import com.bravadex.domain.premium.PremiumSync
import io.reactivex.Single
import app.prefs.AnalyticsTracker
import app.prefs.ApiService
import app.prefs.AppComponent
import app.prefs.AppSettings
import app.prefs.DeviceInfoSource
import app.prefs.LocationsListener
import app.prefs.Loader
import app.prefs.QueryBuilder
import app.prefs.SchedulerProvider
import app.prefs.ServerNameSource
import app.prefs.SplitSystemSource
import app.prefs.StateObserver
import app.prefs.TranslationSource
import app.prefs.UpdateNotifier
import app.prefs.VpnConnection

class AppComponentImpl(val context: Context) : AppComponent {

    // === core data sources ===
    private val localDataSource: Lazy<Any?> = lazy(ServiceProvider(this, 0))
    /**
     * Building this also builds database, since case 1 reads it.
     */
    private val translationsSourceLazy: Lazy<Any?> = lazy(ServiceProvider(this, 1))
    internal val database: Lazy<Any?> = lazy(ServiceProvider(this, 2))

    // === simple instances ===
    private val schedulerProvider: Lazy<Any?> = lazy(CaseSupplier(3))
    private val localLocationHolder: Lazy<Any?> = lazy(CaseSupplier(4))
    private val loaderSource: Lazy<Any?> = lazy(CaseSupplier(5))
    private val defaultApiUrlLazy: Lazy<Any?> = lazy(CaseSupplier(6))
    private val queryBuilder: Lazy<Any?> = lazy(CaseSupplier(7))

    // === device/runtime helpers ===
    private val deviceInfo: Lazy<Any?> = lazy(ServiceProvider(this, 4))
    private val useCaseProvider: Lazy<Any?> = lazy(ServiceProvider(this, 5))
    internal val packageManager: Lazy<Any?> = lazy(ServiceProvider(this, 3))
    private val stateObserver: Lazy<Any?> = lazy(CaseSupplier(8))
    private val vpnServiceManager: Lazy<Any?> = lazy(ServiceProvider(this, 11))

    // === premium flow ===
    internal val premiumReconnector: Lazy<Any?> = lazy(ServiceProvider(this, 12))
    /**
     * Case 13 builds this with the two nested adapters and ServiceProvider cases 6 and 7, so
     * invoking those callbacks may build premiumReconnector.
     */
    private val premiumSyncLazy: Lazy<Any?> = lazy(ServiceProvider(this, 13))

    private val packageInfoProvider: Lazy<Any?> = lazy(CaseSupplier(9))
    private val analyticsTracker: Lazy<Any?> = lazy(ServiceProvider(this, 14))

    // === API basics ===
    private val hostInterceptor: Lazy<Any?> = lazy(CaseSupplier(10))
    private val reporterLazy: Lazy<Any?> = lazy(CaseSupplier(0))
    private val deviceAdapterLazy: Lazy<Any?> = lazy(CaseSupplier(1))
    private val loaderLazy: Lazy<Any?> = lazy(CaseSupplier(2))
    /**
     * Case 15 is outside ServiceProvider's numbered range and so builds AppListProvider, which
     * needs the package manager and the installed-app list.
     */
    private val subscriberLazy: Lazy<Any?> = lazy(ServiceProvider(this, 15))

    // === urls ===
    private val fileAccessSource: List<String> = listOf("https://cdn.example/v1/")
    private val statsClient: String = "https://stats.example/v1/"

    // === contracts ===
    override val locationsListener: LocationsListener
        get() = localLocationHolder.value as LocationsListener

    override val apiClient: AppSettings get() = localDataSource.value as AppSettings

    override val premiumSync: PremiumSync get() = premiumSyncLazy.value as PremiumSync

    override val serverInfo: ApiService get() = useCaseProvider.value as ApiService

    override val serverNameSource: ServerNameSource
        get() = packageInfoProvider.value as ServerNameSource

    override val authApi: HostInterceptor get() = hostInterceptor.value as HostInterceptor

    override val subscriptionSource: QueryBuilder get() = queryBuilder.value as QueryBuilder

    override val stateStream: StateObserver get() = stateObserver.value as StateObserver

    override val deviceAdapter: Loader get() = deviceAdapterLazy.value as Loader

    override val eventLogger: AnalyticsTracker get() = analyticsTracker.value as AnalyticsTracker

    override val loader: Loader get() = loaderLazy.value as Loader

    override val statUrl: String get() = statsClient

    override val subscriber: SplitSystemSource get() = subscriberLazy.value as SplitSystemSource

    override val device: DeviceInfoSource get() = deviceInfo.value as DeviceInfoSource

    override val vpn: VpnConnection get() = vpnServiceManager.value as VpnConnection

    /**
     * Returns the fixed list held in fileAccessSource, the same object on every call.
     */
    override val languageCodes: List<String> get() = fileAccessSource

    override val translationsSource: TranslationSource
        get() = translationsSourceLazy.value as TranslationSource

    /**
     * Not cached: every call makes a new GsonFactory and Gson, so ServiceProvider case 1 gets its
     * own instance.
     */
    override val json: Gson get() = GsonFactory().createGson()

    override val defaultApiUrl: String get() = context.getString(com.bravadex.app.R.string.api_base_url).ifEmpty { defaultApiUrlLazy.value as String }

    override val scheduler: UpdateNotifier get() = loaderSource.value as UpdateNotifier

    override val config: SchedulerProvider get() = schedulerProvider.value as SchedulerProvider

    override val reporter: Loader get() = reporterLazy.value as Loader

    /**
     * Lists installed applications with metadata and drops the one whose package name equals this
     * app's. For example, 120 packages including this app yield 119.
     */
    fun getInstalledApps(): List<ApplicationInfo> =
        packageManager.value
            .let { it as PackageManager }
            .getInstalledApplications(PackageManager.GET_META_DATA)
            .filter { it.packageName != context.packageName }

    /**
     * Maps PremiumSync's store calls straight onto the AppSettings from apiClient, so order
     * and user data persist wherever that source keeps them.
     */
    class UserSessionAdapter(val owner: AppComponentImpl) : PremiumSync.PremiumStore {
        // The pending order is written under "pending_pay_order", which appVersion reads back.
        override var serializedOrder: String
            get() = owner.apiClient.appVersion
            set(value) {
                owner.apiClient.setPendingPayOrder(value)
            }

        override fun saveUser(user: User) {
            owner.apiClient.setUser(user)
        }

        override val user: User get() = owner.apiClient.user
    }

    /**
     * Maps PremiumSync's network calls onto the ApiService from serverInfo, returning the
     * Singles as is for the caller to subscribe.
     */
    class PaymentAdapter(val owner: AppComponentImpl) : PremiumSync.PremiumApi {
        override fun checkOrder(order: PendingPayOrder): Single<CheckPayResponse> {
            // Builds a payment check with a fixed pay type, taking only the order key and
            // signature from the pending order.
            return owner.serverInfo.checkPayment().handle(
                SendPayArgs(
                    EnumTypeOfPay.qiwi,
                    "",
                    orderId = order.orderId,
                    orderIdSign = order.orderIdSign
                )
            )
        }

        override val user: Single<UserResponse>
            get() = owner.serverInfo.fetchUser().get()
    }
}
