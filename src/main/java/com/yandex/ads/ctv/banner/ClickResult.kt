/*
 * A click is either Handled or fails with a CoreCtvAdClickFailureReason and a message.
 */
package com.yandex.ads.ctv.banner

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public sealed class ClickResult {
    public object Handled : ClickResult()

    public class Failure(
        public val reason: CoreCtvAdClickFailureReason,
        public val message: String,
    ) : ClickResult()
}
