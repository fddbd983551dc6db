/*
 * Forwards Pangle interstitial load and interaction callbacks to the mediation
 * InterstitialAdListener, and keeps the adapter's stored ad and availability flag in step with
 * them. A successful load stores the ad and marks it available before success is reported. An
 * error marks it unavailable before failure is reported. The adapter is held through a
 * WeakReference, so each update is skipped if it has been collected.
 */
package com.ironsource.adapters.pangle.interstitial

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.logger.IronLog
import java.lang.ref.WeakReference

class PangleInterstitialListener(
    private val listener: InterstitialAdListener,
    private val adapter: WeakReference<PangleInterstitialAdapter>
) : PAGInterstitialAdLoadListener, PAGInterstitialAdInteractionListener {
    override fun onAdShowed() {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdOpened()
    }

    override fun onAdClicked() {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdClicked()
    }

    override fun onAdDismissed() {
        IronLog.ADAPTER_CALLBACK.verbose()
        // Unlike the banner listener, this one forwards dismissal as a close event.
        listener.onAdClosed()
    }

    override fun onError(errorCode: Int, message: String) {
        IronLog.ADAPTER_CALLBACK.error(String.format("Failed to load - error code = %s, message = %s", errorCode, message))

        // Cleared before the failure is reported, so anything reacting to the failure sees the ad
        // as unavailable.
        adapter.get()?.setInterstitialAdAvailability(false)

        // 20001 is the no-fill error code
        val errorType =
            if (errorCode == 20001) AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL else AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL
        // Every code other than 20001 maps to INTERNAL, and the raw code and message are forwarded
        // as well.
        listener.onAdLoadFailed(errorType, errorCode, message)
    }

    override fun onAdLoaded(interstitialAd: PAGInterstitialAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        // The ad is stored first, then flagged available, and only then is success reported, so
        // the adapter's state is set when mediation reacts.
        adapter.get()?.setInterstitialAd(interstitialAd)
        adapter.get()?.setInterstitialAdAvailability(true)
        listener.onAdLoadSuccess()
    }
}
