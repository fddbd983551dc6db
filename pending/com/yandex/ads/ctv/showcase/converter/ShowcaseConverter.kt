/*
 * Translates internal showcase results into public API results: ad info, click outcomes and show
 * results. Size and impression conversion is delegated to TypesConverter. Ads are wrapped in
 * ConvertedShowcaseAd with this instance, so the wrapper and its listener adapter reuse the same
 * converter.
 */
package com.yandex.ads.ctv.showcase.converter

import com.yandex.ads.ctv.banner.BindingFailure
import com.yandex.ads.ctv.banner.BannerImpression
import com.yandex.ads.ctv.banner.ClickResult
import com.yandex.ads.ctv.banner.CoreCtvAdClickFailureReason
import com.yandex.ads.ctv.banner.ShowResult
import com.yandex.ads.ctv.showcase.ShowcaseAd
import com.yandex.ads.ctv.showcase.ShowcaseAdInfo
import yads.au2
import yads.bu2
import yads.cu2
import yads.du2
import yads.eu2
import yads.fu2
import yads.gu2
import yads.h5
import yads.tu2
import yads.vu2

internal class ShowcaseConverter(private val typesConverter: TypesConverter = TypesConverter()) {
    fun toImpression(impressionData: h5?): BannerImpression? {
        return typesConverter.toBannerImpression(impressionData)
    }

    fun toAdInfo(info: vu2): ShowcaseAdInfo {
        return ShowcaseAdInfo(
            id = info.a,
            responseSize = typesConverter.toResponseAdSize(info.b)
        )
    }

    fun toShowcaseAd(internalAd: tu2): ShowcaseAd {
        return ConvertedShowcaseAd(internalAd, this)
    }

    fun toClickResult(result: gu2): ClickResult {
        // Each failure reason maps to the public reason of the same name and details pass through
        // unchanged; fu2 is matched by equality as a single object and becomes Handled.
        return when (result) {
            is eu2 -> ClickResult.Failure(
                reason = when (result.a) {
                    du2.CLICK_HANDLING_FAILED -> CoreCtvAdClickFailureReason.CLICK_HANDLING_FAILED
                    du2.URL_OPEN_FAILED -> CoreCtvAdClickFailureReason.URL_OPEN_FAILED
                    du2.DEEPLINK_OPEN_FAILED -> CoreCtvAdClickFailureReason.DEEPLINK_OPEN_FAILED
                    du2.EMPTY_CLICK_URL -> CoreCtvAdClickFailureReason.EMPTY_CLICK_URL
                    du2.NO_CLICK_HANDLER -> CoreCtvAdClickFailureReason.NO_CLICK_HANDLER
                },
                details = result.b,
            )

            fu2 -> ClickResult.Handled
        }
    }

    fun toLoadResult(result: cu2): ShowResult {
        // bu2 becomes Success; for au2 the two fields of its error become the BindingFailure
        // reason and details, which is then wrapped by the ShowResult.Failure constructor
        // reference.
        return when (result) {
            bu2 -> ShowResult.Success
            is au2 -> (BindingFailure(
                reason = result.a.a,
                details = result.a.b,
            ))
                .let(ShowResult::Failure)
        }
    }
}
