/*
 * Packs an integer selector and four untyped arguments into a Runnable that, when run, casts the
 * arguments and makes exactly one call into an ad, tracking or event-transport library. kind picks
 * the branch. Each branch casts the four slots to its own types, so kind and the argument types
 * must agree. A mismatch only shows up as a ClassCastException when run() executes, on whatever
 * thread runs it, not when the object is built. The secondary constructors only reorder parameters
 * before delegating to the primary one.
 */
package PridaTix

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView

import androidx.media3.exoplayer.source.BbdrTUivoo_2
import androidx.media3.exoplayer.source.T617mshdUl
import androidx.media3.exoplayer.source.UxApypMc1l_2

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.adview.a
import com.applovin.impl.g1
import com.applovin.impl.h2
import com.applovin.impl.i
import com.applovin.impl.i2
import com.applovin.impl.j
import com.applovin.impl.m0
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.r2
import com.applovin.impl.s1
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.d
import com.applovin.impl.sdk.l
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.x2
import com.applovin.sdk.AppLovinAd
import com.google.android.datatransport.runtime.cVeCyEKHDk_2
import com.google.android.datatransport.runtime.xDbUi1DOdp_2
import com.google.android.datatransport.xYK7QsOwbB_2
import com.google.android.ump.FormError
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.Ha
import com.ironsource.L2
import com.ironsource.adapters.bidmachine.banner.BidMachineBannerAdapter
import com.ironsource.i3
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.sdk.BannerSmashListener
import com.ironsource.re
import com.ironsource.te
import com.ironsource.ze
import com.maticoo.sdk.ad.utils.GpUtil
import com.maticoo.sdk.bean.AdBean
import com.my.tracker.obfuscated.b3
import com.my.tracker.obfuscated.e0
import com.my.tracker.obfuscated.l2
import com.my.tracker.obfuscated.q2
import com.my.tracker.obfuscated.w0
import com.my.tracker.obfuscated.w1
import com.my.tracker.obfuscated.y2
import com.my.tracker.personalize.PersonalizeApiClient
import com.my.tracker.personalize.PersonalizeRequest
import com.my.tracker.personalize.PersonalizeResponse
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.adlisteners.AdEventListener
import com.startapp.sdk.internal.a0
import com.vungle.ads.internal.VungleInitializer

import io.bidmachine.banner.BannerView

import java.io.File
import java.util.ArrayList

import kotlin.Lazy
import kotlin.jvm.internal.Ref

import org.json.JSONObject

import scheduling.EventScheduler

import yads.ca
import yads.hc4
import yads.k73
import yads.n51
import yads.n73
import yads.o04
import yads.o73
import yads.s51
import yads.u63

/**
 * The four slots have no fixed meaning: the same slot holds a Context in one branch and a listener
 * or model object in another, depending only on kind.
 */
