/*
 * Builds and holds the app's shared components behind the ComponentProvider interface, most of
 * them created lazily on first access and then reused. Components reach their dependencies through
 * the other properties, so the first read of dataRepository also builds the schedulers,
 * preferences, a Gson and the Room database. The constructor installs a global RxJava error
 * handler and picks the VPN engine from the stored protocol. changeProtocol later stops that
 * engine and swaps in a new one.
 */
package com.free.tiptop.vpn.proxy

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

import androidx.room.Room

import com.free.tiptop.vpn.proxy.ads.AdmobInterstitialAdImpl
import com.free.tiptop.vpn.proxy.ads.CASInterstitialAdImpl
import com.free.tiptop.vpn.proxy.ads.YandexInterstitialAdImpl
import com.free.tiptop.vpn.proxy.data.DataRepositoryImpl
import com.free.tiptop.vpn.proxy.data.DeviceImpl
import com.free.tiptop.vpn.proxy.data.HashQueryImpl
import com.free.tiptop.vpn.proxy.data.Mapper
import com.free.tiptop.vpn.proxy.data.local.AppDatabase
import com.free.tiptop.vpn.proxy.data.local.PreferencesImpl
import com.free.tiptop.vpn.proxy.data.use_case.UseCasesImpl
import com.free.tiptop.vpn.proxy.firebase.FirebaseImpl
import com.free.tiptop.vpn.proxy.log.SaveLogFileImpl
import com.free.tiptop.vpn.proxy.scheduler.AppSchedulersImpl
import com.free.tiptop.vpn.proxy.vpn.OpenVpn
import com.free.tiptop.vpn.proxy.vpn.SingBox
import com.google.gson.Gson
import com.bravadex.domain.api.HostSelectionInterceptor
import com.bravadex.domain.component.AppListeners
import com.bravadex.domain.component.AppSchedulers
import com.bravadex.domain.component.AppsList
import com.bravadex.domain.component.ComponentProvider
import com.bravadex.domain.component.DataRepository
import com.bravadex.domain.component.Device
import com.bravadex.domain.component.Firebase
import com.bravadex.domain.component.HashQuery
import com.bravadex.domain.component.InterstitialAds
import com.bravadex.domain.component.LanguageListeners
import com.bravadex.domain.component.Preferences
import com.bravadex.domain.component.SaveLogFile
import com.bravadex.domain.component.SendBroadcast
import com.bravadex.domain.component.UseCases
import com.bravadex.domain.component.UserListeners
import com.bravadex.domain.component.Vpn
import com.bravadex.domain.data.database.Database

import io.reactivex.plugins.RxJavaPlugins

class ComponentProviderImpl(private val context: Context) : ComponentProvider {

    /**
     * Always assigned in init, so it is set once construction finishes; changeProtocol reassigns
     * it afterwards.
     */
    override lateinit var vpn: Vpn
    override val preferences: Preferences by lazy { PreferencesImpl(context, appListeners) }
    override val dataRepository: DataRepository by lazy { DataRepositoryImpl(appSchedulers, preferences, gson, localDatabase) }
    /**
     * The builder runs only when dataRepository is first created, and the same database instance
     * is kept after that.
     */
    private val localDatabase: Database by lazy { Room.databaseBuilder(context, AppDatabase::class.java, "tiptop_vpn_languages").build() }
    override val appSchedulers: AppSchedulers by lazy { AppSchedulersImpl() }
    override val appListeners: AppListeners by lazy { AppListenersImpl() }
    override val languageListeners: LanguageListeners by lazy { LanguageListenerImpl() }
    override val apiBaseUrl: String by lazy { "https://api.example/v1/" }
    // A new Gson instance is built on every access
    override val gson: Gson get() = Mapper().gson()
    override val hashQuery: HashQuery by lazy { HashQueryImpl() }
    override val device: Device by lazy { DeviceImpl(context) }
    override val useCases: UseCases by lazy { UseCasesImpl(context) }
    private val packageManager: PackageManager by lazy { context.packageManager }
    override val userListeners: UserListeners by lazy { UserListenerImpl() }
    override val firebase: Firebase by lazy { FirebaseImpl() }
    override val saveLogFile: SaveLogFile by lazy { SaveLogFileImpl(context) }
    override val sendBroadcast: SendBroadcast by lazy { SendBroadcastImpl(context) }
    /**
     * packages is read once, when this lazy runs, so apps installed later are not in the list
     * handed to AppsListImpl.
     */
    override val appsListDisposable: AppsList by lazy { AppsListImpl(appSchedulers, packageManager, packages) }
    override val apiErrorUrl: String = "https://errors.example/v1/"
    /**
     * Computed eagerly at construction; if getExternalFilesDir returns null, concatenating the
     * String? gives "null/openvpn-log.txt".
     */
    override val pathToNetworkLogFile: String = context.getExternalFilesDir("")?.path + "/openvpn-log.txt"
    override val hostInterceptor: HostSelectionInterceptor by lazy { HostSelectionInterceptor() }
    override val yandexInterstitial: InterstitialAds by lazy { YandexInterstitialAdImpl() }
    override val admobInterstitial: InterstitialAds by lazy { AdmobInterstitialAdImpl() }
    override val casInterstitial: InterstitialAds by lazy { CASInterstitialAdImpl() }

    init {
        // Without a handler, RxJava passes errors it cannot deliver to the thread's
        // uncaught-exception handler; here they are only printed.
        RxJavaPlugins.setErrorHandler { throwable ->
            throwable.printStackTrace()
        }
        // Only the exact string "vless" selects SingBox; "VLESS" or any other value falls through
        // to OpenVpn.
        vpn = if(preferences.prefferedProtocol.equals("vless")){
            SingBox(context)
        }else{
            OpenVpn(context)
        }
    }

    /**
     * A getter, so each read queries the PackageManager again and returns a fresh list that
     * includes metadata.
     */
    val packages: List<ApplicationInfo> get() = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)

    override fun changeProtocol(protocol: String) {
        // The running engine is stopped before it is replaced; this method does not start the new
        // instance.
        vpn.stop()
        if(protocol.equals("vless")){
            vpn = SingBox(context)
        }else{
            vpn = OpenVpn(context)
        }
    }
}
