/*
 * Outcome of a suspending load: Success carries the ShowcaseAd, and Error carries the AdError.
 */
package com.yandex.ads.ctv.showcase

import androidx.annotation.RestrictTo
import com.yandex.ads.ctv.banner.AdError

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public sealed class AdLoadResult {
    public class Error(public val error: AdError) : AdLoadResult()
    public class Success(public val value: ShowcaseAd) : AdLoadResult()
}
