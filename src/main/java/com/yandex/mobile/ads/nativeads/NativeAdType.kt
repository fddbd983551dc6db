/*
 * Lists native ad kinds, each paired with a short string value.
 */
package com.yandex.mobile.ads.nativeads

/**
 * Type of native ad.
 */
enum class NativeAdType(val value: String) {
  CONTENT("content"),

  /**
   * App Install
   */
  APP_INSTALL("app"),

  MEDIA("media")
}
