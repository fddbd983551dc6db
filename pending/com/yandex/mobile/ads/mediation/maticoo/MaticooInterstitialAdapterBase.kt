/*
 * Adapts mediation interstitial requests to the maticoo interstitial SDK, which is addressed by
 * placement id through static calls. loadInterstitial validates the context and gets identifiers
 * and an optional bid payload from MaticooLegacyBridge. It then applies any consent flag and
 * defers load until the shared initializer has set up the SDK. load registers this adapter's
 * callback, showInterstitial later adds it to the current listeners and shows the ad, and
 * onInvalidate removes it from both. Bidder tokens are served by BidderTokenLoaderImpl
 * independently of loading.
 */
package com.yandex.mobile.ads.mediation.maticoo

import android.app.Activity
import android.content.Context
import com.maticoo.sdk.ad.interstitial.InterstitialAd
import com.maticoo.sdk.core.MaticooAds
import com.quarilin.ads.mediation.base.MediatedAdapterInfo
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoadListener
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoader
import com.quarilin.ads.mediation.base.initialize.MediatedAdapterInitializationResult
import com.quarilin.ads.mediation.base.initialize.MediatedAdapterInitializer
import com.quarilin.ads.mediation.interstitial.MediatedInterstitialAdapter
import kotlinx.coroutines.launch

abstract class MaticooInterstitialAdapterBase : MediatedInterstitialAdapter(), MediatedBidderTokenLoader, MediatedAdapterInitializer {
    /**
     * Strong reference to the callback created in load. showInterstitial needs it, and
     * onInvalidate uses it to remove that same instance.
     */
    private var currentInterstitialListener: InterstitialAdListener? = null
    private var adUnitId: String? = null
    private val errorHelper = MaticooErrorHelper()
    private val interstitialComponents = SdkRegistry.interstitialComponents.value
    private val bidderTokenLoader = BidderTokenLoaderImpl(SdkRegistry.bidderTokenProvider.value)
    private val privacySettings = SdkRegistry.privacySettings.value
    private val scopeHolder = SdkRegistry.sdkInitializer.value
    private val initializer = MaticooAdapterInitializer(scopeHolder)

    override fun getAdapterInfo(): MediatedAdapterInfo =
        MediatedAdapterInfo.Builder()
            .setAdapterVersion("1.8.5.14")
            .setNetworkName("maticoo")
            .setNetworkSdkVersion("1.8.5.14")
            .build()

    override suspend fun initialize(context: Context, normalizedConfiguration: Map<String, String>): MediatedAdapterInitializationResult {
        return initializer.initialize(context, normalizedConfiguration)
    }

    override fun loadInterstitial(
        context: Context,
        listener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
        loadParams: Map<String, Any?>,
        extras: Map<String, String>,
    ) {
        if (context !is Activity) {
            listener.onInterstitialFailedToLoad(errorHelper.toAdError("Zmaticoo SDK requires an Activity context to initialize"))
            return
        }

        try {
            // Identifier lookup is delegated to the bridge. A null result ends the load with a
            // parameter error.
            val legacyParams = MaticooLegacyBridge(loadParams, extras)
            val identifiers = legacyParams.toIdentifiers()
            if (identifiers == null) {
                listener.onInterstitialFailedToLoad(errorHelper.toAdError("Zmaticoo SDK requires appKey/instanceId parameter to initialize"))
                return
            }

            var gdprConsent: Boolean? = null
            // Consent is forwarded before SDK initialization and loading start. A missing key or a
            // non-Boolean value leaves the SDK setting unchanged.
            if (loadParams["user_consent"] is Boolean?) {
                gdprConsent = loadParams["user_consent"] as Boolean?
            }
            if (gdprConsent != null) {
                MaticooAds.setGDPRConsent(gdprConsent)
            }

            val appKey = identifiers.appKey
            val placementId = identifiers.placementId
            adUnitId = placementId
            val holder = scopeHolder
            // bidPayload() is read inside the lambda, so it is evaluated only when load runs after
            // initialization. The exception handler below does not cover that later call.
            val onInitialized: () -> Unit = { if (adUnitId === placementId) load(context, placementId, legacyParams.bidPayload(), listener) }
            holder.scope.launch { holder.initializeSdk(context, appKey, onInitialized) }
        } catch (throwable: Throwable) {
            listener.onInterstitialFailedToLoad(errorHelper.toAdError(throwable.message))
        }
    }

    override fun loadBidderToken(
        context: Context,
        rawParams: Map<String, String>,
        listener: MediatedBidderTokenLoadListener,
    ) {
        bidderTokenLoader.load(rawParams, listener)
    }

    override fun showInterstitial(activity: Activity) {
        // Showing is a silent no-op unless a load has set the unit id and callback and the SDK
        // reports the ad ready.
        val unitId = adUnitId ?: return
        val listener = currentInterstitialListener ?: return
        if (!isLoaded) {
            return
        }
        // The callback joins the current listeners only at show time, keyed by the unit id, just
        // before showAd starts display.
        interstitialComponents.listeners.current.addListener(unitId, listener)
        InterstitialAd.showAd(unitId)
    }

    override fun onInvalidate() {
        val unitId = adUnitId
        val listener = currentInterstitialListener
        // Both collections are cleared only when a load got far enough to create a callback. The
        // fields are reset either way.
        if (unitId != null && listener != null) {
            interstitialComponents.listeners.registry.removeListener(unitId, listener)
            interstitialComponents.listeners.current.removeListener(unitId, listener)
        }
        currentInterstitialListener = null
        adUnitId = null
    }

    override val isLoaded: Boolean
        get() {
            val unitId = adUnitId
            // A null or empty unit id short-circuits to false without querying the SDK.
            return !unitId.isNullOrEmpty() && InterstitialAd.isReady(unitId)
        }

    private fun load(
        activity: Activity,
        placementId: String,
        bidPayload: String?,
        listener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
    ) {
        val callback = InterstitialAdListener(placementId, listener)
        currentInterstitialListener = callback
        // The SDK listener for this placement is a forwarder over the shared listeners. The
        // callback is added to the registry before loading, so it is already present when the
        // request begins.
        InterstitialAd.setAdListener(placementId, InterstitialEventForwarder(interstitialComponents.listeners))
        interstitialComponents.listeners.registry.addListener(placementId, callback)
        // A non-null bid payload selects the payload overload of loadAd; otherwise the plain
        // placement load is used.
        if (bidPayload != null) {
            InterstitialAd.loadAd(placementId, bidPayload)
            return
        }
        InterstitialAd.loadAd(placementId)
    }
}
