/*
 * Implements InterstitialAds with setActivity, load and showAd all returning without doing
 * anything.
 */
package com.free.tiptop.vpn.proxy.ads

import com.bravadex.domain.component.InterstitialAds

class AdmobInterstitialAdImpl: InterstitialAds {

    override fun setActivity(activity: Any) {}

    override fun load() {}

    override fun showAd() {}

}
