package com.yandex.ads.ctv.showcase

import androidx.annotation.RestrictTo
import annotations.PublicApi
import com.yandex.ads.ctv.banner.ClickResult
import com.yandex.ads.ctv.banner.ImpressionData

/**
 * Interface for listening various events during ad lifecycle
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@PublicApi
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
