/*
 * Bridges Pangle banner load and interaction callbacks to the mediation BannerAdListener, turning
 * each Pangle event into the matching mediation call. When an ad loads, it is handed to the
 * adapter, which is held through a WeakReference so this listener does not keep it alive. The ad's
 * view is then reported with the layout params fixed at construction. Load errors are sorted into
 * no-fill or internal before they are forwarded.
 */
package com.ironsource.adapters.pangle.banner

import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.logger.IronLog
import java.lang.ref.WeakReference

class PangleBannerListener(
    private val listener: BannerAdListener,
    private val adapter: WeakReference<PangleBannerAdapter>,
    private val layoutParams: FrameLayout.LayoutParams
) : PAGBannerAdLoadListener, PAGBannerAdInteractionListener {
    override fun onAdShowed() {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdOpened()
    }

    override fun onAdClicked() {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdClicked()
    }

    /**
     * Dismissal is only logged, and no mediation callback is made for it.
     */
    override fun onAdDismissed() {
        IronLog.ADAPTER_CALLBACK.verbose()
    }

    override fun onError(errorCode: Int, message: String) {
        IronLog.ADAPTER_CALLBACK.error(String.format("Failed to load - error code = %s, message = %s", errorCode, message))
        // 20001 is the no-fill error code
        val errorType =
            if (errorCode == 20001) AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL else AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL
        // The raw Pangle code and message are passed on with the sorted type, so a code such as
        // 20003 is reported as INTERNAL with 20003 kept.
        listener.onAdLoadFailed(errorType, errorCode, message)
    }

    override fun onAdLoaded(bannerAd: PAGBannerAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        // If the adapter has been collected, get() returns null and the ad is not stored, but
        // success is still reported below.
        adapter.get()?.setBannerAd(bannerAd)

        listener.onAdLoadSuccess(
            bannerAd.bannerView,
            layoutParams
        )
    }

}
