package com.yandex.mobile.ads.retailmedia

/**
 * Interface used for receiving callback event when user clicked on ad custom asset
 *
 */
@RetailMediaApi
fun interface OnCustomAssetClickListener {

    /**
     * Will be called when a user clicks on the ad according to the actions described in the
     * [performanceOpeningUrl]
     */
    fun onCustomAssetClicked(performanceOpeningUrl: String?)
}
