/*
 * Exposes an internal banner ad as the public LoadedAd, converting its info, show results and
 * events through CtvBannerAdConverter. Showing checks the container registry and evicts any other
 * ad bound to the same view group. It then re-registers this ad there and binds fresh content into
 * the emptied group. The bound view stays on the ad until its next show, and a failed bind leaves
 * the group empty and unregistered.
 */
package com.yandex.ads.ctv.banner.converter

import android.view.ViewGroup
import com.yandex.ads.ctv.banner.AdContainer
import com.yandex.ads.ctv.banner.AdEventListener2
import com.yandex.ads.ctv.banner.AdInfo2
import com.yandex.ads.ctv.banner.LoadedAd
import com.yandex.ads.ctv.banner.ShowResult
import yads.AdViewCleaner
import yads.ContainerAdRegistry
import yads.InternalAdEventListener
import yads.InternalBindingError
import yads.InternalBindingSuccess
import yads.InternalClickResult
import yads.InternalCtvBannerAd
import yads.InternalCtvBannerAdImpl
import yads.InternalImpressionData

internal class InternalBannerAd(
    private val internalAd: InternalCtvBannerAd,
    private val converter: CtvBannerAdConverter,
): LoadedAd {

    /**
     * A new AdInfo2 is built on each read. Every member casts internalAd to
     * InternalCtvBannerAdImpl, so any other implementation throws ClassCastException.
     */
    override val adInfo: AdInfo2
        get() = converter.convertAdInfo((internalAd as InternalCtvBannerAdImpl).adInfo)

    override fun show(container: AdContainer): ShowResult {
        val ad = internalAd as InternalCtvBannerAdImpl
        val group = container.viewGroup
        val containerManager = ad.containerManager
        val registry = containerManager.registry
        val previousAd = synchronized(ContainerAdRegistry.lock) {
            registry.adsByContainer[group] as InternalCtvBannerAdImpl?
        }
        // Another ad already shown in this container is detached and unregistered first
        if (previousAd != null && previousAd != ad) {
            AdViewCleaner.cleanUp(previousAd.adView)
            val previousView = previousAd.adView
            if (previousView != null) {
                (previousView.parent as? ViewGroup)?.removeView(previousView)
            }
            previousAd.adView = null
            previousAd.containerManager.registry.unregister(previousAd)
        }
        // Any earlier entry for this ad is dropped before it is registered against group, so a
        // re-shown ad ends up mapped only to this group.
        registry.unregister(ad)
        registry.register(group, ad)
        // The ad's own view from an earlier show is cleaned up and detached, and the group is
        // emptied, so the binder always starts from a blank container.
        AdViewCleaner.cleanUp(ad.adView)
        val currentView = ad.adView
        if (currentView != null) {
            (currentView.parent as? ViewGroup)?.removeView(currentView)
        }
        ad.adView = null
        group.removeAllViews()
        val bindResult = ad.binder.bind(group, ad.content)
        val showResult = when (val status = bindResult.result) {
            is InternalBindingSuccess -> {
                ad.adView = bindResult.view
                InternalBindingSuccess
            }
            is InternalBindingError -> {
                // A failed bind undoes the registration and discards any partial view, which
                // leaves the container empty. The error status is still returned so it can be
                // converted.
                ad.containerManager.registry.unregister(ad)
                AdViewCleaner.cleanUp(bindResult.view)
                group.removeAllViews()
                status
            }
        }
        return converter.convertLoadResult(showResult)
    }

    override fun setAdEventListener(listener: AdEventListener2?) {
        when (listener) {
            null -> (internalAd as InternalCtvBannerAdImpl).eventListener = null
            else -> (internalAd as InternalCtvBannerAdImpl).eventListener =
                BannerAdEventForwarder(listener, this)
        }
    }

    /**
     * Adapts internal events for the public listener, converting impressions and click results
     * through the owning ad's converter.
     */
    class BannerAdEventForwarder(
        private val listener: AdEventListener2,
        private val outer: InternalBannerAd,
    ): InternalAdEventListener {
        override fun onImpression(impressionData: InternalImpressionData?) =
            listener.onImpression(outer.converter.convertImpression(impressionData))

        override fun onAdClicked(result: InternalClickResult) =
            listener.onClickResult(outer.converter.convertClickResult(result))
    }
}
