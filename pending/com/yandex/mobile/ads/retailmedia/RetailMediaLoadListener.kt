package com.yandex.mobile.ads.retailmedia

import com.yandex.mobile.ads.common.AdRequestError

/**
 * Interface for retail media load events.
 */
@RetailMediaApi
interface RetailMediaLoadListener {

    /**
     * Will be called when an ad is successfully loaded.
     */
    fun onAdLoaded(retailMedia: RetailMedia)

    /**
     * Will be called if an ad cannot be loaded.
     * @param error An error object containing details of the ad failure.
     */
    fun onAdFailedToLoad(error: AdRequestError)
}
