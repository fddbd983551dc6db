/*
 * Supplies a banner adapter listener whose callbacks all return Unit, so an instance can be passed
 * where a listener is required and every banner event is dropped.
 */
package com.quarilin.ads.mediation.banner

import android.view.View
import com.quarilin.ads.mediation.base.MediatedAdRequestError

/**
 * Default implementation of the banner ad listener interface [MediatedBannerAdapter.MediatedBannerAdapterListener].
 *
 * Use this class to avoid implementing methods that are not required.
 */
class EmptyMediatedBannerAdapterListener : MediatedBannerAdapter.MediatedBannerAdapterListener {

    /**
     * The loaded view is ignored, and nothing here keeps a reference to it.
     */
    override fun onAdLoaded(view: View) = Unit

    override fun onAdFailedToLoad(error: MediatedAdRequestError) = Unit

    override fun onAdClicked() = Unit

    override fun onAdImpression() = Unit
}
