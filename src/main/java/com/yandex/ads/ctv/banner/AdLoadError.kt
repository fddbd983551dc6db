/*
 * Holds a failed load's code, two texts and an ad unit id, null by default.
 */
package com.yandex.ads.ctv.banner

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AdLoadError(
    public val code: Int,
    public val description: String,
    public val displayMessage: String,
    public val adUnitId: String? = null,
)
