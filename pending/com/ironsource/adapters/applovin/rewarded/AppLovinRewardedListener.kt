/*
 * Bridges AppLovin SDK callbacks for one rewarded video ad into the mediation layer's
 * RewardedVideoAdListener. One object serves as load, click, display, playback and reward
 * listener. Load results update the adapter's stored ad and availability flag, while display and
 * playback events pass straight through. The adapter is held weakly, so once it is gone only the
 * mediation listener hears about events.
 */
package com.ironsource.adapters.applovin.rewarded

import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdRewardListener
import com.applovin.sdk.AppLovinAdVideoPlaybackListener
import com.ironsource.adapters.applovin.AppLovinAdapter
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener
import com.ironsource.mediationsdk.logger.IronLog
import java.lang.ref.WeakReference

class AppLovinRewardedListener(
    private val listener: RewardedVideoAdListener,
    private val adapter: WeakReference<AppLovinRewardedAdapter>,
) : AppLovinAdLoadListener, AppLovinAdClickListener, AppLovinAdDisplayListener,
    AppLovinAdVideoPlaybackListener, AppLovinAdRewardListener {

    //region - AppLovinAdLoadListener
    override fun adReceived(appLovinAd: AppLovinAd) {
        IronLog.ADAPTER_CALLBACK.verbose()

        // Each get() is checked on its own; if the adapter has been collected, both updates are
        // skipped but load success is still reported.
        adapter.get()?.setLoadedAppLovinAd(appLovinAd)
        adapter.get()?.setRewardedAdAvailability(true)
        listener.onAdLoadSuccess()
    }

    override fun failedToReceiveAd(errorCode: Int) {
        // The same AppLovin code gives the message text and the load error type, so the log and
        // the failure callback agree.
        val errorString = AppLovinAdapter.getErrorString(errorCode)
        IronLog.ADAPTER_CALLBACK.error("Failed to load, errorCode = %s, errorMessage = %s".format(errorCode, errorString))
        // Availability is cleared before the failure is reported.
        adapter.get()?.setRewardedAdAvailability(false)
        listener.onAdLoadFailed(AppLovinAdapter.getLoadErrorType(errorCode), errorCode, errorString)
    }
    //endregion

    //region - AppLovinAdClickListener
    override fun adClicked(appLovinAd: AppLovinAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdClicked()
    }
    //endregion

    //region - AppLovinAdDisplayListener
    override fun adDisplayed(appLovinAd: AppLovinAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdOpened()
    }

    override fun adHidden(appLovinAd: AppLovinAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdClosed()
    }
    //endregion

    //region - AppLovinAdVideoPlaybackListener
    override fun videoPlaybackBegan(appLovinAd: AppLovinAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdStarted()
    }

    override fun videoPlaybackEnded(appLovinAd: AppLovinAd, percentViewed: Double, isFullyWatched: Boolean) {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdEnded()
        // Only the fully watched flag decides the reward; percentViewed is ignored, and onAdEnded
        // always comes before onAdRewarded.
        if (isFullyWatched) listener.onAdRewarded()
    }
    //endregion

    //region - AppLovinAdRewardListener
    override fun userOverQuota(appLovinAd: AppLovinAd, response: Map<String, String>) {
        // The reward-validation callbacks only log, so any reward comes from playback completion
        // alone.
        IronLog.ADAPTER_CALLBACK.verbose()
    }

    override fun userRewardRejected(appLovinAd: AppLovinAd, response: Map<String, String>) {
        IronLog.ADAPTER_CALLBACK.verbose()
    }

    override fun userRewardVerified(appLovinAd: AppLovinAd, response: Map<String, String>) {
        IronLog.ADAPTER_CALLBACK.verbose()
    }

    override fun validationRequestFailed(appLovinAd: AppLovinAd, errorCode: Int) {
        IronLog.ADAPTER_CALLBACK.verbose()
    }
    //endregion
}
