/*
 * Describes a loaded ad that can be shown on either an AdContainer or a ContainerProvider, both of
 * which supply a ViewGroup, and that can report clicks and impressions to an optional
 * AdEventListener2.
 */
package com.yandex.ads.ctv.showcase

import annotations.PublicApi
import androidx.annotation.RestrictTo
import com.yandex.ads.ctv.banner.ShowResult

/**
 * Loaded ad.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@PublicApi
public interface ShowcaseAd {
    public val adInfo: AdInfo

    /**
     * Method which displays ad on [container].
     */
    public fun bindView(container: AdContainer): ShowResult

    /**
     * Method which displays ad on the view group supplied by [container].
     */
    public fun bindToProvider(container: ContainerProvider): ShowResult

    /**
     * Method for setup ad listener.
     */
    public fun setListener(listener: AdEventListener2?)
}
