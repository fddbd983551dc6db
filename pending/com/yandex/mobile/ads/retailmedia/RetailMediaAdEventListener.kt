package com.yandex.mobile.ads.retailmedia

import com.yandex.mobile.ads.nativeads.NativeAdEventListener

/**
 * Retail Media Ad Event Listener
 */
@RetailMediaApi
interface RetailMediaAdEventListener : NativeAdEventListener
