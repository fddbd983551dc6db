/*
 * Adapts a mediation banner request to an Inneractive SDK ad spot. loadBanner checks the
 * identifiers, applies consent flags and hands a BannerLoadCallback, which holds this adapter and
 * the parsed params, to sdkLoader. load builds a fresh holder with a spot, a view unit controller
 * and a FrameLayout. It attaches request and event listeners that report to the mediation
 * listener, then issues either a bid load or a slot request. adHolder, adContainer and adParams
 * are the shared state: getAdObject reads the last two, and onInvalidate tears down the holder and
 * clears all three.
 */
package com.yandex.mobile.ads.mediation.digitalturbine

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.fyber.inneractive.sdk.external.InneractiveAdRequest
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController
import com.quarilin.ads.mediation.banner.MediatedBannerAdapter
import com.quarilin.ads.mediation.base.MediatedAdapterInfo
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoadListener
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoader
import com.quarilin.ads.mediation.base.model.MediatedAdObject
import com.quarilin.ads.mediation.base.model.MediatedAdObjectInfo

class DigitalTurbineBannerAdapter : MediatedBannerAdapter(), MediatedBidderTokenLoader {

    val loaderFactory: LoaderFactory = DigitalTurbineConstants.bannerLoaderFactory
    val errorFactory = DigitalTurbineErrorFactory()
    val requestParamsFactory = DigitalTurbineRequestHelper()
    val sdkInitializer: DigitalTurbineConsentHelper =
        DigitalTurbineConstants.consentHelper.value
    val sdkLoader = DigitalTurbineConstants.sdkLoader

    val bidderTokenLoader = DigitalTurbineBidderTokenLoader(DigitalTurbineHttpClient())

    var adHolder: BannerAdHolder? = null
    var adContainer: FrameLayout? = null
    var adParams: DigitalTurbineIdentifiers? = null

    /**
     * Results come back through the listeners, not a return value; the listeners are given the
     * controller, layout and holder so they can work on the same objects this call creates.
     */
    internal fun load(
        context: Context,
        params: DigitalTurbineIdentifiers,
        bidToken: String?,
        adListener: BannerAdListener,
    ) {
        val holder = BannerAdHolder()
        adHolder = holder
        val slotId = params.slotId

        holder.adSpot?.destroy()
        holder.adSpot = InneractiveAdSpotManager.get().createSpot()

        // When the holder has no controller, one is created and stored in it so that onInvalidate
        // can later unbind the layout from it.
        val unitController = holder.unitController
            ?: InneractiveAdViewUnitController().also { holder.unitController = it }
        unitController.setEventsListener(BannerEventsListener(adListener))
        holder.adSpot?.addUnitController(unitController)

        val layout = FrameLayout(context)
        // The banner takes the parent's full width, and its height follows its content.
        layout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        holder.layout = layout

        holder.adSpot?.setRequestListener(
            BannerRequestListener(unitController, layout, holder, adListener)
        )

        // With a bid token the bidded ad is loaded directly, otherwise the slot is requested.
        if (!bidToken.isNullOrEmpty()) {
            holder.adSpot?.loadAd(bidToken)
        } else {
            // An empty token counts as absent, so "" falls through to a plain slot request.
            holder.adSpot?.requestAd(InneractiveAdRequest(slotId))
        }

        // The container is published as soon as the request is issued, not when it succeeds.
        adContainer = holder.layout
    }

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
        // Only the server extras feed the parser here. A null app id becomes "" via orEmpty, so a
        // missing id and an empty id both fail at once, without calling the token loader.
        val requestParser = DigitalTurbineRequestParser(emptyMap(), extras)
        val appId = requestParser.resolveAppId().orEmpty()

        if (appId.isEmpty()) {
            listener.onBidderTokenFailedToLoad("composite_id is missing or invalid")
            return
        }

        bidderTokenLoader.loadToken(context, appId, listener)
    }

    override fun loadBanner(
        context: Context,
        listener: MediatedBannerAdapter.MediatedBannerAdapterListener,
        adMobExtras: Map<String, Any?>,
        extras: Map<String, String>,
    ) {
        try {
            val requestParser = DigitalTurbineRequestParser(adMobExtras, extras)

            val params = requestParser.getIdentifiers()
            // Stored before the null check, so a failed parse also clears any earlier identifiers,
            // and getAdObject then returns null.
            adParams = params

            if (params == null) {
                listener.onAdFailedToLoad(
                    errorFactory.createError(
                        "Digital Turbine SDK requires a valid app_id and slot_id"
                    )
                )
                return
            }

            // The safe casts turn a missing key or a non-Boolean value into null, which skips the
            // matching SDK call.
            val userConsent = adMobExtras["user_consent"] as? Boolean
            val childProtection = adMobExtras["age_restricted_user"] as? Boolean

            userConsent?.let { InneractiveAdManager.setGdprConsent(it) }
            // Only true triggers the child-audience call; false or null makes no call at all.
            childProtection?.takeIf { it }?.let { InneractiveAdManager.currentAudienceIsAChild() }

            val adLoadCallback = BannerLoadCallback(
                bannerAdapter = this,
                listener = listener,
                requestParser = requestParser,
                requestParams = params,
                ctx = context
            )

            // The SDK loader gets the application context, while the callback keeps the original
            // context.
            sdkLoader.load(context.applicationContext, params.appId, adLoadCallback)
        } catch (error: Throwable) {
            // Any throwable from parsing, the consent calls or the loader start becomes a load
            // failure carrying its message, which may be null.
            listener.onAdFailedToLoad(errorFactory.createError(error.message))
        }
    }

    override fun getAdObject(): MediatedAdObject? {
        // Both a container and a slot id are needed; with either one missing there is no ad
        // object.
        val container = adContainer ?: return null
        val adUnitId = adParams?.slotId ?: return null

        val adObjectInfo = MediatedAdObjectInfo.Builder()
            .setAdUnitId(adUnitId)
            .build()

        return MediatedAdObject(container, adObjectInfo)
    }

    /**
     * The spot is destroyed and the view unbound before the references are dropped, so later
     * getAdObject calls return null.
     */
    override fun onInvalidate() {
        adHolder?.let { holder ->
            holder.adSpot?.destroy()
            holder.unitController?.unbindView(holder.layout)
            holder.adSpot = null
            holder.unitController = null
            holder.layout = null
        }
        adHolder = null
        adContainer = null
        adParams = null
    }
}
