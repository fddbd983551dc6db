package com.yandex.ads.ctv.showcase

import androidx.annotation.RestrictTo
import UGEzG4rvUH.CMfOO2pB3k_2
import com.yandex.ads.ctv.banner.AdError

/**
 * Callback interface for loading ad.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@CMfOO2pB3k_2
public interface AdLoadListener {
    /**
     * This method will be called when ad is loaded successfully.
     *
     * @param ad loaded ad object.
     */
    public fun onLoaded(ad: ShowcaseAd)

    /**
     * This method will be called if an error occurred during ad load.
     */
    public fun onFailedToLoad(error: AdError)
}
