/*
 * Wraps a failure message together with its underlying cause.
 */
package com.yandex.mobile.ads.retailmedia

@RetailMediaApi
class RetailMediaAdException(detailMessage: String, exception: Throwable) : Exception(detailMessage, exception)
