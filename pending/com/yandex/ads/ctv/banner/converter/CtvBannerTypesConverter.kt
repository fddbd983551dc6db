/*
 * Maps banner request, size, impression and error types field by field between the public API and
 * the internal yads layer.
 */
package com.yandex.ads.ctv.banner.converter

import com.yandex.ads.ctv.banner.AdError
import com.yandex.ads.ctv.banner.AdImpression
import com.yandex.ads.ctv.banner.CoreCtvBannerAdSize
import com.yandex.ads.ctv.banner.CoreCtvBannerResponseAdSize
import com.yandex.ads.ctv.banner.CtvBannerAdRequest
import yads.InternalAdError
import yads.InternalAdRequest
import yads.InternalAdSize
import yads.InternalAdSizeType
import yads.InternalImpressionData
import yads.InternalResponseAdSize
import yads.InternalResponseSizeType
import yads.RequestedAdThemeFactory

internal class CtvBannerTypesConverter(private val requestedAdThemeFactory: RequestedAdThemeFactory = RequestedAdThemeFactory()) {

    /**
     * Every field is copied unchanged except preferredTheme, which goes through
     * requestedAdThemeFactory only when it is set; a null theme stays null.
     */
    fun convertRequest(request: CtvBannerAdRequest) = with(request) {
        InternalAdRequest(
            adUnitId = adUnitId,
            contextQuery = contextQuery,
            contextTags = contextTags,
            age = age,
            gender = gender,
            location = location,
            parameters = parameters,
            biddingData = biddingData,
            preferredTheme = preferredTheme?.let { requestedAdThemeFactory.create(it) },
        )
    }

    /**
     * Null impression data yields null rather than an AdImpression, so listeners can receive null.
     */
    fun convertImpression(impressionData: InternalImpressionData?) = impressionData?.let { data ->
        AdImpression(data.rawData)
    }

    /**
     * Width and height pass through as they are. The exhaustive when maps each size type to its
     * same-named counterpart, so a new enum value fails to compile until it is mapped.
     */
    fun convertAdSize(size: CoreCtvBannerAdSize) = InternalAdSize(
        width = size.width,
        height = size.height,
        sizeType = when (size.sizeType) {
            CoreCtvBannerAdSize.SizeType.FIXED -> InternalAdSizeType.FIXED
            CoreCtvBannerAdSize.SizeType.FLEXIBLE -> InternalAdSizeType.FLEXIBLE
        }
    )

    fun convertResponseAdSize(responseAdSize: InternalResponseAdSize) = CoreCtvBannerResponseAdSize(
        width = responseAdSize.width,
        height = responseAdSize.height,
        sizeType = when (responseAdSize.sizeType) {
            InternalResponseSizeType.FIXED -> CoreCtvBannerResponseAdSize.SizeType.FIXED
            InternalResponseSizeType.FLEXIBLE -> CoreCtvBannerResponseAdSize.SizeType.FLEXIBLE
        }

    )

    /**
     * All four error fields are copied directly, with no translation of type or code.
     */
    fun convertError(error: InternalAdError) = AdError(
        type = error.type,
        description = error.description,
        code = error.code,
        data = error.data,
    )
}
