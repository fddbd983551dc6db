/*
 * Loads CTV banner ads through one internal loader, either as a suspend call or with a listener.
 * Both paths convert the public request and size with CtvBannerTypesConverter. A loaded ad is
 * wrapped by CtvBannerAdConverter, and an error becomes an AdLoadError. destroy cancels and clears
 * what the internal loader still tracks.
 */
package com.yandex.ads.ctv.banner

import annotations.PublicApi
import android.content.Context
import androidx.annotation.RestrictTo
import com.yandex.ads.ctv.banner.converter.CtvBannerAdConverter
import com.yandex.ads.ctv.banner.converter.CtvBannerTypesConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import yads.c60
import yads.d60
import yads.gr5
import yads.iu2
import yads.k4
import yads.lu2
import yads.qu2
import yads.ru2
import yads.x70

@PublicApi
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CoreCtvBannerAdLoader(context: Context) {
    /**
     * Shared by both load paths and by destroy, which empties its collections.
     */
    private val adLoader = ru2(context, gr5(context))

    private val adConverter = CtvBannerAdConverter()
    private val adRequestConverter = CtvBannerTypesConverter()

    /**
     * Suspend function to load an ad.
     */
    public suspend fun loadAd(
        adRequest: CtvBannerAdRequest,
        adSize: CoreCtvBannerAdSize,
    ): LoadResult {
        val internalAdRequest = adRequestConverter.convertAdRequest(adRequest)
        val internalAdSize = adRequestConverter.convertAdSize(adSize)
        // The internal load runs on the immediate main dispatcher.
        val internalResult = withContext(
            x70.a(Dispatchers.Main.immediate),
            qu2(
                adLoader,
                internalAdRequest,
                internalAdSize,
                null,
            ) as suspend CoroutineScope.() -> Any?,
        )

        // A d60 carries the loaded ad in its a field and becomes Success, a c60 carries the error
        // and becomes Error, and any other type throws NoWhenBranchMatchedException.
        return when (internalResult) {
            is d60<*> -> {
                val internalAd = internalResult.a as iu2
                LoadResult.Success(value = adConverter.wrapInternalAd(internalAd))
            }
            is c60<*> -> {
                val internalError = internalResult.a as k4
                LoadResult.Error(error = adRequestConverter.convertError(internalError))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Loads an ad with the specified parameters and invokes the provided callback upon completion.
     */
    public fun loadAdWithCallback(
        adRequest: CtvBannerAdRequest,
        adSize: CoreCtvBannerAdSize,
        adLoadListener: BannerAdLoadListener,
    ) {
        // The outcome reaches adLoadListener through LoadCallback, converted with this loader's
        // converters.
        adLoader.a(
            adRequestConverter.convertAdRequest(adRequest),
            adRequestConverter.convertAdSize(adSize),
            LoadCallback(listener = adLoadListener, loader = this),
        )
    }

    public fun destroy() {
        // Iterating a snapshot copy lets the collection change during cancel without breaking the
        // loop; only active entries are cancelled, then all are cleared.
        adLoader.j.toList().forEach { continuation ->
            if (continuation.isActive) {
                continuation.cancel()
            }
        }
        adLoader.j.clear()

        // Calls c on every entry of i before emptying it.
        adLoader.i.toList().forEach { handle ->
            handle.c()
        }
        adLoader.i.clear()
    }

    /**
     * Bridges the internal callback to the public listener, using the owning loader's converters
     * so both load paths map results the same way.
     */
    private class LoadCallback(
        private val listener: BannerAdLoadListener,
        private val loader: CoreCtvBannerAdLoader,
    ) : lu2 {
        override fun onAdLoaded(ad: iu2) {
            listener.onAdLoaded(loader.adConverter.wrapInternalAd(ad))
        }

        override fun onAdFailedToLoad(error: k4) {
            listener.onAdFailedToLoad(loader.adRequestConverter.convertError(error))
        }
    }
}
