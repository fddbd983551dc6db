/*
 * Holds one banner ad request: adUnitId is required and every other targeting field defaults to
 * null, and CtvBannerTypesConverter copies each of them into an InternalAdRequest.
 */
package com.yandex.ads.ctv.banner

import android.location.Location
import androidx.annotation.RestrictTo
import com.yandex.mobile.ads.common.AdTheme

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class CtvBannerAdRequest(
    val adUnitId: String,
    val contextQuery: String? = null,
    val contextTags: List<String>? = null,
    val age: String? = null,
    val gender: String? = null,
    val location: Location? = null,
    val parameters: Map<String, String>? = null,
    val biddingData: String? = null,
    val preferredTheme: AdTheme? = null,
)