class DispatchRunnable2(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : Runnable {
    /**
     * Every branch discards the callee's return value, and nothing here catches exceptions except
     * the kind 3 branch.
     */
    override fun run() {
        // Any kind outside 0 to 28, negatives included, falls to the final VungleInitializer
        // branch rather than being rejected.
        when (kind) {
            0 -> ca.a(first as o04, second as String, third as Map<String, Any>?, fourth as hc4)
            1 -> (first as n73).a(second as o73, third as k73, fourth as u63)
            // Slots are not always passed in order; here third goes before second, so callers must
            // fill slots to match the callee's parameters, not left to right.
            2 -> s51.a(first as Ref.ObjectRef<s51?>, third as s51, second as String, fourth as n51)
            3 -> {
                val transportContext = second as xDbUi1DOdp_2
                val callback = third as xYK7QsOwbB_2
                val event = fourth as cVeCyEKHDk_2
                with(first as EventScheduler) {
                    try {
                        // The backend is found by the name the transport context returns; an
                        // unknown name gives null here instead of throwing.
                        val backend = backends[transportContext.kiQQg1AYYq()]
                        if (backend != null) {
                            val monkey =
                                backend.BMLrEylDuE(event)
                            // The converted event is queued on the scheduler's executor together
                            // with a kind 2 CallbackAdapter. The callback below does not wait for
                            // that queued work.
                            executor.execute(
                                CallbackAdapter(
                                    this,
                                    2,
                                    transportContext,
                                    monkey
                                )
                            )
                            // A null argument reports success once the event has been handed to
                            // the executor.
                            callback.HnxtHRTkea(null)
                        } else {
                            // For a context whose name is "x", both the log and the
                            // IllegalArgumentException carry "Transport backend 'x' is not
                            // registered".
                            val errorMessage = "Transport backend '${transportContext.kiQQg1AYYq()}' is not registered"
                            EventScheduler.LOGGER.warning(errorMessage)
                            callback.HnxtHRTkea(IllegalArgumentException(errorMessage))
                        }
                    } catch (ex: Exception) {
                        // Failures in the lookup, the conversion or execute() are logged and
                        // passed to the callback as the exception object.
                        EventScheduler.LOGGER.warning("Error scheduling event ${ex.message}")
                        callback.HnxtHRTkea(ex)
                    }
                }
            }
            4 -> InMobiSdk.a((first as Context), third as SdkInitializationListener, second as String, fourth as JSONObject)
            5 -> BidMachineBannerAdapter.BMLrEylDuE(first as ISBannerSize, second as BannerSmashListener, third as BannerView, fourth as BidMachineBannerAdapter)
            6 -> {
                // Inside with, BMLrEylDuE is read from the first-slot object and becomes the
                // leading argument of the call on second.
                with(first as UxApypMc1l_2.BMLrEylDuE_2) {
                    (second as UxApypMc1l_2).XyoYydnMpl(BMLrEylDuE, third as T617mshdUl.kiQQg1AYYq_2, fourth as BbdrTUivoo_2)
                }
            }
            7 -> g1.Z1J1vPrI9p(first as g1, second as AppLovinNativeAdImpl, third as Activity, fourth as Uri)
            8 -> {
                g1.IxneLin(
                    first as g1,
                    second as a,
                    third as Activity,
                    fourth as Uri) }
            9 -> i2.BMLrEylDuE(first as i2, second as String, third as h2, fourth as JSONObject)
            10 -> j.BMLrEylDuE(first as j, third as j.b, second as String, fourth as String)
            11 -> MaxFullscreenAdImpl.cVeCyEKHDk(first as MaxFullscreenAdImpl, second as Activity, third as Context, fourth as i)
            12 -> MaxFullscreenAdImpl.UGEzG4rvUH(first as MaxFullscreenAdImpl, second as String, third as String, fourth as Activity)
            // Here the third and fourth slots are passed before first and second.
            13 -> com.applovin.impl.privacy.cmp.a.HnxtHRTkea(third as m0, fourth as com.applovin.impl.privacy.cmp.a.a_2, first as com.applovin.impl.privacy.cmp.a, second as FormError)
            14 -> r2.Z1J1vPrI9p(first as r2, third as Activity, fourth as AppLovinFullscreenAdViewObserver, second as ViewGroup)
            15 -> s1.Z1J1vPrI9p(first as s1, second as String, third as String, fourth as Throwable)
            16 -> EventServiceImpl.kiQQg1AYYq(first as EventServiceImpl, second as String, third as Map<String, Any>, fourth as Map<String, Any>)
            17 -> d.kiQQg1AYYq(first as d, second as File, third as d.c, fourth as d.a)
            18 -> ImageViewUtils.kiQQg1AYYq(second as String, first as l, third as ImageView, fourth as Uri)
            19 -> {
                x2.z7x1eCLQM7(
                    first as AppLovinAdViewEventListener,
                    second as AppLovinAd,
                    third as AppLovinAdView,
                    fourth as AppLovinAdViewDisplayErrorCode
                )
            }
            20 -> {
                // The fourth slot must hold a boxed Long; a null there fails the cast.
                Ha.BMLrEylDuE(first as Ha, second as L2, third as i3, fourth as Long)
            }
            // The receiver method belongs to ze while the first slot is cast to re, and the second
            // and fourth slots are both Contexts.
            21 -> ze.BMLrEylDuE(first as re, second as Context, third as te, fourth as Context)
            22 -> GpUtil.Z1J1vPrI9p(first as Context, second as String, third as com.google.firebase.Z1J1vPrI9p_2, fourth as AdBean)
            23 -> {
                l2.BMLrEylDuE(first as l2, second as q2, third as Boolean, fourth as b3)
            }
            24 -> com.my.tracker.obfuscated.m0.IxneLin(first as ArrayList<*>, second as String, third as com.my.tracker.obfuscated.m0.b, fourth as Context)
            25 -> w0.BMLrEylDuE(first as Context, second as y2, third as e0, fourth as w1)
            26 -> {
                PersonalizeApiClient.BMLrEylDuE(first as PersonalizeApiClient, third as PersonalizeApiClient.OnCompleteListener, fourth as PersonalizeRequest, second as String)
            }
            27 -> {
                PersonalizeApiClient.Z1J1vPrI9p(first as PersonalizeApiClient, second as PersonalizeApiClient.OnCompleteListener, third as PersonalizeRequest, fourth as PersonalizeResponse)
            }
            28 -> a0.a(first as Context, third as AdEventListener, fourth as Ad, second as String)
            else -> VungleInitializer.BMLrEylDuE(first as VungleInitializer, third as Context, second as String, fourth as Lazy<Function0<Boolean>>)
        }
    }

    /**
     * Takes its arguments as first, third, fourth, then second typed String?, then kind, and
     * stores them in the primary slot order.
     */
    constructor(first: Any?, third: Any?, fourth: Any?, second: String?, kind: Int) : this(kind, first, second, third, fourth)

    /**
     * Same as the previous constructor, except that second comes before fourth.
     */
    constructor(first: Any?, third: Any?, second: String?, fourth: Any?, kind: Int) : this(kind, first, second, third, fourth)

    /**
     * Fixes kind to 18 and types the slots for the ImageViewUtils branch, with the l instance in
     * first.
     */
    constructor(second: String?, first: l?, third: ImageView?, fourth: Uri?) : this(18, first, second, third, fourth)
}
