/*
 * Loads and shows a Yandex interstitial ad. The caller passes an Activity to onResult and then
 * calls load, which reads the ad unit id from prefs, creates the loader once and requests an ad. A
 * later onStart shows a loaded ad, or requests one if none is ready. Both calls return early
 * unless AdModeManager is ready. While the ad is on screen, LoaderGate is blocked under "yandex";
 * dismissal or a failure to show unblocks it, drops the ad and requests the next one.
 */
package com.free.tiptop.vpn.proxy.ads

import android.app.Activity
import android.util.Log
import com.free.tiptop.vpn.proxy.BuildConfig
import com.bravadex.domain.ads.AdModeManager
import com.bravadex.domain.ads.LoaderGate
import com.bravadex.domain.data.args.AdsArg
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import app.prefs.AppComponent
import app.prefs.Loader
import app.prefs.AppSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class YandexInterstitialAdImpl : Loader {

    private val scope = CoroutineScope(Dispatchers.Main)

    private val remoteConfig: AppSettings get() = AppComponent.instance.apiClient

    private val adSettingsLazy = lazy(DependencySupplier())
    val adSettings get() = adSettingsLazy.value
    private val analyticsLazy = lazy(ArgHandlerFactory(this))
    private val analytics get() = analyticsLazy.value

    private var adLoader: InterstitialAdLoader? = null
    private var interstitialAd: InterstitialAd? = null
    /**
     * Set by onResult; load reads it, so calling load before onResult throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity

    /**
     * Counts failed loads in a row; a successful load resets it to zero.
     */
    private var retryCount: Int = 0
    /**
     * Stays empty until load copies it from prefs; loadInterstitialAd builds its request from
     * whatever value it holds at that moment.
     */
    private var adUnitId: String = ""

    override fun onStart() {
        if (!AdModeManager.isReady) {
            return
        }

        // Copied to a local so the callbacks below can null the field while ad still refers to the
        // ad being shown.
        val ad = interstitialAd
        if (ad == null) {
            loadInterstitialAd()
        } else {
            ad.setAdEventListener(object : InterstitialAdEventListener {
                override fun onAdShown() {
                    // Called when an ad is shown
                }

                override fun onAdDismissed() {
                    // Called when an ad was dismissed.
                    LoaderGate.setBlocker("yandex", false)
                    // Clean resources after Ad dismissed
                    interstitialAd?.setAdEventListener(null)
                    interstitialAd = null

                    // Now you can preload the next interstitial ad.
                    loadInterstitialAd()
                }

                override fun onAdClicked() {
                    // Called when an ad is clicked
                }

                override fun onAdImpression(impressionData: ImpressionData?) {
                    // Called when an impression is recorded for an ad
                    impressionData?.let { data ->
                        Log.d("777888 YandexInterstitial", data.rawData)
                        // Sends the raw impression data along with displayName and promoCode from
                        // prefs; a failed send is rethrown from the error callback in debug builds
                        // and ignored otherwise.
                        analytics.handle(
                            AdsArg(
                                data.rawData,
                                remoteConfig.displayName,
                                "yandex",
                                remoteConfig.promoCode
                            )
                        ).subscribe({
                            response -> Log.d("777888 YandexInterstitial", "Response $response")
                        }, { throwable ->
                            if (BuildConfig.DEBUG) {
                                throw throwable
                            }
                        })
                    }
                }

                override fun onAdFailedToShow(adError: AdError) {
                    // Called when an InterstitialAd failed to show
                    // Don't reuse an InterstitialAd. Try to load again
                    LoaderGate.setBlocker("yandex", false)
                    // Clean resources after Ad is dismissed
                    interstitialAd?.setAdEventListener(null)
                    interstitialAd = null
                    Log.d("777888", "Yandex Ad Failed To Show ${adError.description}.")

                    // Now you can preload the next interstitial ad.
                    loadInterstitialAd()
                }

            })
            // Blocked just before show; if show throws, the blocker is released and the exception
            // passed on, so the gate is never left set by a failed call.
            LoaderGate.setBlocker("yandex", true)
            try {
                ad.show(activity)
            } catch (t: Throwable) {
                LoaderGate.setBlocker("yandex", false)
                throw t
            }

        }

    }

    private fun loadInterstitialAd() {
        // Creating an ad targeting request
        val adRequest: AdRequest = AdRequest.Builder(adUnitId).build()

        // The launch runs on the Main dispatcher, so the listener is set and the load starts on
        // the main thread whatever thread called.
        scope.launch {
            // adLoader is set only in load, so until then no request is made.
            val loader = adLoader ?: return@launch
            loader.setAdLoadListener(object : InterstitialAdLoadListener {
                override fun onAdLoaded(ad: InterstitialAd) {
                    // The ad is kept for the next onStart to show, and the load is recorded under
                    // "rsya_load_success", which a connect waiting for the ad listens to.
                    interstitialAd = ad
                    remoteConfig.setRsyaLoaded(true)
                    retryCount = 0
                }

                override fun onAdFailedToLoad(error: AdRequestError) {
                    retryCount++
                }
            })
            loader.loadAd(adRequest)
        }

    }

    override fun onResult(activity: Any) {
        // Throws ClassCastException if the argument is not an Activity.
        val newActivity = activity as Activity
        if (this::activity.isInitialized && this.activity !== newActivity) {
            adLoader = null
        }
        this.activity = newActivity
    }

    override fun load() {
        if (!AdModeManager.isReady) {
            return
        }

        adUnitId = remoteConfig.refreshToken
        // Created with the current activity and reused until onResult supplies a different one.
        if (adLoader == null) {
            adLoader = InterstitialAdLoader(activity)
        }
        loadInterstitialAd()
    }

}
