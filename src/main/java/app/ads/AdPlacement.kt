/*
 * Contract for an ad slot: its id and its ad object.
 */
package app.ads

import app.ads.interstitial.InterstitialAd2

interface AdPlacement {
    fun getAdId(): String?
    fun getAd(): InterstitialAd2
}
