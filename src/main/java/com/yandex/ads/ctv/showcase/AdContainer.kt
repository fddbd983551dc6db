/*
 * Used by ShowcaseAd.bindView, which takes this container directly, unlike bindToProvider, which
 * takes a ContainerProvider.
 */
package com.yandex.ads.ctv.showcase

import android.view.ViewGroup
import androidx.annotation.RestrictTo
import annotations.PublicApi

/**
 * Container whose [ViewGroup] the ad is displayed on.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@PublicApi
public interface AdContainer {
    public fun getContainerView(): ViewGroup
}
