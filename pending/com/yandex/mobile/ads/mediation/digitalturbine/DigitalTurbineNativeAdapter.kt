/*
 * Loads a Digital Turbine native ad view for the mediation layer and also fetches bidder tokens.
 * loadAd parses the ids, applies the consent flags and then starts the SDK loader. That loader's
 * callback builds the view and the request, and a second callback records the view in loadedAd
 * once the ad loads. getAdObject reads the shared identifiers and loadedAd state, so an ad object
 * exists only after a successful load.
 */
package com.yandex.mobile.ads.mediation.digitalturbine

import android.content.Context
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.quarilin.ads.mediation.base.MediatedAdapterInfo
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoadListener
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoader
import com.quarilin.ads.mediation.base.model.MediatedAdObject
import com.quarilin.ads.mediation.base.model.MediatedAdObjectInfo
import com.quarilin.ads.mediation.nativeads.MediatedNativeAdapter
import com.quarilin.ads.mediation.nativeads.MediatedNativeAdapterListener

internal abstract class DigitalTurbineNativeAdapter :
    MediatedNativeAdapter(),
    MediatedBidderTokenLoader {

    private val errorFactory = DigitalTurbineErrorFactory()
    private val viewFactory = DigitalTurbineProvider.viewFactory
    private val requestHelper = DigitalTurbineRequestHelper()
    private val consentHelper = DigitalTurbineProvider.consentHelper
    private val sdkLoader = DigitalTurbineProvider.sdkLoader
    private val bidderTokenLoader = DigitalTurbineBidderTokenLoader(DigitalTurbineTokenProvider())

    /**
     * Set on every loadAd call, including to null when parsing fails, so a failed request clears
     * the ids of the previous one.
     */
    private var identifiers: DigitalTurbineIdentifiers? = null
    /**
     * Holds the loaded ad view and is assigned only in the ad load callback's onLoaded.
     */
    private var loadedAd: Any? = null
    private val eventHelper = DigitalTurbineEventHelper()

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return MediatedAdapterInfo.Builder()
            .setAdapterVersion("8.4.3.3")
            .setNetworkName("digitalturbine")
            .setNetworkSdkVersion("8.4.3.3")
            .build()
    }

    override fun getAdObject(): MediatedAdObject? {
        // Returns null unless both a loaded view and a slot id exist, and the slot id is reported
        // as the ad unit id.
        return loadedAd?.let { mediationAd ->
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

    override fun loadAd(
        context: Context,
        listener: MediatedNativeAdapterListener,
        mediationRequestData: Map<String, Any?>,
        requestParameters: Map<String, String>,
    ) {
        try {
            val parser = DigitalTurbineRequestParser(mediationRequestData, requestParameters)
            val identifiers = parser.getIdentifiers().also { this.identifiers = it }
            if (identifiers == null) {
                return listener.onAdFailedToLoad(
                    errorFactory.createError("Digital Turbine SDK requires a valid app_id and slot_id")
                )
            }
            // A consent flag is used only when it is a real Boolean, and any other type becomes
            // null and is ignored.
            val userConsent = mediationRequestData["user_consent"] as? Boolean
            val ageRestrictedUser = mediationRequestData["age_restricted_user"] as? Boolean
            if (userConsent != null) {
                InneractiveAdManager.setGdprConsent(userConsent)
            }
            // Only a true flag marks the audience as a child, while false or an absent flag leaves
            // the SDK setting untouched.
            if (ageRestrictedUser == true) {
                InneractiveAdManager.currentAudienceIsAChild()
            }
            val appId = identifiers.appId
            if (appId.isBlank()) {
                return listener.onAdFailedToLoad(
                    errorFactory.createError("Digital Turbine SDK requires a valid app_id and slot_id")
                )
            }

            // The SDK is started with the application context, while the callback keeps the
            // caller's context for creating the view.
            sdkLoader.load(
                context = context.applicationContext,
                appId = appId,
                onLoaded = DigitalTurbineNativeLoadCallback(
                    adapter = this,
                    listener = listener,
                    parser = parser,
                    context = context,
                    identifiers = identifiers,
                ),
            )
        } catch (error: Throwable) {
            // Any throwable from parsing, consent or loader setup is reported to the listener as a
            // load failure instead of propagating.
            listener.onAdFailedToLoad(errorFactory.createError(error.message))
        }
    }

    override fun loadBidderToken(
        context: Context,
        requestParameters: Map<String, String>,
        listener: MediatedBidderTokenLoadListener,
    ) {
        val parser = DigitalTurbineRequestParser(emptyMap(), requestParameters)
        // Takes the app id from composite_id or app_id, because a token needs no slot id.
        val appId = parser.resolveAppId()

        if (appId.isNullOrEmpty()) {
            listener.onBidderTokenFailedToLoad("composite_id is missing or invalid")
            return
        }

        bidderTokenLoader.loadToken(context, appId, listener)
    }

    /**
     * Serves as the (success, message) function that the SDK loader invokes, and with(adapter)
     * gives it access to the adapter's private factories and state.
     */
    private class DigitalTurbineNativeLoadCallback(
        private val adapter: DigitalTurbineNativeAdapter,
        private val listener: MediatedNativeAdapterListener,
        private val parser: DigitalTurbineRequestParser,
        private val context: Context,
        private val identifiers: DigitalTurbineIdentifiers,
    ) : (Boolean, String?) -> Unit {

        override fun invoke(success: Boolean, message: String?) {
            with(adapter) {
                if (!success) {
                    // A failure that comes with no message falls back to a fixed not-initialized
                    // text.
                    return listener.onAdFailedToLoad(
                        errorFactory.createError(message ?: "Digital Turbine SDK is not initialized")
                    )
                }

                val adView = viewFactory.createView(context)
                // The bid id is read only at this point, after the SDK has started, from the same
                // parser, and it is null when bidding_data has none.
                val request = DigitalTurbineAdRequest(
                    context = context,
                    appId = identifiers.appId,
                    slotId = identifiers.slotId,
                    bidId = parser.getBidId(),
                )

                val callback = DigitalTurbineNativeAdLoadCallback(
                    adapter = adapter,
                    listener = listener,
                    adView = adView,
                )

                adView.load(request, callback)
            }
        }
    }

    private class DigitalTurbineNativeAdLoadCallback(
        private val adapter: DigitalTurbineNativeAdapter,
        private val listener: MediatedNativeAdapterListener,
        private val adView: DigitalTurbineAdView,
    ) : DigitalTurbineAdLoadListener {

        override fun onLoaded() {
            with(adapter) {
                // loadedAd is stored before the listener is notified, so getAdObject already
                // returns the view during onAdLoaded. The impression listener and the view's own
                // onAdLoaded are set up after the notification.
                loadedAd = adView
                listener.onAdLoaded()
                adView.setBannerImpressionListener(eventHelper)
                adView.onAdLoaded()
            }
        }

        /**
         * The SDK's message is passed through unchanged into the failure error.
         */
        override fun onError(message: String) {
            with(adapter) {
                listener.onAdFailedToLoad(errorFactory.createError(message))
            }
        }
    }
}
