package com.yandex.ads.ctv.showcase

import androidx.annotation.RestrictTo
import UGEzG4rvUH.CMfOO2pB3k_2
import com.yandex.ads.ctv.banner.ClickResult
import com.yandex.ads.ctv.banner.ImpressionData

/**
 * Interface for listening various events during ad lifecycle
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@CMfOO2pB3k_2
public interface AdEventListener2 {
    /**
     * Delivers the [ClickResult] reported by the ad.
     */
    public fun onResult(result: ClickResult)

    /**
     * Called when the ad reports an impression.
     */
    public fun onImpression(impressionData: ImpressionData?)
}
