/*
 * Callback contract for a banner load: the loader hands over a LoadedAd on success, or an AdError
 * describing why loading failed.
 */
package com.yandex.ads.ctv.banner

import androidx.annotation.RestrictTo
import annotations.CallbackInterface

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@CallbackInterface
interface BannerAdLoadListener {
    /**
     * Called when an ad is successfully loaded.
     */
    fun onAdLoaded(ad: LoadedAd)

    /**
     * Called when ad loading failed.
     *
     * @param error describes the failure reason.
     */
    fun onAdFailedToLoad(error: AdError)
}
