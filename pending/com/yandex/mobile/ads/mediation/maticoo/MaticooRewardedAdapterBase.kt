/*
 * Connects mediation rewarded requests to the maticoo rewarded video SDK, whose static calls are
 * keyed by placement id. loadRewardedAd rejects non-Activity contexts and takes identifiers and an
 * optional bid payload from MaticooLegacyBridge. It then forwards any consent flag and launches
 * SDK initialization, after which load registers the callback and starts the request.
 * showRewardedAd adds the callback to the current listeners just before showing. onInvalidate
 * removes it from both the registry and the current listeners and resets state.
 */
package com.yandex.mobile.ads.mediation.maticoo

import android.app.Activity
import android.content.Context
import com.maticoo.sdk.ad.video.RewardedVideoAd
import com.maticoo.sdk.core.MaticooAds
import com.quarilin.ads.mediation.base.MediatedAdapterInfo
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoadListener
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoader
import com.quarilin.ads.mediation.base.initialize.MediatedAdapterInitializationResult
import com.quarilin.ads.mediation.base.initialize.MediatedAdapterInitializer
import com.quarilin.ads.mediation.rewarded.MediatedRewardedAdapter
import com.quarilin.ads.mediation.rewarded.MediatedRewardedAdapterListener
import kotlinx.coroutines.launch

abstract class MaticooRewardedAdapterBase : MediatedRewardedAdapter(), MediatedBidderTokenLoader, MediatedAdapterInitializer {
    /**
     * Held strongly between load and onInvalidate. showRewardedAd returns early while it is null.
     */
    private var currentRewardedListener: RewardedVideoAdListener? = null
    private var adUnitId: String? = null
    private val errorHelper = MaticooErrorHelper()
    private val rewardedComponents = SdkRegistry.rewardedComponents.value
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

    override fun loadRewardedAd(
        context: Context,
        listener: MediatedRewardedAdapterListener,
        loadParams: Map<String, Any?>,
        extras: Map<String, String>,
    ) {
        if (context !is Activity) {
            listener.onRewardedAdFailedToLoad(errorHelper.toAdError("Zmaticoo SDK requires an Activity context to initialize"))
            return
        }

        try {
            val legacyParams = MaticooLegacyBridge(loadParams, extras)
            // A null result from the bridge means there is no usable app key and placement, and it
            // is reported as a load failure.
            val identifiers = legacyParams.toIdentifiers()
            if (identifiers == null) {
                listener.onRewardedAdFailedToLoad(
                    errorHelper.toAdError("Zmaticoo SDK requires appKey/instanceId parameter to initialize")
                )
                return
            }

            var gdprConsent: Boolean? = null
            // Only an explicit Boolean user_consent reaches setGDPRConsent. Absent or differently
            // typed values leave the SDK's consent untouched.
            if (loadParams["user_consent"] is Boolean?) {
                gdprConsent = loadParams["user_consent"] as Boolean?
            }
            if (gdprConsent != null) {
                MaticooAds.setGDPRConsent(gdprConsent)
            }

            val appKey = identifiers.appKey
            val placementId = identifiers.placementId
            // Set before initialization, so isLoaded can query the SDK for this placement even
            // while the load is still pending.
            adUnitId = placementId
            val holder = scopeHolder
            val onInitialized: () -> Unit = { if (adUnitId === placementId) load(context, placementId, legacyParams.bidPayload(), listener) }
            // onInitialized runs load only when initializeSdk invokes it, and any exception at
            // that point is not caught by this try/catch.
            holder.scope.launch { holder.initializeSdk(context, appKey, onInitialized) }
        } catch (throwable: Throwable) {
            listener.onRewardedAdFailedToLoad(errorHelper.toAdError(throwable.message))
        }
    }

    override fun loadBidderToken(
        context: Context,
        rawParams: Map<String, String>,
        listener: MediatedBidderTokenLoadListener,
    ) {
        bidderTokenLoader.load(rawParams, listener)
    }

    override fun showRewardedAd(activity: Activity) {
        // Each failed precondition returns silently without notifying the listener.
        val unitId = adUnitId ?: return
        val listener = currentRewardedListener ?: return
        if (!isLoaded) {
            return
        }
        // Registered with the current listeners immediately before showAd, keyed by the same unit
        // id used to load.
        rewardedComponents.listeners.current.addListener(unitId, listener)
        RewardedVideoAd.showAd(unitId)
    }

    override val isLoaded: Boolean
        get() {
            val unitId = adUnitId
            // An empty or null unit id yields false without calling RewardedVideoAd.isReady.
            return !unitId.isNullOrEmpty() && RewardedVideoAd.isReady(unitId)
        }

    override fun onInvalidate() {
        val unitId = adUnitId
        val listener = currentRewardedListener
        // Removal from the registry and the current listeners needs both values. The field resets
        // below run regardless.
        if (unitId != null && listener != null) {
            rewardedComponents.listeners.registry.removeListener(unitId, listener)
            rewardedComponents.listeners.current.removeListener(unitId, listener)
        }
        currentRewardedListener = null
        adUnitId = null
    }

    private fun load(
        activity: Activity,
        placementId: String,
        bidPayload: String?,
        listener: MediatedRewardedAdapterListener,
    ) {
        val callback = RewardedVideoAdListener(placementId, listener)
        currentRewardedListener = callback
        // Installs a forwarder over the shared listeners as the SDK listener for this placement.
        // The callback is registered before loadAd, so it is in place when the request begins.
        RewardedVideoAd.setAdListener(placementId, RewardedEventForwarder(rewardedComponents.listeners))
        rewardedComponents.listeners.registry.addListener(placementId, callback)
        // With a bid payload, the bidding overload of loadAd is used and the method returns.
        // Without one, the plain load runs.
        if (bidPayload != null) {
            RewardedVideoAd.loadAd(placementId, bidPayload)
            return
        }
        RewardedVideoAd.loadAd(placementId)
    }
}
