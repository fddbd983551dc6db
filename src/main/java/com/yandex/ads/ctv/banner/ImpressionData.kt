/*
 * Wraps impression details as a raw string that is not interpreted here.
 */
package com.yandex.ads.ctv.banner

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ImpressionData(
    public val rawData: String,
)
