/*
 * Reasons a banner click can fail, carried by ClickResult.Failure with a message.
 */
package com.yandex.ads.ctv.banner

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public enum class CoreCtvAdClickFailureReason {
    CLICK_HANDLING_FAILED,
    URL_OPEN_FAILED,
    DEEPLINK_OPEN_FAILED,
    EMPTY_CLICK_URL,
    NO_CLICK_HANDLER,
}
