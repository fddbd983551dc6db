/*
 * Stand-ins for the Yandex Mobile Ads SDK's interstitial ad, which is not served here: the loader
 * loads a blank ad on the main thread, and showing it reports it shown, its impression and its
 * dismissal at once, as if the user closed it.
 */
package com.yandex.mobile.ads.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

interface InterstitialAdLoadListener {
    fun onAdLoaded(ad: InterstitialAd)
    fun onAdFailedToLoad(error: AdRequestError)
}

interface InterstitialAdEventListener {
    fun onAdShown()
    fun onAdFailedToShow(adError: AdError)
    fun onAdDismissed()
    fun onAdClicked()
    fun onAdImpression(impressionData: ImpressionData?)
}

class InterstitialAdLoader(context: Context) {
    private var listener: InterstitialAdLoadListener? = null

    fun setAdLoadListener(listener: InterstitialAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(request: AdRequest) {
        Handler(Looper.getMainLooper()).post { listener?.onAdLoaded(InterstitialAd(request.adUnitId)) }
    }
}

class InterstitialAd internal constructor(private val adUnitId: String) {
    private var listener: InterstitialAdEventListener? = null

    fun setAdEventListener(listener: InterstitialAdEventListener?) {
        this.listener = listener
    }

    fun show(activity: Activity) {
        val l = listener ?: return
        l.onAdShown()
        l.onAdImpression(ImpressionData("{\"ad_unit_id\":\"$adUnitId\",\"network\":\"blank\"}"))
        l.onAdDismissed()
    }
}
