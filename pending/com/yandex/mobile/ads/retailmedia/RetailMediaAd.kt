package com.yandex.mobile.ads.retailmedia

import android.view.View
import androidx.annotation.CheckResult
import com.yandex.mobile.ads.common.AdBindingResult
import com.yandex.mobile.ads.common.AdInfo
import com.yandex.mobile.ads.nativeads.NativeAdAssets
import com.yandex.mobile.ads.nativeads.NativeAdImageLoadingListener
import com.yandex.mobile.ads.retailmedia.type.RetailMediaAdType

/**
 * Retail media ad is a container that contains custom assets for presentation binding.
 */
@RetailMediaApi
interface RetailMediaAd {

    /**
     * Returns the type of the retail media ad.
     */
    val adType: RetailMediaAdType

    /**
     * Reference to the NativeAdAssets object, which contains an image and a text set.
     */
    val adAssets: NativeAdAssets

    /**
     * @see AdInfo
     */
    val adInfo: AdInfo

    /**
     * Sets listener for image load events.
     *
     * @param listener @see NativeAdImageLoadingListener
     */
    fun addImageLoadingListener(listener: NativeAdImageLoadingListener)

    /**
     * Drops the reference of NativeAdImageLoadingListener provided.
     * @param listener @see NativeAdImageLoadingListener
     */
    fun removeImageLoadingListener(listener: NativeAdImageLoadingListener)

    /**
     * Downloads ad image and applies it to the ImageView specified in the ViewBinder.
     */
    fun loadImages()

    /**
     * Sets an ad event listener.
     * @param eventListener Ad event listener
     */
    fun setRetailMediaAdEventListener(eventListener: RetailMediaAdEventListener?)

    /**
     * Tries to bind returned ad native components to views and ImageViews.
     * @param container View where you want to show your ad components.
     * @param viewBinder Custom Ad Views
     * @return ad binding result
     **/
    @CheckResult
    fun bindRetailMediaAd(container: View, viewBinder: RetailMediaAdViewBinder): AdBindingResult
}
