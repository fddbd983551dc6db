/*
 * Size reported for a loaded ad, with its own fixed-or-flexible enum apart from the request's.
 */
package com.yandex.ads.ctv.banner

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CoreCtvBannerResponseAdSize(
    public val width: Int,
    public val height: Int,
    public val sizeType: SizeType,
) {
    public enum class SizeType {
        FIXED,
        FLEXIBLE,
    }
}
