/*
 * Bridges a mediation banner request to the maticoo banner SDK. loadBanner first checks that the
 * context is an Activity. It then resolves the app key and placement, applies any consent flag,
 * and builds a BannerAd that cannot be closed and does not auto-refresh. On the shared
 * initializer's coroutine scope, it waits for SDK initialization before load attaches listeners
 * and starts the request. loadBanner and load fill the adapter's state (placement, wrapper,
 * callback), onInvalidate clears it, and getAdObject returns the wrapped view in between.
 */
package com.yandex.mobile.ads.mediation.maticoo

import android.app.Activity
import android.content.Context
import com.maticoo.sdk.ad.banner.BannerAd
import com.maticoo.sdk.ad.banner.BannerAdOptions
import com.maticoo.sdk.core.MaticooAds
import com.quarilin.ads.mediation.banner.MediatedBannerAdapter
import com.quarilin.ads.mediation.base.MediatedAdapterInfo
import com.quarilin.ads.mediation.base.initialize.MediatedAdapterInitializationResult
import com.quarilin.ads.mediation.base.initialize.MediatedAdapterInitializer
import com.quarilin.ads.mediation.base.model.MediatedAdObject
import com.quarilin.ads.mediation.base.model.MediatedAdObjectInfo
import kotlinx.coroutines.launch

abstract class MaticooBannerAdapterBase : MediatedBannerAdapter(), MediatedAdapterInitializer {
    /**
     * Kept so onInvalidate can remove exactly the callback that load registered. It stays null
     * until load runs after SDK initialization.
     */
    private var currentBannerListener: BannerAdListener? = null
    private var adUnitId: String? = null
    private var bannerWrapper: BannerAdWrapper? = null
    private val errorHelper = MaticooErrorHelper()
    /**
     * Shared objects are taken from SdkRegistry when the adapter is built. scopeHolder supplies
     * both the coroutine scope and the SDK initialization step that loadBanner uses.
     */
    private val bannerComponents = SdkRegistry.bannerComponents.value
    private val privacySettings = SdkRegistry.privacySettings.value
    private val scopeHolder = SdkRegistry.sdkInitializer.value
    private val initializer = MaticooAdapterInitializer(scopeHolder)

    override fun getAdapterInfo(): MediatedAdapterInfo =
        MediatedAdapterInfo.Builder()
            .setAdapterVersion("1.8.5.14")
            .setNetworkName("maticoo")
            .setNetworkSdkVersion("1.8.5.14")
            .build()

    /**
     * Delegates to MaticooAdapterInitializer, which works over the same scopeHolder used for
     * per-load initialization.
     */
    override suspend fun initialize(context: Context, extra: Map<String, String>): MediatedAdapterInitializationResult {
        return initializer.initialize(context, extra)
    }

    override fun loadBanner(
        context: Context,
        listener: MediatedBannerAdapter.MediatedBannerAdapterListener,
        loadParams: Map<String, Any?>,
        extras: Map<String, String>,
    ) {
        // Fails at once, without touching the SDK, when the context is not an Activity, because
        // the BannerAd below is built from it.
        if (context !is Activity) {
            listener.onAdFailedToLoad(errorHelper.toAdError("Zmaticoo SDK requires an Activity context to initialize"))
            return
        }

        try {
            val rawAppKey = extras["app_key"]
            val rawPlacementId = extras["placement_id"]
            // Separate app_key and placement_id are used only when both are non-empty. Otherwise
            // composite_id is split on '/': 'k1/p7' gives appKey k1 and placementId p7, segments
            // after the second are ignored, and a value with no '/' yields null.
            val identifiers = if (!rawAppKey.isNullOrEmpty() && !rawPlacementId.isNullOrEmpty()) {
                MaticooIdentifiers(rawAppKey, rawPlacementId)
            } else {
                // composite_id carries both values as "appKey/placementId"
                val compositeId = extras["composite_id"]
                if (compositeId != null) {
                    val parts = compositeId.split("/").toTypedArray()
                    if (parts.size > 1) MaticooIdentifiers(parts[0], parts[1]) else null
                } else {
                    null
                }
            }
            if (identifiers == null) {
                listener.onAdFailedToLoad(errorHelper.toAdError("Zmaticoo SDK requires appKey/instanceId parameter to initialize"))
                return
            }

            var gdprConsent: Boolean? = null
            // A missing user_consent passes the nullable type check and yields null, while a
            // non-Boolean value fails it. Either way the SDK's GDPR setting is left untouched.
            if (loadParams["user_consent"] is Boolean?) {
                gdprConsent = loadParams["user_consent"] as Boolean?
            }
            if (gdprConsent != null) {
                MaticooAds.setGDPRConsent(gdprConsent)
            }

            val placementId = identifiers.placementId
            // Stored here, before loading starts, so getAdObject and onInvalidate can use it even
            // if the request never completes.
            adUnitId = placementId
            val builder = BannerAdOptions.Builder(placementId)
            builder.setCanCloseAd(false)
            builder.setAutoRefresh(false)
            // The wrapper is created and stored now, ahead of SDK initialization, so from this
            // point getAdObject can return its view and onInvalidate can destroy it.
            val wrapper = BannerAdWrapper(BannerAd(context, builder.build()))
            bannerWrapper = wrapper

            val holder = scopeHolder
            val appKey = identifiers.appKey
            val onInitialized: () -> Unit = { if (bannerWrapper === wrapper) load(wrapper, placementId, listener) }
            // loadBanner returns right after launching. The try/catch covers only the synchronous
            // steps above, and load runs only when initializeSdk invokes onInitialized.
            holder.scope.launch { holder.initializeSdk(context, appKey, onInitialized) }
        } catch (throwable: Throwable) {
            listener.onAdFailedToLoad(errorHelper.toAdError(throwable.message))
        }
    }

    override fun getAdObject(): MediatedAdObject? {
        val adView = bannerWrapper?.ad ?: return null
        return MediatedAdObject(
            adView,
            MediatedAdObjectInfo.Builder()
                .setAdUnitId(adUnitId)
                .build(),
        )
    }

    /**
     * Destroys the SDK view, then detaches the callback from the shared registry and clears the
     * shared current slot. It then resets every per-load field, so a later getAdObject returns
     * null.
     */
    override fun onInvalidate() {
        val bannerAd = bannerWrapper
        val unitId = adUnitId
        val listener = currentBannerListener

        if (bannerAd != null) {
            bannerAd.ad.destroy()
        }
        if (unitId != null && listener != null) {
            bannerComponents.listeners.registry.removeListener(unitId, listener)
            bannerComponents.listeners.current.listener = null
        }

        currentBannerListener = null
        bannerWrapper = null
        adUnitId = null
    }

    private fun load(
        bannerAd: BannerAdWrapper,
        placementId: String,
        listener: MediatedBannerAdapter.MediatedBannerAdapterListener,
    ) {
        // The SDK gets a BannerEventForwarder over the shared listeners. This adapter's callback
        // is registered under placementId and made current before loadAd, so it is in place when
        // the request starts.
        val callback = BannerAdListener(bannerAd, listener)
        currentBannerListener = callback
        val listeners = bannerComponents.listeners
        bannerAd.ad.setAdListener(BannerEventForwarder(listeners))
        bannerComponents.listeners.registry.addListener(placementId, callback)
        bannerComponents.listeners.current.listener = callback
        bannerAd.ad.loadAd()
    }
}
