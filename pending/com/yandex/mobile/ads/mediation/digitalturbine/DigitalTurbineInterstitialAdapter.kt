/*
 * Adapts mediation interstitial requests to Inneractive SDK fullscreen ads. loadInterstitial
 * applies consent flags and parses identifiers. When both ids are non-empty, it wraps the
 * factory's SDK loader in an InterstitialAdHolder and starts it with an
 * InterstitialRequestListener. That listener carries the holder, the request params including any
 * bid id, and an events listener bound to the mediation listener. isLoaded, getAdObject and
 * showInterstitial all read the spot held by adHolder, so they report nothing or do nothing until
 * a spot is present. onInvalidate destroys that spot and clears the state, while bidder tokens are
 * loaded separately and need only an app id.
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
import com.quarilin.ads.mediation.interstitial.MediatedInterstitialAdapter

class DigitalTurbineInterstitialAdapter : MediatedInterstitialAdapter(),
    MediatedBidderTokenLoader {

    val interstitialLoaderFactory: InterstitialLoaderFactory =
        DigitalTurbineConstants.interstitialLoaderFactory
    val errorFactory = DigitalTurbineErrorFactory()
    val requestParamsFactory = DigitalTurbineRequestHelper()
    val sdkInitializer: DigitalTurbineConsentHelper =
        DigitalTurbineConstants.consentHelper.value

    val bidderTokenLoader = DigitalTurbineBidderTokenLoader(DigitalTurbineHttpClient())

    var adParams: DigitalTurbineIdentifiers? = null
    var adHolder: InterstitialAdHolder? = null

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return MediatedAdapterInfo.Builder()
            .setAdapterVersion("8.4.3.3")
            .setNetworkName("digitalturbine")
            .setNetworkSdkVersion("8.4.3.3")
            .build()
    }

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener,
    ) {
        // Only the server extras are parsed; a null or empty app id fails at once, without calling
        // the token loader.
        val requestParser = DigitalTurbineRequestParser(emptyMap(), extras)
        val appId = requestParser.resolveAppId().orEmpty()

        if (appId.isEmpty()) {
            listener.onBidderTokenFailedToLoad("composite_id is missing or invalid")
            return
        }

        bidderTokenLoader.loadToken(context, appId, listener)
    }

    override fun loadInterstitial(
        context: Context,
        listener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
        adMobExtras: Map<String, Any?>,
        extras: Map<String, String>,
    ) {
        try {
            val requestParser = DigitalTurbineRequestParser(adMobExtras, extras)
            // The consent flags are applied before the ids are checked, so they take effect even
            // when this request then fails for missing identifiers.
            val userConsent = adMobExtras["user_consent"] as? Boolean
            val childProtection = adMobExtras["age_restricted_user"] as? Boolean

            userConsent?.let { InneractiveAdManager.setGdprConsent(it) }
            childProtection?.takeIf { it }?.let { InneractiveAdManager.currentAudienceIsAChild() }

            val identifiers = requestParser.getIdentifiers()
            val appId = identifiers?.appId
            val slotId = identifiers?.slotId

            // Stored before validation, so an invalid request still replaces any earlier
            // identifiers.
            this.adParams = identifiers

            // Both ids must be non-null and non-empty. For example, parsed identifiers with an
            // empty slotId fail here with the same error as a failed parse.
            if (!appId.isNullOrEmpty() && !slotId.isNullOrEmpty()) {
                // The same loader instance is stored in the holder and used to start the load
                // below.
                val loader = interstitialLoaderFactory.sdkLoader.value
                val holder = InterstitialAdHolder(loader)
                this.adHolder = holder

                val eventsListener = InterstitialEventsListener(
                    listener = listener,
                    errorFactory = errorFactory
                )

                // Gathers the ids and the optional bid id from getBidId for the request listener
                // to use.
                val loadParams = InterstitialRequestParams(
                    appContext = context,
                    appId = appId,
                    slotId = slotId,
                    bidToken = requestParser.getBidId()
                )

                // The events listener is kept on the holder and is also passed to the request
                // listener, so both share one instance.
                holder.eventsListener = eventsListener

                val requestListener = InterstitialRequestListener(
                    adHolder = holder,
                    requestParams = loadParams,
                    eventsListener = eventsListener
                )

                loader.load(
                    context = context,
                    appId = appId,
                    listener = requestListener
                )
            } else {
                listener.onInterstitialFailedToLoad(
                    errorFactory.createError(
                        "Digital Turbine SDK requires a valid app_id and slot_id"
                    )
                )
            }
        } catch (error: Throwable) {
            listener.onInterstitialFailedToLoad(errorFactory.createError(error.message))
        }
    }

    override fun isLoaded(): Boolean {
        // Returns true only when a spot exists and the SDK reports it ready; before a spot is set,
        // or after onInvalidate, it returns false.
        val spot = adHolder?.adSpot
        return spot != null && spot.isReady
    }

    override fun getAdObject(): MediatedAdObject? {
        val spot = adHolder?.adSpot ?: return null
        val adUnitId = adParams?.slotId ?: return null

        val adObjectInfo = MediatedAdObjectInfo.Builder()
            .setAdUnitId(adUnitId)
            .build()

        // The ad object wraps the spot itself, not a view.
        return MediatedAdObject(spot, adObjectInfo)
    }

    override fun showInterstitial(activity: Activity) {
        // Only a fullscreen unit controller can show the ad; with any other controller, or none,
        // the call does nothing and the listener is not notified.
        val controller = adHolder?.adSpot?.selectedUnitController
        if (controller is InneractiveFullscreenUnitController) {
            controller.show(activity)
        }
    }

    override fun onInvalidate() {
        // Only the spot is destroyed here; the rest of the holder, including its events listener,
        // is released by dropping adHolder.
        adHolder?.let { holder ->
            holder.adSpot?.destroy()
            holder.adSpot = null
        }
        adHolder = null
        adParams = null
    }
}
