/*
 * Exposes a loaded retail media result as a list of ads.
 */
package com.yandex.mobile.ads.retailmedia

@RetailMediaApi
interface RetailMedia {

    /**
     * Returns the retail media ads.
     */
    val retailMediaAds: List<RetailMediaAd>
}
