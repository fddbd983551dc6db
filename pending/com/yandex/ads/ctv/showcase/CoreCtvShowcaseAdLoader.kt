/*
 * Loads showcase ads in two ways: loadAd suspends and returns an AdLoadResult, while loadAdAsync
 * reports to an AdLoadListener. Both turn the request and size into the inner loader's types with
 * TypesConverter. A loaded ad then goes through ShowcaseConverter to become a ShowcaseAd, and an
 * error goes through TypesConverter to become an AdError. Asynchronous tasks are kept in
 * adLoader.d, which cancelAllLoads walks.
 */
package com.yandex.ads.ctv.showcase

import android.content.Context
import androidx.annotation.RestrictTo
import UGEzG4rvUH.CMfOO2pB3k_2
import com.yandex.ads.ctv.showcase.converter.ShowcaseConverter
import com.yandex.ads.ctv.showcase.converter.TypesConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import yads.bv2
import yads.c60
import yads.d60
import yads.e60
import yads.ep4
import yads.gr5
import yads.k4
import yads.m8
import yads.tu2
import yads.wu2
import yads.zu2

@CMfOO2pB3k_2
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CoreCtvShowcaseAdLoader(context: Context) {
    /**
     * A single inner loader serves every call, and its fields are passed into each asynchronous
     * task.
     */
    private val adLoader = bv2(context, gr5(context))
    private val responseConverter = ShowcaseConverter()
    private val requestConverter = TypesConverter()

    public suspend fun loadAd(adRequest: AdRequest2, adSize: CoreCtvShowcaseAdSize): AdLoadResult {

        val bvRequest = requestConverter.toAdRequest(adRequest)
        val bvAdSize = requestConverter.toAdSize(adSize)

        // The loader's request block runs on the immediate main dispatcher
        @Suppress("UNCHECKED_CAST")
        val result = withContext(
            Dispatchers.Main.immediate,
            zu2(adLoader, bvRequest, bvAdSize, null) as suspend CoroutineScope.() -> e60,
        )

        // The when has no else branch, so these two types cover every result: d60 gives Success
        // and c60 gives Error.
        return when (result) {
            is d60 -> {
                val response = responseConverter.toShowcaseAd(result.a as tu2)
                AdLoadResult.Success(response)
            }
            is c60 -> {
                val error = requestConverter.toAdInfoFromError(result.a as k4)
                AdLoadResult.Error(error)
            }
        }
    }

    public fun loadAdAsync(
        adRequest: AdRequest2,
        adSize: CoreCtvShowcaseAdSize,
        listener: AdLoadListener,
    ) {

        val bvRequest = requestConverter.toAdRequest(adRequest)
        val bvAdSize = requestConverter.toAdSize(adSize)
        val loadCallback = LoadCallback(listener, this)

        // The task is registered in adLoader.d, where cancelAllLoads finds it, and gets its
        // LoadCallback before b() is called.
        val loadTask = ep4(adLoader.b, adLoader.c, bvRequest, bvAdSize, adLoader.e, adLoader.a)
        adLoader.d.add(loadTask)
        loadTask.f?.h = loadCallback
        loadTask.b()
    }

    public fun cancelAllLoads() {
        // toList takes a copy first, so the loop is not disturbed if the collection changes while
        // tasks are cancelled.
        adLoader.d.toList().forEach { task ->
            task.a(m8.x)
        }
    }

    /**
     * Bridges wu2 results to the AdLoadListener, reusing the loader's converters so that async and
     * suspending loads map ads and errors the same way.
     */
    private class LoadCallback(
        private val listener: AdLoadListener,
        private val loader: CoreCtvShowcaseAdLoader,
    ) : wu2 {

        override fun onAdLoaded(ad: tu2) {
            val ctvShowcaseAd = loader.responseConverter.toShowcaseAd(ad)
            listener.onLoaded(ctvShowcaseAd)
        }

        override fun onAdFailedToLoad(error: k4) {
            val coreClient = loader.requestConverter.toAdInfoFromError(error)
            listener.onFailedToLoad(coreClient)
        }
    }
}
