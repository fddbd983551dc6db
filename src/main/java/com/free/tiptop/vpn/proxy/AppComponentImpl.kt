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
import servicelocator.ApiService
import app.prefs.AppComponent
import app.prefs.DeviceInfoSource
import servicelocator.LocalDataSource
import app.prefs.LocationsListener
import app.prefs.Loader
import app.prefs.QueryBuilder
import app.prefs.SchedulerProvider
import app.prefs.ServerNameSource
import app.prefs.StateObserver
import servicelocator.Subscriber
import servicelocator.TranslationsSource
import app.prefs.UpdateNotifier
import app.prefs.VpnConnection

class AppComponentImpl(val context: Context) : AppComponent {

    // === core data sources ===
    private val localDataSource: Lazy<Any?> = lazy(ServiceProvider(this, 0))
    /**
     * Building this also builds database, since case 1 reads it.
     */
    private val translationsSource: Lazy<Any?> = lazy(ServiceProvider(this, 1))
    internal val database: Lazy<Any?> = lazy(ServiceProvider(this, 2))

    // === simple instances ===
    private val schedulerProvider: Lazy<Any?> = lazy(CaseSupplier(3))
    private val localLocationHolder: Lazy<Any?> = lazy(CaseSupplier(4))
    private val loaderSource: Lazy<Any?> = lazy(CaseSupplier(5))
    private val versionName: Lazy<Any?> = lazy(CaseSupplier(6))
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
    private val premiumSync: Lazy<Any?> = lazy(ServiceProvider(this, 13))

    private val packageInfoProvider: Lazy<Any?> = lazy(CaseSupplier(9))
    private val analyticsTracker: Lazy<Any?> = lazy(ServiceProvider(this, 14))

    // === API basics ===
    private val hostInterceptor: Lazy<Any?> = lazy(CaseSupplier(10))
    private val reporter: Lazy<Any?> = lazy(CaseSupplier(0))
    private val deviceAdapter: Lazy<Any?> = lazy(CaseSupplier(1))
    private val loader: Lazy<Any?> = lazy(CaseSupplier(2))
    /**
     * Case 15 is outside ServiceProvider's numbered range and so builds AppListProvider, which
     * needs the package manager and the installed-app list.
     */
    private val subscriber: Lazy<Any?> = lazy(ServiceProvider(this, 15))

    // === urls ===
    private val fileAccessSource: List<String> = listOf("https://cdn.example/v1/")
    private val statsClient: String = "https://stats.example/v1/"

    // === contracts ===
    override fun getLocationsListener(): LocationsListener =
        localLocationHolder.value as LocationsListener

    override fun getApiClient(): LocalDataSource = localDataSource.value as LocalDataSource

    override fun getPremiumSync(): PremiumSync = premiumSync.value as PremiumSync

    override fun getServerInfo(): ApiService = useCaseProvider.value as ApiService

    override fun getServerNameSource(): ServerNameSource =
        packageInfoProvider.value as ServerNameSource

    override fun getAuthApi(): HostInterceptor = hostInterceptor.value as HostInterceptor

    override fun getSubscriptionSource(): QueryBuilder = queryBuilder.value as QueryBuilder

    override fun getStateStream(): StateObserver = stateObserver.value as StateObserver

    override fun getDeviceAdapter(): Loader = deviceAdapter.value as Loader

    override fun getEventLogger(): AnalyticsTracker = analyticsTracker.value as AnalyticsTracker

    override fun getLoader(): Loader = loader.value as Loader

    override fun getStatUrl(): String = statsClient

    override fun getSubscriber(): Subscriber = subscriber.value as Subscriber

    override fun getDevice(): DeviceInfoSource = deviceInfo.value as DeviceInfoSource

    override fun getVpn(): VpnConnection = vpnServiceManager.value as VpnConnection

    /**
     * Returns the fixed list held in fileAccessSource, the same object on every call.
     */
    override fun getLanguageCodes(): List<String> = fileAccessSource

    override fun getTranslationsSource(): TranslationsSource =
        translationsSource.value as TranslationsSource

    /**
     * Not cached: every call makes a new GsonFactory and Gson, so ServiceProvider case 1 gets its
     * own instance.
     */
    override fun getJson(): Gson = GsonFactory().createGson()

    override fun getVersionName(): String = versionName.value as String

    override fun getScheduler(): UpdateNotifier = loaderSource.value as UpdateNotifier

    override fun getConfig(): SchedulerProvider = schedulerProvider.value as SchedulerProvider

    override fun getReporter(): Loader = reporter.value as Loader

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
     * Maps PremiumSync's store calls straight onto the LocalDataSource from getApiClient, so order
     * and user data persist wherever that source keeps them.
     */
    class UserSessionAdapter(val owner: AppComponentImpl) : PremiumSync.PremiumStore {
        override fun setSignedOrder(value: String) {
            owner.getApiClient().setSignedOrder(value)
        }

        override fun getSerializedOrder(): String = owner.getApiClient().getSerializedOrder()

        override fun saveUser(value: User) {
            owner.getApiClient().setUser(value)
        }

        override fun getUser(): User = owner.getApiClient().getUser()
    }

    /**
     * Maps PremiumSync's network calls onto the ApiService from getServerInfo, returning the
     * Singles as is for the caller to subscribe.
     */
    class PaymentAdapter(val owner: AppComponentImpl) : PremiumSync.PremiumApi {
        override fun checkOrder(order: PendingPayOrder): Single<CheckPayResponse> {
            // Builds a payment check with a fixed pay type, taking only the order key and
            // signature from the pending order.
            return owner.getServerInfo().getPaymentApi().send(
                SendPayArgs(
                    EnumTypeOfPay.qiwi,
                    "",
                    orderKey = order.orderKey,
                    signature = order.signature
                )
            )
        }

        override fun getUser(): Single<UserResponse> {
            return owner.getServerInfo().fetchUser().execute()
        }
    }
}
