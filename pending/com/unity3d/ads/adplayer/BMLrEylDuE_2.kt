/*
 * Routes callbacks from many listener and provider interfaces to one stored target object. Where
 * one interface method serves several kinds of target, an integer tag picks the handler. Each
 * override casts the target to the type its branch expects, then passes it with the callback
 * arguments to a static helper or calls a method on it. The tag matters only in the overrides that
 * branch on it, and the other overrides always use one fixed cast. A target of the wrong type for
 * the chosen branch fails with ClassCastException when the callback fires, not when the object is
 * built.
 */
package com.unity3d.ads.adplayer

import android.app.usage.UsageStatsManager
import android.content.Context
import android.view.Display
import android.view.MenuItem
import android.view.View
import androidx.core.view.RO8Qlp4YxD_2
import androidx.core.view.SLxKeiocOa_2
import androidx.navigation.NavController
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.shadow.okhttp3.Call
import com.applovin.shadow.okhttp3.EventListener
import com.applovin.shadow.okhttp3.internal.Util
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.chartboost.sdk.impl.h1
import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationBarView
import com.ironsource.adapters.applovin.AppLovinAdapter
import com.maticoo.sdk.video.exo.extractor.B
import com.maticoo.sdk.video.exo.extractor.d
import com.maticoo.sdk.video.exo.video.q
import com.maticoo.sdk.video.exo.video.v
import com.my.target.d6
import com.my.target.instreamads.InstreamAd
import com.my.target.instreamads.InstreamAudioAd
import com.my.target.l6
import com.my.target.p
import com.my.target.s
import com.my.target.x
import com.unity3d.services.core.webview.WebView
import com.vungle.ads.internal.platform.AndroidPlatform
import com.vungle.ads.internal.ui.AdActivity
import com.yandex.mobile.ads.mediation.digitalturbine.dth
import com.yandex.mobile.ads.mediation.digitalturbine.h
import com.yandex.mobile.ads.mediation.pangle.a0
import com.yandex.mobile.ads.mediation.pangle.par
import di.Provider
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.I2
import io.appmetrica.analytics.impl.Z5
import io.appmetrica.analytics.impl.lf
import io.appmetrica.analytics.impl.mf
import io.appmetrica.analytics.impl.q2
import io.bidmachine.ContextProvider
import io.bidmachine.internal.BidMachineAssetCacheInitializer
import io.bidmachine.media3.common.BgFAxd8571_2
import io.bidmachine.media3.common.CMfOO2pB3k_2
import io.bidmachine.media3.common.gBoUM7gSj8_2
import io.bidmachine.media3.common.util.lrQp7PTAxy_2
import io.bidmachine.media3.common.util.qTwBpuzIKM_2
import io.bidmachine.media3.container.cVeCyEKHDk_2
import io.bidmachine.media3.extractor.HnxtHRTkea_2
import io.bidmachine.media3.extractor.UGEzG4rvUH_2
import io.bidmachine.media3.extractor.kEVZRT65pG_2
import io.bidmachine.media3.extractor.ts.T617mshdUl
import io.bidmachine.nativead.I6Ut1p6SCh_2
import io.bidmachine.nativead.view.VideoPlayerActivity
import io.bidmachine.protobuf.rendering.Rendering
import kotlinx.coroutines.CompletableDeferred
import navigation.NavigationHelper
import okhttp3.internal.xDbUi1DOdp_2
import okhttp3.yNgygbm5Us_2
import DalsaTor.StringHelpers

/**
 * Shared implementation of many single-method listener and callback interfaces.
 * [JiZdSJYtwD] is the object the calls are forwarded to; [I9Zw9X7y4U] selects the
 * behaviour where one interface serves several kinds of target.
 */
