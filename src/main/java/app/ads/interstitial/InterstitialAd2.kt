/*
 * Interface for an interstitial ad that can be cached, shown and cleared.
 */
package app.ads.interstitial

interface InterstitialAd2 {
    fun show()
    fun isCached(): Boolean
    fun cache()
    fun cache(bidResponse: String?)
    fun getLocation(): String
    fun clearCache()
}
