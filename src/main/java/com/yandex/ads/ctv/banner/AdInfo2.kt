/*
 * Returned by LoadedAd.getAdInfo: the ad unit id and the response size.
 */
package com.yandex.ads.ctv.banner

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AdInfo2(
    public val adUnitId: String,
    public val responseAdSize: CoreCtvBannerResponseAdSize,
)
