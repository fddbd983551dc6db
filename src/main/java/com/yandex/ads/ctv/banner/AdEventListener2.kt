/*
 * Receives click outcomes and impressions of a shown banner; impression data may be null.
 */
package com.yandex.ads.ctv.banner

import annotations.PublicApi
import androidx.annotation.RestrictTo

@PublicApi
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface AdEventListener2 {
    public fun onClickResult(clickResult: ClickResult)
    public fun onImpression(impressionData: ImpressionData?)
}
