package app.ads

import app.ads.interstitial.InterstitialAd2

/**
 * Unit slot that holds a nullable ad id and ad object, returning both unchanged.
 */
class UnitAdPlacement(
    private val adId: String?,
    private val ad: InterstitialAd2
) : AdPlacement {
    override fun getAdId(): String? {
        return adId
    }

    override fun getAd(): InterstitialAd2 {
        return ad
    }
}
