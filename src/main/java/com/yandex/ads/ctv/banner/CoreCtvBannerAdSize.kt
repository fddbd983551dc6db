/*
 * Requested banner dimensions, with a flag saying whether the size is fixed or flexible.
 */
package com.yandex.ads.ctv.banner

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CoreCtvBannerAdSize(
    public val width: Int,
    public val height: Int,
    public val sizeType: SizeType,
) {
    public enum class SizeType {
        FIXED,
        FLEXIBLE,
    }
}
