/*
 * A loaded banner that exposes its info, takes a nullable event listener and shows into a
 * container.
 */
package com.yandex.ads.ctv.banner

import annotations.PublicApi
import androidx.annotation.RestrictTo

@PublicApi
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface LoadedAd {
    public fun getAdInfo(): AdInfo2

    public fun setAdEventListener(adEventListener: AdEventListener2?)

    public fun show(adContainer: AdContainer): ShowResult
}
