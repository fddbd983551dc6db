/*
 * Supplies a native adapter listener whose callbacks all return Unit, so an instance can be passed
 * where a listener is required and every native ad event is dropped.
 */
package com.quarilin.ads.mediation.nativeads

import com.quarilin.ads.mediation.base.MediatedAdRequestError

/**
 * Default implementation of the native ad listener interface [MediatedNativeAdapterListener].
 *
 * Use this class to avoid implementing methods that are not required.
 */
class EmptyMediatedNativeAdapterListener : MediatedNativeAdapterListener {
    /**
     * Content and app-install loads are both ignored, and the mediated ad passed in is not kept.
     */
    override fun onContentAdLoaded(mediatedNativeAd: MediatedNativeAd) = Unit
    override fun onAppInstallAdLoaded(mediatedNativeAd: MediatedNativeAd) = Unit
    override fun onAdFailedToLoad(error: MediatedAdRequestError) = Unit
    override fun onAdOpened() = Unit
    override fun onAdClosed() = Unit
    override fun onAdClicked() = Unit
    override fun onAdImpression() = Unit
}
