/*
 * Translates between public showcase API types and internal request, size and error types, field
 * by field. Each method is a plain mapping that returns a new object and keeps nothing between
 * calls. Size types map one to one between FIXED and FLEXIBLE in both directions.
 */
package com.yandex.ads.ctv.showcase.converter

import com.yandex.ads.ctv.banner.BannerAdInfo
import com.yandex.ads.ctv.banner.BannerImpression
import com.yandex.ads.ctv.showcase.AdRequest2
import com.yandex.ads.ctv.showcase.CoreCtvShowcaseAdSize
import com.yandex.ads.ctv.showcase.CoreCtvShowcaseResponseAdSize
import yads.aa0
import yads.ga0
import yads.h5
import yads.ha0
import yads.k4
import yads.kd4
import yads.y90
import yads.z90

private typealias InternalRequest = y90

class TypesConverter(private val requestedAdThemeFactory: kd4 = kd4()) {

    /**
     * Arguments are positional, so their order must match the internal request's parameter order;
     * a null preferredTheme stays null, otherwise it goes through kd4.a.
     */
    fun toInternalRequest(request: AdRequest2): InternalRequest {
        return InternalRequest(
            request.adUnitId,
            request.gender,
            request.contextTags,
            request.age,
            request.demographics,
            request.location,
            request.parameters,
            request.biddingData,
            request.preferredTheme?.let { kd4.a(it) }
        )
    }

    /**
     * Null input gives null output; otherwise only data.b is carried over.
     */
    fun toBannerImpression(impressionData: h5?): BannerImpression? {
        return impressionData?.let { data ->
            BannerImpression(data.b)
        }
    }

    fun toAdSize(size: CoreCtvShowcaseAdSize): aa0 {
        return aa0(
            size.width,
            size.height,
            when (size.sizeType) {
                CoreCtvShowcaseAdSize.SizeType.FIXED -> z90.FIXED
                CoreCtvShowcaseAdSize.SizeType.FLEXIBLE -> z90.FLEXIBLE
            },
        )
    }

    fun toResponseAdSize(responseAdSize: ha0): CoreCtvShowcaseResponseAdSize {
        return CoreCtvShowcaseResponseAdSize(
            width = responseAdSize.a,
            height = responseAdSize.b,
            sizeType = when (responseAdSize.c) {
                ga0.FIXED -> CoreCtvShowcaseResponseAdSize.SizeType.FIXED
                ga0.FLEXIBLE -> CoreCtvShowcaseResponseAdSize.SizeType.FLEXIBLE
            }
        )
    }

    /**
     * The four fields are copied positionally into BannerAdInfo in the same order.
     */
    fun toAdInfoFromError(error: k4): BannerAdInfo {
        return BannerAdInfo(
            error.a,
            error.b,
            error.c,
            error.d
        )
    }
}
