/*
 * Supplies an interstitial adapter listener whose callbacks all return Unit, so an instance can be
 * passed where a listener is required and every event from load to dismissal is dropped.
 */
package com.quarilin.ads.mediation.interstitial

import com.quarilin.ads.mediation.base.MediatedAdRequestError

/**
 * Default implementation of the interstitial ad listener interface
 * [MediatedInterstitialAdapter.MediatedInterstitialAdapterListener].
 *
 * Use this class to avoid implementing methods that are not required.
 */
class EmptyMediatedInterstitialAdapterListener : MediatedInterstitialAdapter.MediatedInterstitialAdapterListener {

    override fun onInterstitialLoaded() = Unit

    /**
     * The error is ignored, so a failed load is not reported anywhere through this listener.
     */
    override fun onInterstitialFailedToLoad(error: MediatedAdRequestError) = Unit

    override fun onInterstitialShown() = Unit

    override fun onInterstitialDismissed() = Unit

    override fun onInterstitialClicked() = Unit

    override fun onAdImpression() = Unit
}
