/*
 * Pairs a binding failure's reason name with a human-readable detailed message.
 */
package com.yandex.ads.ctv.banner

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class BindingFailure(
    public val reason: String,
    public val detailedMessage: String,
)
