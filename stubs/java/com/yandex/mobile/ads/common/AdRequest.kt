/*
 * Stand-ins for the Yandex Mobile Ads SDK's request and result types, which are not served here:
 * a request names its ad unit; errors and impressions carry their text.
 */
package com.yandex.mobile.ads.common

class AdRequest private constructor(val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun build() = AdRequest(adUnitId)
    }
}

class AdRequestError(val code: Int, val description: String)

class AdError(val description: String)

/** The impression's data as the JSON text the SDK reports. */
class ImpressionData(val rawData: String)
