/*
 * Loads and shows a Digital Turbine rewarded ad through the mediation layer and also fetches
 * bidder tokens. loadRewardedAd applies the consent flags, parses the ids and then creates an ad
 * spot holder that is handed to the loader callback. isLoaded, getAdObject and showRewardedAd all
 * read the spot from that holder. onInvalidate destroys the spot and clears the holder and the
 * ids, so those reads return false or null afterwards.
 */
package com.yandex.mobile.ads.mediation.digitalturbine

import android.app.Activity
import android.content.Context
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController
import com.quarilin.ads.mediation.base.MediatedAdapterInfo
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoadListener
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoader
import com.quarilin.ads.mediation.base.model.MediatedAdObject
import com.quarilin.ads.mediation.base.model.MediatedAdObjectInfo
import com.quarilin.ads.mediation.rewarded.MediatedRewardedAdapter
import com.quarilin.ads.mediation.rewarded.MediatedRewardedAdapterListener

internal class DigitalTurbineRewardedAdapter :
    MediatedRewardedAdapter(),
    MediatedBidderTokenLoader {

    private val errorFactory = DigitalTurbineErrorFactory()
    private val loaderFactory = DigitalTurbineProvider.rewardedLoaderFactory
    private val requestHelper = DigitalTurbineRequestHelper()
    private val consentHelper = DigitalTurbineProvider.consentHelper
    private val bidderTokenLoader = DigitalTurbineBidderTokenLoader(DigitalTurbineTokenProvider())

    /**
     * Replaced on each load and cleared by onInvalidate.
     */
    private var adSpotHolder: DigitalTurbineAdSpotHolder? = null
    private var identifiers: DigitalTurbineIdentifiers? = null

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return MediatedAdapterInfo.Builder()
            .setAdapterVersion("8.4.3.3")
            .setNetworkName("digitalturbine")
            .setNetworkSdkVersion("8.4.3.3")
            .build()
    }

    override fun getAdObject(): MediatedAdObject? {
        return adSpotHolder?.spot?.let { mediationAd ->
            identifiers?.slotId?.let { adUnitId ->
                MediatedAdObject(
                    mediationAd,
                    MediatedAdObjectInfo.Builder()
                        .setAdUnitId(adUnitId)
                        .build()
                )
            }
        }
    }

    override fun isLoaded(): Boolean {
        // False when there is no holder or spot, or when the spot is not ready yet.
        return adSpotHolder?.spot?.isReady == true
    }

    override fun loadBidderToken(
        context: Context,
        requestParameters: Map<String, String>,
        listener: MediatedBidderTokenLoadListener,
    ) {
        val parser = DigitalTurbineRequestParser(emptyMap(), requestParameters)
        // The same failure message is reported whether composite_id or app_id was the missing
        // source.
        val appId = parser.resolveAppId()

        if (appId.isNullOrEmpty()) {
            listener.onBidderTokenFailedToLoad("composite_id is missing or invalid")
            return
        }

        bidderTokenLoader.loadToken(context, appId, listener)
    }

    override fun loadRewardedAd(
        context: Context,
        listener: MediatedRewardedAdapterListener,
        mediationRequestData: Map<String, Any?>,
        requestParameters: Map<String, String>,
    ) {
        try {
            val parser = DigitalTurbineRequestParser(mediationRequestData, requestParameters)

            // Unlike in the native adapter, consent flags are applied before the ids are checked,
            // so they take effect even when the request then fails.
            val userConsent = mediationRequestData["user_consent"] as? Boolean
            val ageRestrictedUser = mediationRequestData["age_restricted_user"] as? Boolean
            if (userConsent != null) {
                InneractiveAdManager.setGdprConsent(userConsent)
            }
            if (ageRestrictedUser == true) {
                InneractiveAdManager.currentAudienceIsAChild()
            }

            val identifiers = parser.getIdentifiers()
            val appId = identifiers?.appId
            val slotId = identifiers?.slotId
            // Stored even when null, which clears the ids of an earlier request.
            this.identifiers = identifiers

            if (appId.isNullOrEmpty() || slotId.isNullOrEmpty()) {
                return listener.onRewardedAdFailedToLoad(
                    errorFactory.createError("Digital Turbine SDK requires a valid app_id and slot_id")
                )
            }

            val loader = loaderFactory.loader
            // The holder is created and stored on the adapter before load is called, so later
            // reads see this request's holder and not an earlier one.
            val adSpotHolder = DigitalTurbineAdSpotHolder(loader)
            this.adSpotHolder = adSpotHolder
            val adSpotListener = DigitalTurbineRewardedListener(
                listener = listener,
                errorFactory = errorFactory,
            )
            val bidId = parser.getBidId()
            val appData = DigitalTurbineAdRequest(
                context = context,
                appId = appId,
                slotId = slotId,
                bidId = bidId,
            )
            // The callback receives the holder, the request data and the listener, and the same
            // listener is also attached to the holder.
            val loadCallback = DigitalTurbineAdLoadCallback(adSpotHolder, appData, adSpotListener)
            adSpotHolder.listener = adSpotListener
            // The loader starts with the caller's context, not the application context.
            loader.load(context, appId, loadCallback)
        } catch (error: Throwable) {
            // Any throwable during setup is turned into a load failure for the listener.
            listener.onRewardedAdFailedToLoad(errorFactory.createError(error.message))
        }
    }

    override fun onInvalidate() {
        adSpotHolder?.let {
            // The spot is destroyed before the references are dropped, and a null holder or spot
            // makes this a no-op.
            it.spot?.destroy()
            it.spot = null
        }
        adSpotHolder = null
        identifiers = null
    }

    /**
     * Does nothing when no spot is loaded or when its selected controller is not a fullscreen unit
     * controller.
     */
    override fun showRewardedAd(activity: Activity) {
        (adSpotHolder?.spot?.selectedUnitController as? InneractiveFullscreenUnitController)?.show(activity)
    }
}
