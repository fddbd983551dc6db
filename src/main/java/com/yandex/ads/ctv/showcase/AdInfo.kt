package com.yandex.ads.ctv.showcase

import androidx.annotation.RestrictTo

/**
 * Core information about an Ad.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AdInfo (
    public val adUnitId: String,
    public val responseAdSize: CoreCtvShowcaseResponseAdSize
)
