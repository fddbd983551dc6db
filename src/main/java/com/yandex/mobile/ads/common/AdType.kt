package com.yandex.mobile.ads.common

/**
 * Ad type, which specifies the ad format.
 */
enum class AdType {

    /** Banner ad that is added to the screen in a certain place. */
    BANNER,

    /** Interstitial ad that opens on full screen, overlapping the main app screen. */
    INTERSTITIAL,

    /** Rewarded ad. */
    REWARDED,

    /** Native ad that is drawn by you within the app interface. */
    NATIVE,

    /** @suppress */
    APP_OPEN_AD,

    /** @suppress */
    RETAIL_MEDIA,
}
