/*
 * Converts internal ad info, click results and binding results into public types, and hands
 * impression and size conversion to CtvBannerTypesConverter. It also creates the InternalBannerAd
 * wrappers and passes itself in as their converter, so each wrapper uses this same instance for
 * every later conversion.
 */
package com.yandex.ads.ctv.banner.converter

import com.yandex.ads.ctv.banner.AdInfo2
import com.yandex.ads.ctv.banner.BindingFailure
import com.yandex.ads.ctv.banner.ClickResult
import com.yandex.ads.ctv.banner.CoreCtvAdClickFailureReason
import com.yandex.ads.ctv.banner.LoadedAd
import com.yandex.ads.ctv.banner.ShowResult
import yads.InternalAdInfo
import yads.InternalBindingError
import yads.InternalBindingResult
import yads.InternalBindingSuccess
import yads.InternalClickFailure
import yads.InternalClickFailureReason
import yads.InternalClickHandled
import yads.InternalClickResult
import yads.InternalCtvBannerAd
import yads.InternalImpressionData

internal class CtvBannerAdConverter(private val typesConverter: CtvBannerTypesConverter = CtvBannerTypesConverter()) {

    fun convertImpression(impressionData: InternalImpressionData?) = typesConverter.convertImpression(impressionData)

    fun convertAdInfo(info: InternalAdInfo) = AdInfo2(
        id = info.id,
        responseSize = typesConverter.convertResponseAdSize(info.responseSize),
    )

    fun wrapInternalAd(internalAd: InternalCtvBannerAd): LoadedAd = InternalBannerAd(internalAd, this)

    /**
     * Handled maps to the ClickResult.Handled object. A failure keeps its message and maps each
     * reason to the public reason of the same name, and the exhaustive when forces every new
     * internal reason to be mapped.
     */
    fun convertClickResult(result: InternalClickResult) = when (result) {
        is InternalClickHandled -> ClickResult.Handled
        is InternalClickFailure -> ClickResult.Failure(
            reason = when (result.reason) {
                InternalClickFailureReason.CLICK_HANDLING_FAILED -> CoreCtvAdClickFailureReason.CLICK_HANDLING_FAILED
                InternalClickFailureReason.URL_OPEN_FAILED -> CoreCtvAdClickFailureReason.URL_OPEN_FAILED
                InternalClickFailureReason.DEEPLINK_OPEN_FAILED -> CoreCtvAdClickFailureReason.DEEPLINK_OPEN_FAILED
                InternalClickFailureReason.EMPTY_CLICK_URL -> CoreCtvAdClickFailureReason.EMPTY_CLICK_URL
                InternalClickFailureReason.NO_CLICK_HANDLER -> CoreCtvAdClickFailureReason.NO_CLICK_HANDLER
            },
            message = result.message,
        )
    }

    /**
     * Called from InternalBannerAd.show with the outcome of binding the ad into a container.
     * Success becomes ShowResult.Success, and for an error the failure's type and message are
     * copied into a BindingFailure.
     */
    fun convertLoadResult(result: InternalBindingResult) = when (result) {
        is InternalBindingSuccess -> ShowResult.Success
        is InternalBindingError -> ShowResult.Failure(
            BindingFailure(
                type = result.failure.type,
                message = result.failure.message,
            )
        )
    }
}
