/*
 * A Runnable that holds an integer selector and three untyped values; run() casts the values to
 * the types the chosen branch expects and hands them to a single call. Most branches are plain
 * forwards to ad-SDK or config callbacks. (Branch 22, the connect ad's bounded load/retry loop,
 * now stands in ConnectAd.) Branch 23 queues a telemetry event and notifies its environment. The
 * caller must pair each selector with values of the matching types, or the casts throw
 * ClassCastException.
 */
package com.google.firebase.crashlytics.internal.common

import android.app.Activity
import android.content.Context
import android.view.View
import android.webkit.ValueCallback
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.google.gson.JsonObject
import com.ironsource.Fa
import com.ironsource.O9
import com.ironsource.Q1
import com.ironsource.R9
import com.ironsource.W2
import com.ironsource.Z8
import com.ironsource.adapters.pangle.PangleAdapter
import com.ironsource.c3
import com.ironsource.cb
import com.ironsource.dc
import com.ironsource.e2
import com.ironsource.k8
import com.ironsource.l5
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.ne
import com.ironsource.sdk.controller.v
import com.ironsource.vb
import com.ironsource.x2
import com.startapp.sdk.ads.banner.BannerListener
import com.startapp.sdk.internal.d7
import com.startapp.sdk.internal.ed
import com.startapp.sdk.internal.j1
import com.startapp.sdk.internal.j7
import com.bravadex.domain.telemetry.EventQueue
import com.bravadex.domain.telemetry.TelemetryReporter
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ironsourceads.InitListener
import com.unity3d.ironsourceads.InitRequest
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties
import com.unity3d.services.core.webview.WebView
import com.vungle.ads.AnalyticsClient
import com.vungle.ads.internal.protos.Sdk
import com.vungle.ads.internal.util.eHlmU0Tkex_2
import java.io.Serializable
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor

