/*
 * Outcome of CoreCtvBannerAdLoader.loadAd: a LoadedAd on success, otherwise an AdLoadError.
 */
package com.yandex.ads.ctv.banner

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public sealed class LoadResult {
    public class Success(public val value: LoadedAd) : LoadResult()

    public class Error(public val error: AdLoadError) : LoadResult()
}
