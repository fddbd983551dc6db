/*
 * Holds the width, height and FIXED or FLEXIBLE type of the ad actually returned, as carried by
 * AdInfo.
 */
package com.yandex.ads.ctv.showcase

import androidx.annotation.RestrictTo

/**
 * Ad size in the response
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CoreCtvShowcaseResponseAdSize (
    public val width: Int,
    public val height: Int,
    public val sizeType: SizeType
) {
    public enum class SizeType {
        FIXED,
        FLEXIBLE
    }
}
