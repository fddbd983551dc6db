/*
 * Supplies the ViewGroup that LoadedAd.show renders a banner into.
 */
package com.yandex.ads.ctv.banner

import annotations.PublicApi
import android.view.ViewGroup
import androidx.annotation.RestrictTo

@PublicApi
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface AdContainer {
    public val containerView: ViewGroup
}
