/*
 * Describes the width, height and FIXED or FLEXIBLE type asked for when loading a showcase ad.
 */
package com.yandex.ads.ctv.showcase

import androidx.annotation.RestrictTo

/**
 * Ad size request
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CoreCtvShowcaseAdSize (
    public val width: Int,
    public val height: Int,
    public val sizeType: SizeType
) {
    public enum class SizeType {
        FIXED,
        FLEXIBLE
    }
}