class BMLrEylDuE_2(
    @JvmField val JiZdSJYtwD: Any?,
    @JvmField val I9Zw9X7y4U: Int,
) : SLxKeiocOa_2,
    OnSuccessListener<Any?>,
    p.b,
    d,
    FunctionWithThrowable<Any?, Any?>,
    ActivationBarrierCallback,
    mf,
    Provider<Any?>,
    qTwBpuzIKM_2.kiQQg1AYYq_2<Any?>,
    UGEzG4rvUH_2.IxneLin_2,
    cVeCyEKHDk_2.kiQQg1AYYq_2,
    EventListener.Factory,
    OnCompleteListener<Any?>,
    maticoo.okhttp3.EventListener.Factory,
    NavigationBarView.IxneLin_2,
    yNgygbm5Us_2.IxneLin_2,
    a0,
    q,
    OnFyberMarketplaceInitializedListener,
    AppLovinSdk.SdkInitializationListener {

    /**
     * Tag 17 reads X7ZT8rDmzL from a media3 mp4 UGEzG4rvUH_2 target, and every other tag reads
     * Z1J1vPrI9p from a T617mshdUl target. Both branches pass timeUs and output on to
     * HnxtHRTkea_2.BMLrEylDuE.
     */
    override fun IxneLin(timeUs: Long, output: lrQp7PTAxy_2) {
        when (I9Zw9X7y4U) {
            17 -> HnxtHRTkea_2.BMLrEylDuE(
                timeUs,
                output,
                (JiZdSJYtwD as io.bidmachine.media3.extractor.mp4.UGEzG4rvUH_2).X7ZT8rDmzL
            )
            else -> HnxtHRTkea_2.BMLrEylDuE(timeUs, output, (JiZdSJYtwD as T617mshdUl).Z1J1vPrI9p)
        }
    }

    /**
     * Passes the time straight to the target's zvwDlZsagO and returns its result unchanged.
     */
    override fun BMLrEylDuE(timeUs: Long): Long = (JiZdSJYtwD as kEVZRT65pG_2).zvwDlZsagO(timeUs)

    /**
     * Here the incoming value, not the target, is the receiver. The target is passed as its
     * argument, and the consumer is first wrapped in CMfOO2pB3k_2.HnxtHRTkea_2.
     */
    override fun HnxtHRTkea(value: Any?, consumer: gBoUM7gSj8_2) {
        (value as CMfOO2pB3k_2.XfspMOxVyA_2)
            .wf6peoCHUm(JiZdSJYtwD as BgFAxd8571_2, CMfOO2pB3k_2.HnxtHRTkea_2(consumer))
    }

    /**
     * Ignores the call and returns the stored target itself, so every call gets the same instance.
     */
    override fun UGEzG4rvUH(call: okhttp3.UGEzG4rvUH_2): yNgygbm5Us_2 {
        // static field read; the value is unused
        xDbUi1DOdp_2.BMLrEylDuE
        return JiZdSJYtwD as yNgygbm5Us_2
    }

    /**
     * Tag 0 forwards to an AndroidWebViewContainer, tag 1 to a WebView and any other tag to an
     * AdActivity, and the returned insets come from that helper.
     */
    override fun Z1J1vPrI9p(view: View, insets: RO8Qlp4YxD_2): RO8Qlp4YxD_2 = when (I9Zw9X7y4U) {
        0 -> AndroidWebViewContainer.kiQQg1AYYq(JiZdSJYtwD as AndroidWebViewContainer, view, insets)
        1 -> WebView.BMLrEylDuE(JiZdSJYtwD as WebView, view, insets)
        else -> AdActivity.BMLrEylDuE(JiZdSJYtwD as AdActivity, view, insets)
    }

    override fun a(positionUs: Long): Long = (JiZdSJYtwD as B).a(positionUs)

    override fun apply(o: Any?): Any? =
        I2.BMLrEylDuE(JiZdSJYtwD as q2, o as UsageStatsManager?)

    /**
     * Returns whatever Util.BMLrEylDuE gives for the stored listener and this call.
     */
    override fun create(call: Call): EventListener =
        Util.BMLrEylDuE(JiZdSJYtwD as EventListener, call)

    /**
     * Tags 11 to 14 build an error message from a Rendering enum constant. For example, tag 12
     * with a TaskName constant named X returns "Unsupported TaskName - X". Tag 19 returns the
     * result of Rendering.BMLrEylDuE.BMLrEylDuE, applied to the asset-cache value derived from the
     * target's application context. Any other tag returns StringHelpers.concat of a fixed prefix
     * and the activity's I9Zw9X7y4U field.
     */
    override fun get(): Any? = when (I9Zw9X7y4U) {
        11 -> "Unsupported ScaleType - " + (JiZdSJYtwD as Rendering.Image.ScaleType).name
        12 -> "Unsupported TaskName - " + (JiZdSJYtwD as Rendering.Phase.Event.Task.TaskName).name
        13 -> "Unsupported ViewComponentType - " + (JiZdSJYtwD as Rendering.Phase.ViewComponent.ViewComponentType).name
        14 -> "Unsupported EventName - " + (JiZdSJYtwD as Rendering.Phase.Event.EventName).name
        19 -> {
            // static field read; the value is unused
            I6Ut1p6SCh_2.aicsUf8Izg
            io.bidmachine.rendering.Rendering.BMLrEylDuE.BMLrEylDuE(
                BidMachineAssetCacheInitializer.kiQQg1AYYq(
                    (JiZdSJYtwD as ContextProvider).applicationContext
                )
            )
        }
        else -> StringHelpers.concat(
            "VideoPlayerActivity started, position: ",
            (JiZdSJYtwD as VideoPlayerActivity).I9Zw9X7y4U
        )
    }

    /**
     * NavigationHelper decides the menu selection against the stored NavController, and its
     * Boolean is returned as is.
     */
    override fun kiQQg1AYYq(item: MenuItem): Boolean =
        NavigationHelper.selectItem(item, JiZdSJYtwD as NavController)

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Any?>) {
        // Passes the finished task, together with the stored CompletableDeferred, to
        // kotlinx.coroutines.tasks.BMLrEylDuE.
        kotlinx.coroutines.tasks.BMLrEylDuE(JiZdSJYtwD as CompletableDeferred<Any?>, task)
    }

    override fun onFyberMarketplaceInitialized(status: OnFyberMarketplaceInitializedListener.FyberInitStatus) {
        dth.a(JiZdSJYtwD as h, status)
    }

    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        AppLovinAdapter.kiQQg1AYYq(JiZdSJYtwD as AppLovinAdapter, configuration)
    }

    /**
     * Tag 2 treats the result as a nullable AppSetIdInfo for an AndroidPlatform target, and other
     * tags pass the raw result on untouched.
     */
    override fun onSuccess(result: Any?) {
        when (I9Zw9X7y4U) {
            2 -> AndroidPlatform.kiQQg1AYYq(JiZdSJYtwD as AndroidPlatform, result as AppSetIdInfo?)
            else -> h1.HnxtHRTkea(JiZdSJYtwD as _c, result)
        }
    }

    override fun onWaitFinished() {
        Z5.a(JiZdSJYtwD as Z5)
    }

    /**
     * Returns the View that par.a produces for the stored PAGNativeAd and the given context.
     */
    override fun a(context: Context): View = par.a(JiZdSJYtwD as PAGNativeAd, context)

    override fun create(call: maticoo.okhttp3.Call): maticoo.okhttp3.EventListener =
        maticoo.okhttp3.EventListener.BMLrEylDuE(JiZdSJYtwD as maticoo.okhttp3.EventListener, call)

    override fun a(display: Display) {
        (JiZdSJYtwD as v).a(display)
    }

    /**
     * Tag 4 expects an InstreamAd target and a d6 callback, while other tags expect an
     * InstreamAudioAd and an l6 callback. A callback of the other kind throws ClassCastException.
     */
    override fun a(callback: x, listener: s) {
        when (I9Zw9X7y4U) {
            4 -> (JiZdSJYtwD as InstreamAd).a(callback as d6, listener)
            else -> (JiZdSJYtwD as InstreamAudioAd).a(callback as l6, listener)
        }
    }

    /**
     * The stored target must be a String array, and lf.b decides the returned Boolean.
     */
    override fun a(): Boolean = lf.b(JiZdSJYtwD as Array<String>)
}
