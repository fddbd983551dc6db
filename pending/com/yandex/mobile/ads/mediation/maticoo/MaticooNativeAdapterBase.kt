/*
 * Adapts mediation native requests to the maticoo native SDK. loadAd checks for an Activity,
 * resolves the app key and placement from extras, and derives a muted flag. After the shared
 * initializer has set up the SDK, it calls loadNativeAd. That method hands a NativeLoadCallback
 * and the registry's ad factory to NativeAdLoader, whose receive lambda stores the ad so
 * getAdObject can return it with the placement as unit id.
 */
package com.yandex.mobile.ads.mediation.maticoo

import android.app.Activity
import android.content.Context
import com.maticoo.sdk.ad.nativead.NativeAd
import com.quarilin.ads.mediation.base.MediatedAdapterInfo
import com.quarilin.ads.mediation.base.model.MediatedAdObject
import com.quarilin.ads.mediation.base.model.MediatedAdObjectInfo
import com.quarilin.ads.mediation.nativeads.MediatedNativeAdapter
import com.quarilin.ads.mediation.nativeads.MediatedNativeAdapterListener
import kotlinx.coroutines.launch

abstract class MaticooNativeAdapterBase : MediatedNativeAdapter() {
    private var nativeAd: NativeAd? = null
    private var adUnitId: String? = null
    private val errorHelper = MaticooErrorHelper()
    private val nativeComponents = NativeComponents()

    override fun getAdapterInfo(): MediatedAdapterInfo =
        MediatedAdapterInfo.Builder()
            .setAdapterVersion("1.8.5.14")
            .setNetworkName("maticoo")
            .setNetworkSdkVersion("1.8.5.14")
            .build()

    override fun loadAd(
        context: Context,
        listener: MediatedNativeAdapterListener,
        loadParams: Map<String, Any?>,
        extras: Map<String, String>,
    ) {
        if (context !is Activity) {
            listener.onAdFailedToLoad(errorHelper.toAdError("Zmaticoo SDK requires an Activity context to initialize"))
            return
        }

        try {
            val rawAppKey = extras["app_key"]
            val rawPlacementId = extras["placement_id"]
            // Falls back to composite_id only when app_key or placement_id is missing or empty. A
            // composite value such as 'abc' with no '/' gives null and fails the load.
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

            val appKey = identifiers.appKey
            val placementId = identifiers.placementId
            adUnitId = placementId
            // Sound is on only when ad_sound_enabled parses as true. String.toBoolean ignores
            // case, so 'TRUE' gives muted = false, while a missing or any other value mutes the
            // ad.
            val muted = !(extras["ad_sound_enabled"]?.toBoolean() ?: false)
            // The initializer is looked up from SdkRegistry at each load rather than held in a
            // field. Loading waits for initialization on its scope, and exceptions thrown there
            // fall outside this try/catch.
            val holder = SdkRegistry.sdkInitializer.value
            val onInitialized: () -> Unit = { loadNativeAd(context, placementId, muted, listener) }
            holder.scope.launch { holder.initializeSdk(context, appKey, onInitialized) }
        } catch (throwable: Throwable) {
            listener.onAdFailedToLoad(errorHelper.toAdError(throwable.message))
        }
    }

    override fun getAdObject(): MediatedAdObject? {
        val ad = nativeAd ?: return null
        return MediatedAdObject(
            ad,
            MediatedAdObjectInfo.Builder()
                .setAdUnitId(adUnitId)
                .build(),
        )
    }

    fun loadNativeAd(
        context: Context,
        placementId: String,
        muted: Boolean,
        listener: MediatedNativeAdapterListener,
    ) {
        val options = NativeAdOptions()
        val loadListener = NativeLoadCallback(
            context = context,
            errorHelper = errorHelper,
            listener = listener,
            options = options,
        )
        val loaderComponents = SdkRegistry.nativeLoaderComponents.value
        // The lambda overwrites nativeAd with each ad the loader delivers, so getAdObject returns
        // the most recent one.
        NativeAdLoader(context, loaderComponents.adFactory) { ad: NativeAd -> nativeAd = ad }
            .load(placementId, muted, loadListener)
    }
}
