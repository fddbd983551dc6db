/*
 * Supplies the ViewGroup that ShowcaseAd.bindToProvider displays the ad on, as an alternative to
 * passing an AdContainer.
 */
package com.yandex.ads.ctv.showcase

import android.view.ViewGroup
import androidx.annotation.RestrictTo
import annotations.PublicApi

/**
 * An object allowing to receive [ViewGroup] to display on it
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@PublicApi
public interface ContainerProvider {
    public fun getContainerView(): ViewGroup
}
