/*
 * Loads AppLovin banner ads for LevelPlay mediation. loadAd checks the zone id, the shared SDK
 * instance and the size, reporting the first failure to the listener. It then posts view creation
 * and loading to the main thread. The created view is stored in bannerAdView so that destroyAd can
 * later destroy it on that same thread.
 */
package com.ironsource.adapters.applovin.banner

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.FrameLayout
import com.applovin.adview.AppLovinAdView
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk
import com.ironsource.adapters.applovin.AppLovinAdapter
import com.ironsource.mediationsdk.AdapterUtils
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.logger.IronLog
import com.ironsource.mediationsdk.model.NetworkSettings
import com.unity3d.mediation.adapters.levelplay.LevelPlayBaseBanner

/**
 * AppLovin Banner Adapter
 * This class extends LevelPlayBaseBanner and performs the loading flow and callbacks for AppLovin banner ads.
 */
class AppLovinBannerAdapter(networkSettings: NetworkSettings) : LevelPlayBaseBanner<AppLovinAdapter>(networkSettings) {

    /**
     * Written only inside main-thread posts, in loadBannerView and destroyAd, and null when no
     * banner is held.
     */
    private var bannerAdView: AppLovinAdView? = null
    /**
     * Handler runs posts in order, so a destroy posted after a load runs after that load's view is
     * assigned.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Destroys and clears the banner ad view on the main thread.
     * @param adData data to destroy the current ad
     */
    override fun destroyAd(adData: AdData) {
        IronLog.ADAPTER_API.verbose()
        mainHandler.post {
            bannerAdView?.destroy()
            bannerAdView = null
        }
    }

    /**
     * Loads a banner ad for the zone id given in the ad data.
     * @param adData data to load the desired ad
     * @param activity the parent activity
     * @param bannerSize the requested banner size
     * @param listener banner ad listener that notify LevelPlay that this Banner event occurred.
     */
    override fun loadAd(adData: AdData, activity: Activity, bannerSize: ISBannerSize, listener: BannerAdListener) {
        // Missing or empty values fail immediately with code 1002, before any other check.
        val zoneId = adData.getString("zoneId")
        IronLog.ADAPTER_API.verbose("zoneId = ${zoneId ?: ""}")

        if (zoneId.isNullOrEmpty()) {
            val errorMessage = "Missing params - zoneId"
            IronLog.INTERNAL.error(errorMessage)
            listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, 1002, errorMessage)
            return
        }

        // The SDK is read once here and passed into the post, so the load uses this instance even
        // if the shared field changes later.
        val sdk = AppLovinAdapter.appLovinSdk
        if (sdk == null) {
            val error = "AppLovin SDK instance is null"
            IronLog.INTERNAL.error(error)
            listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, 1000, error)
            return
        }

        val context = activity.applicationContext
        // Checked before the layout params are built. Any size rejected here would otherwise get
        // 0x0 params below.
        val unitAdSize = getBannerSize(context, bannerSize)
        if (unitAdSize == null) {
            val error = "Unsupported banner size"
            IronLog.INTERNAL.error(error)
            listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, 1000, error)
            return
        }

        val layoutParams = getBannerLayoutParams(context, bannerSize)
        // Capturing this lets the companion function store the new view back on this adapter.
        mainHandler.post { loadBannerView(unitAdSize, listener, layoutParams, this, sdk, zoneId) }
    }

    companion object {
        /**
         * It sits in the companion, so it has no instance and takes the adapter explicitly.
         */
        private fun loadBannerView(
            unitAdSize: AppLovinAdSize,
            listener: BannerAdListener,
            layoutParams: FrameLayout.LayoutParams,
            adapter: AppLovinBannerAdapter,
            sdk: AppLovinSdk,
            zoneId: String
        ) {
            val bannerAdView = AppLovinAdView(unitAdSize)
            // One listener handles display, click and view events, plus the load result from the
            // ad service.
            val appLovinBannerListener = AppLovinBannerListener(listener, bannerAdView, layoutParams)

            bannerAdView.setAdDisplayListener(appLovinBannerListener)
            bannerAdView.setAdClickListener(appLovinBannerListener)
            bannerAdView.setAdViewEventListener(appLovinBannerListener)
            // Assigned before loading starts, so a destroy posted while the load is in flight
            // still reaches this view.
            adapter.bannerAdView = bannerAdView
            sdk.adService.loadNextAdForZoneId(zoneId, appLovinBannerListener)
        }
    }

    private fun getBannerLayoutParams(context: Context, size: ISBannerSize): FrameLayout.LayoutParams {
        // Each case mirrors getBannerSize, giving the dp size of the AppLovin format chosen there.
        // For example, SMART on a large screen gives LEADER and 728x90 dp.
        val layoutParams: FrameLayout.LayoutParams = when (size.description) {
            "BANNER", "LARGE" -> {
                FrameLayout.LayoutParams(AdapterUtils.dpToPixels(context, 320), AdapterUtils.dpToPixels(context, 50))
            }
            "RECTANGLE" -> {
                FrameLayout.LayoutParams(AdapterUtils.dpToPixels(context, 300), AdapterUtils.dpToPixels(context, 250))
            }
            "SMART" -> {
                if (AdapterUtils.isLargeScreen(context)) {
                    FrameLayout.LayoutParams(AdapterUtils.dpToPixels(context, 728), AdapterUtils.dpToPixels(context, 90))
                } else {
                    FrameLayout.LayoutParams(AdapterUtils.dpToPixels(context, 320), AdapterUtils.dpToPixels(context, 50))
                }
            }
            "CUSTOM" -> when (size.height) {
                in 40..60 -> {
                    FrameLayout.LayoutParams(AdapterUtils.dpToPixels(context, 320), AdapterUtils.dpToPixels(context, 50))
                }
                else -> {
                    // Never reached through loadAd, because getBannerSize returns null for the
                    // same cases and the load stops first.
                    FrameLayout.LayoutParams(0, 0)
                }
            }
            else -> {
                FrameLayout.LayoutParams(0, 0)
            }
        }

        // Centres the ad inside a container larger than the banner.
        layoutParams.gravity = Gravity.CENTER
        return layoutParams
    }

    private fun getBannerSize(context: Context, size: ISBannerSize): AppLovinAdSize? = when (size.description) {
        "BANNER", "LARGE" -> {
            AppLovinAdSize.BANNER
        }
        "RECTANGLE" -> {
            AppLovinAdSize.MREC
        }
        "SMART" -> {
            if (AdapterUtils.isLargeScreen(context)) {
                AppLovinAdSize.LEADER
            } else {
                AppLovinAdSize.BANNER
            }
        }
        "CUSTOM" -> when (size.height) {
            in 40..60 -> {
                // A custom height from 40 to 60, such as 50, maps to a standard banner. A height
                // such as 90 gives null and the load fails.
                AppLovinAdSize.BANNER
            }
            else -> null
        }
        else -> null
    }
}
