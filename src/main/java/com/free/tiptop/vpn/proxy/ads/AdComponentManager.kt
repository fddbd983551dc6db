/*
 * Turns the ad SDKs' manifest components on or off through PackageManager and, when ads are
 * allowed, starts two SDKs directly. Both public entry points go through setComponentsEnabled,
 * which writes a component's state only when it differs from the current one. initAdSdks toggles
 * providers and background services together, then starts the Unity Ads initializer via App
 * Startup and the Yandex SDK, logging any failure instead of throwing. updateComponents toggles
 * providers only and never disables services.
 */
package com.free.tiptop.vpn.proxy.ads

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import androidx.startup.AppInitializer
import androidx.startup.Initializer
import com.bravadex.domain.diag.ConnectJournal
import com.unity3d.services.core.configuration.AdsSdkInitializer
import com.yandex.mobile.ads.common.YandexAds

object AdComponentManager {

    /**
     * ContentProvider'ы рекламных SDK из манифеста.
     */
    private val contentProviders = listOf(
        "com.yandex.mobile.ads.core.initializer.YandexAdsInitializeProvider",
        "io.appmetrica.analytics.internal.PreloadInfoContentProvider",
        "com.my.target.common.MyTargetContentProvider",
        "com.applovin.sdk.AppLovinInitProvider",
        "com.startapp.sdk.adsbase.StartAppInitProvider",
        "com.google.android.gms.ads.MobileAdsInitProvider",
        "io.bidmachine.BidMachineInitProvider",
        "com.vungle.ads.VungleProvider",
        "com.facebook.ads.AudienceNetworkContentProvider",
        "com.ironsource.lifecycle.IronsourceLifecycleProvider",
        "com.ironsource.lifecycle.LevelPlayActivityLifecycleProvider",
        "sg.bigo.ads.controller.provider.BigoAdsProvider",
        "com.mbridge.msdk.config.component.status.MBComponentLifecycleProvider",
        "com.maticoo.sdk.core.MaticooProvider",
    )

    /**
     * Фоновые сервисы и ресиверы рекламных SDK из манифеста.
     */
    private val serviceClasses = listOf(
        "com.startapp.sdk.adsbase.remoteconfig.BootCompleteListener",
        "com.startapp.sdk.cachedservice.BackgroundService",
        "com.startapp.sdk.jobs.SchedulerService",
        "com.mbridge.msdk.foundation.same.broadcast.NetWorkChangeReceiver",
    )

    /**
     * Applies one target state to every class name in the list, each resolved as a component of
     * this app's own package.
     */
    private fun setComponentsEnabled(
        context: Context,
        pm: PackageManager,
        classes: List<String>,
        enabled: Boolean,
    ) {
        val state = if (enabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        else PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        for (cls in classes) {
            val component = ComponentName(context.packageName, cls)
            // A failure for one class is swallowed, so the rest of the list is still processed.
            try {
                // A component never changed at runtime reports COMPONENT_ENABLED_STATE_DEFAULT,
                // which matches neither target, so the first call always writes.
                if (pm.getComponentEnabledSetting(component) != state) {
                    // DONT_KILL_APP keeps the running process alive while the component state
                    // changes.
                    pm.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP)
                }
            } catch (e: Throwable) {
                // класс не попал в manifest (напр. SDK ещё не добавлен) — допустимо.
            }
        }
    }

    /**
     * Переключает компоненты рекламных SDK; при включении запускает Unity Ads и SDK Яндекса.
     */
    fun initAdSdks(context: Context, sdksAvailable: Boolean) {
        val pm = context.packageManager
        setComponentsEnabled(context, pm, contentProviders, sdksAvailable)
        setComponentsEnabled(context, pm, serviceClasses, sdksAvailable)
        // When ads are unavailable, components are only disabled and no SDK is started.
        if (!sdksAvailable) return
        // Unity Ads стартует через androidx App Startup.
        try {
            // The unchecked cast fits the initializer class to initializeComponent's generic
            // signature, and the returned value is not used.
            @Suppress("UNCHECKED_CAST")
            AppInitializer.getInstance(context)
                .initializeComponent(
                    AdsSdkInitializer::class.java as Class<out Initializer<Any>>,
                )
        } catch (t: Throwable) {
            ConnectJournal.logWarn("реклама: Unity не инициализирован: $t")
        }
        // Each SDK starts in its own try, so a failure in one does not stop the other.
        try {
            // The application context is passed rather than the caller's, which may be an
            // Activity.
            val appContext = context.applicationContext
            YandexAds.initialize(appContext, CompleteHandker())
        } catch (t: Throwable) {
            ConnectJournal.logWarn("реклама: SDK Яндекса не стартовал: $t")
        }
    }

    /**
     * Переключает провайдеры рекламных SDK; сервисы и ресиверы только включает.
     */
    fun updateComponents(context: Context, includeFallback: Boolean) {
        val pm = context.packageManager
        setComponentsEnabled(context, pm, contentProviders, includeFallback)
        // With includeFallback false, providers are disabled but services and receivers keep their
        // current state, for example still enabled after an earlier initAdSdks(context, true).
        if (includeFallback) {
            setComponentsEnabled(context, pm, serviceClasses, true)
        }
    }
}
