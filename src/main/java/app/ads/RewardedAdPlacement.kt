package app.ads

import app.ads.interstitial.InterstitialAd2

/**
 * Rewarded slot holding a nullable ad id, an ad object and an Int reward.
 */
class RewardedAdPlacement(
    private val adId: String?,
    private val ad: InterstitialAd2,
    private val reward: Int
) : AdPlacement {
    override fun getAdId(): String? {
        return adId
    }

    override fun getAd(): InterstitialAd2 {
        return ad
    }

    /**
     * Only this placement has a reward value.
     */
    fun getReward(): Int {
        return reward
    }
}
