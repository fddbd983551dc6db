/*
 * Sets up process-wide services at application start in a fixed order: the RxJava error handler,
 * the connect journal, the WebView data directory, Firebase, the AppComponent singleton,
 * telemetry, the VPN status answer, the network runtime, ConnectAd and the ad SDKs. Nested classes
 * adapt app settings and the main thread to the interfaces that ApiStackSelector, AdModeManager
 * and ConnectAd require.
 * ActivityTracker ties the vpn session to whether any activity is started. Most later steps and
 * every adapter read AppComponent.instance, so it must be assigned before them.
 */
package com.free.tiptop.vpn.proxy

import app.prefs.AppComponent
import app.prefs.AppSettings
import app.prefs.RxCallback
import app.rx.SwitchConsumer
import app.vpn2.VpnApplication
import PridaTix.MultiFunction
import PridaTix.SdkInitTask
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.webkit.WebView
import com.bravadex.app.singbox.sfa.bg.BoxService
import com.free.tiptop.vpn.proxy.ads.AdComponentManager
import com.free.tiptop.vpn.proxy.telemetry.AppTelemetry
import com.google.firebase.FirebaseApp
import com.bravadex.domain.ads.AdModeManager
import com.bravadex.domain.ads.ConnectAd
import com.bravadex.domain.api.ApiStackSelector
import com.bravadex.domain.api.NetworkRuntime
import com.bravadex.domain.diag.ConnectJournal
import io.reactivex.plugins.RxJavaPlugins
import java.io.File

class App : VpnApplication() {
    /**
     * Assigned at the start of onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun onCreate() {
        super.onCreate()
        context = this

        // Устанавливаем глобальный обработчик ошибок RxJava.
        RxJavaPlugins.setErrorHandler(SwitchConsumer(13, RxCallback(24)))

        // Журнал vpn-коннекта пишется в локальную папку приложения.
        ConnectJournal.setDirectory(filesDir)

        // В побочных процессах WebView получает отдельный каталог данных.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // getProcessName exists only from API 28, which is why it is guarded. Android requires
            // the suffix to be set before any WebView is used in the process.
            val processName = Application.getProcessName()
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }

        FirebaseApp.initializeApp(applicationContext)

        AppComponent.instance = AppComponentImpl(this)
        AppComponent.instance.apiClient.clearCache()
        AppTelemetry.init(this)
        // Before any VpnServiceManager asks for the last status.
        BoxService.answerStatusRequests(this)

        NetworkRuntime.setAppContext(this)

        ApiStackSelector.initialize(VpnSwitchBridge(), null)

        // The SDK init task is handed to NetworkRuntime.executor instead of running inline.
        NetworkRuntime.executor.execute(SdkInitTask(13))
        // Транспортный слой стартует только в основном процессе.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || Application.getProcessName() == packageName) {
            // Below API 28 the process name cannot be read this way, so start runs unconditionally
            // on those versions.
            NetworkRuntime.start()
        }

        registerActivityLifecycleCallbacks(ActivityTracker())

        // elapsedRealtime is monotonic and keeps counting through deep sleep, so ad timing is
        // unaffected by wall-clock changes.
        ConnectAd.start(
            dir = File(filesDir, "connect_ad"),
            clock = SystemClock::elapsedRealtime,
            forceOnForTest = false,
            mainThread = MainThreadExecutor,
        )
        ConnectAd.callback = MultiFunction(7)

        // apiClient also serves as the AppSettings that backs this store.
        val splitTunnelDomains = YandexModeStore(AppComponent.instance.apiClient, this)
        // The returned flag is both logged to the journal and passed to initAdSdks.
        val yandexAvailable = AdModeManager.attach(splitTunnelDomains)
        ConnectJournal.logInfo(
            "реклама: SDK Яндекса на этом запуске — ${if (yandexAvailable) "да" else "нет"}"
        )
        AdComponentManager.initAdSdks(this, yandexAvailable)
    }

    class VpnSwitchBridge : ApiStackSelector.ApiStackStore {
        override fun setMainOkHttp(value: Boolean) {
            AppComponent.instance.apiClient.setMainOkHttp(value)
        }

        /**
         * Both bridge methods read AppComponent.instance on every call instead of caching it.
         */
        override fun isMainOkHttp() =
            AppComponent.instance.apiClient.isMainOkHttp
    }

    class YandexModeStore(private val settings: AppSettings, private val app: App) :
        AdModeManager.ModeStore {
        override fun isEnabled() = settings.isYandexAdMode
        override fun onYandexChanged(paused: Boolean) {
            // Acts only when paused differs from isYandexAdMode. With that setting true,
            // paused=true does nothing, while paused=false writes isYandexAdMode=false and refreshes the
            // components.
            if (settings.isYandexAdMode != paused) {
                settings.setYandexAdMode(paused)
                AdComponentManager.updateComponents(app, paused)
            }
        }
    }

    /**
     * Считает запущенные активности: первая запущенная стартует vpn-сессию,
     * последняя остановленная — останавливает её.
     */
    class ActivityTracker : Application.ActivityLifecycleCallbacks {
        /**
         * Changed only from lifecycle callbacks, which Android delivers on the main thread, so it
         * needs no synchronization.
         */
        private var startedCount = 0
        override fun onActivityStarted(activity: Activity) {
            // Moving from activity A to activity B starts B before A stops, so the count goes 1,
            // 2, 1 and the session keeps running.
            if (++startedCount == 1) {
                AppComponent.instance.premiumSync.start()
            }
        }

        override fun onActivityStopped(activity: Activity) {
            // The positive check keeps the count from going negative if a stop arrives without a
            // matching start.
            if (startedCount > 0 && --startedCount == 0) {
                AppComponent.instance.premiumSync.stop()
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * Runs ConnectAd work on the main looper; cancel removes every pending post of that runnable.
     */
    object MainThreadExecutor: ConnectAd.Executor {
        private val mainHandler = Handler(Looper.getMainLooper())
        override fun post(r: Runnable) { mainHandler.post(r) }
        override fun postDelayed(r: Runnable, ms: Long) { mainHandler.postDelayed(r, ms) }
        override fun cancel(r: Runnable) { mainHandler.removeCallbacks(r) }
    }
}