// Runs one of several deferred calls, picked by the type index, with up to three captured values.
class UGEzG4rvUH_2(val JiZdSJYtwD: Any?, val I9Zw9X7y4U: Int, val YAJnEn4Q2L: Any?, val tHgL17Glyu: Any?) : Runnable {
  override fun run() {
    // Selectors 0 to 28 each pick one target. Every other value, negatives included, falls to the
    // final branch and is cast to that branch's types.
    when (I9Zw9X7y4U) {
      0 -> Utils.UGEzG4rvUH(JiZdSJYtwD as Callable<*>, YAJnEn4Q2L as Executor, tHgL17Glyu as TaskCompletionSource<*>)
      1 -> ConfigGetParameterHandler.BMLrEylDuE(JiZdSJYtwD as BiConsumer<String?, ConfigContainer?>, YAJnEn4Q2L as String, tHgL17Glyu as ConfigContainer)
      2 -> Fa.UGEzG4rvUH(JiZdSJYtwD as LevelPlayAdInfo, YAJnEn4Q2L as LevelPlayAdError, tHgL17Glyu as Fa)
      3 -> Q1.c.BMLrEylDuE(JiZdSJYtwD as Q1, YAJnEn4Q2L as String, tHgL17Glyu as Q1.d)
      4 -> R9.BMLrEylDuE(JiZdSJYtwD as ne, YAJnEn4Q2L as InitListener, tHgL17Glyu as ne)
      5 -> R9.kiQQg1AYYq(JiZdSJYtwD as InitRequest, YAJnEn4Q2L as Context, tHgL17Glyu as InitListener)
      6 -> W2.a.UGEzG4rvUH(JiZdSJYtwD as W2, YAJnEn4Q2L as View, tHgL17Glyu as View)
      7 -> PangleAdapter.BMLrEylDuE(JiZdSJYtwD as Context, YAJnEn4Q2L as PAGConfig, tHgL17Glyu as PangleAdapter)
      8 -> c3.BMLrEylDuE(JiZdSJYtwD as c3, YAJnEn4Q2L as O9, tHgL17Glyu as k8)
      9 -> cb.u77BixLeef(JiZdSJYtwD as cb, YAJnEn4Q2L as LevelPlayAdError, tHgL17Glyu as LevelPlayAdInfo)
      10 -> cb.Z1J1vPrI9p(JiZdSJYtwD as Activity, YAJnEn4Q2L as cb, tHgL17Glyu as String)
      11 -> dc.xYK7QsOwbB(JiZdSJYtwD as dc, YAJnEn4Q2L as AdapterNativeAdData, tHgL17Glyu as AdapterNativeAdViewBinder)
      12 -> e2.BMLrEylDuE(JiZdSJYtwD as e2, YAJnEn4Q2L as ImpressionDataListener, tHgL17Glyu as Z8)
      13 -> v.kiQQg1AYYq(JiZdSJYtwD as v, YAJnEn4Q2L as Context, tHgL17Glyu as CountDownLatch)
      14 -> vb.Z1J1vPrI9p(JiZdSJYtwD as Context, YAJnEn4Q2L as LevelPlayInitRequest, tHgL17Glyu as LevelPlayInitListener)
      15 -> vb.BMLrEylDuE(JiZdSJYtwD as ne, YAJnEn4Q2L as LevelPlayInitListener, tHgL17Glyu as ne)
      16 -> vb.a.BMLrEylDuE(JiZdSJYtwD as LevelPlayInitListener, YAJnEn4Q2L as l5, tHgL17Glyu as ne)
      17 -> x2.cVeCyEKHDk(JiZdSJYtwD as x2, YAJnEn4Q2L as View, tHgL17Glyu as FrameLayout.LayoutParams)
      18 -> d7.b(JiZdSJYtwD as d7, YAJnEn4Q2L as List<*>, tHgL17Glyu as Map<*, *>)
      19 -> (JiZdSJYtwD as ed).a(YAJnEn4Q2L as String, tHgL17Glyu as String, null)
      20 -> j1.a(JiZdSJYtwD as Context, YAJnEn4Q2L as BannerListener, tHgL17Glyu as View)
      21 -> j7.a(JiZdSJYtwD as Context, YAJnEn4Q2L as String, tHgL17Glyu as Serializable)
      23 -> {
        val queue = JiZdSJYtwD as EventQueue
        val event = YAJnEn4Q2L as JsonObject
        val environment = tHgL17Glyu as TelemetryReporter.Environment2
        // Each step is wrapped on its own, so a failing enqueue still lets onEventQueued run, and
        // neither exception escapes run().
        runCatching { queue.enqueue(event) }
        runCatching { environment.onEventQueued() }
      }
      24 -> UnityAds.BMLrEylDuE(JiZdSJYtwD as IUnityAdsShowListener, YAJnEn4Q2L as String, tHgL17Glyu as Throwable)
      25 -> UnityAds.Z1J1vPrI9p(JiZdSJYtwD as IUnityAdsLoadListener, YAJnEn4Q2L as String, tHgL17Glyu as Throwable)
      26 -> LoadOperationState.kiQQg1AYYq(JiZdSJYtwD as LoadOperationState, YAJnEn4Q2L as UnityAds.UnityAdsLoadError, tHgL17Glyu as String)
      27 -> SdkProperties.BMLrEylDuE(JiZdSJYtwD as IUnityAdsInitializationListener, YAJnEn4Q2L as UnityAds.UnityAdsInitializationError, tHgL17Glyu as String)
      28 -> WebView.kiQQg1AYYq(JiZdSJYtwD as WebView, YAJnEn4Q2L as String, tHgL17Glyu as ValueCallback<*>)
      else -> AnalyticsClient.IxneLin(JiZdSJYtwD as Sdk.SDKError.Reason, YAJnEn4Q2L as String, tHgL17Glyu as eHlmU0Tkex_2)
    }
  }
}
