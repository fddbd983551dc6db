package com.yandex.ads.ctv.showcase

import android.location.Location
import androidx.annotation.RestrictTo
import com.yandex.mobile.ads.common.AdTheme

/**
 * A request for ad.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AdRequest2 (
    public val adUnitId: String,
    public val contextQuery: String? = null,
    public val contextTags: List<String>? = null,
    public val age: String? = null,
    public val gender: String? = null,
    public val location: Location? = null,
    public val parameters: Map<String, String>? = null,
    public val biddingData: String? = null,
    public val preferredTheme: AdTheme? = null
)
