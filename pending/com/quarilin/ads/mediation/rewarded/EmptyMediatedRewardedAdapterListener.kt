/*
 * Supplies a rewarded adapter listener whose callbacks all return Unit, so an instance can be
 * passed where a listener is required and every rewarded ad event is dropped.
 */
package com.quarilin.ads.mediation.rewarded

import com.quarilin.ads.mediation.base.MediatedAdRequestError

/**
 * Default implementation of the rewarded ad listener interface [MediatedRewardedAdapterListener].
 *
 * Use this class to avoid implementing methods that are not required.
 */
class EmptyMediatedRewardedAdapterListener : MediatedRewardedAdapterListener {

    override fun onRewardedAdLoaded() = Unit

    override fun onRewardedAdFailedToLoad(error: MediatedAdRequestError) = Unit

    override fun onRewardedAdShown() = Unit

    override fun onRewardedAdDismissed() = Unit

    override fun onRewardedAdClicked() = Unit

    /**
     * A null reward item is accepted and ignored just like a non-null one, so no reward is granted
     * through this listener.
     */
    override fun onRewarded(rewardItem: MediatedReward?) = Unit

    override fun onAdImpression() = Unit
}
