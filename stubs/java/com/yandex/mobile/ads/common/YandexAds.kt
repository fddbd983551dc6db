/*
 * Stand-in for the Yandex Mobile Ads SDK initializer, which is not served here: it starts no ad
 * network and reports completion to the listener at once.
 */
package com.yandex.mobile.ads.common

import android.content.Context

object YandexAds {
    fun initialize(context: Context, listener: InitializationListener) {
        listener.onInitializationCompleted()
    }
}
