/*
 * Routes callbacks from many listener interfaces to static helpers through one class: `kind` picks
 * the helper, and `target` and `argument` hold the values captured at construction, cast to
 * whatever that helper expects. A wrong pairing of `kind` and stored values fails with a
 * ClassCastException at call time. The remote-config path is the one multi-step flow. `subscribe`
 * fetches Firebase Remote Config, chains `FetchContinuation`, then registers a second dispatcher
 * built with kind 28. That dispatcher's `onComplete` applies the `api_stack` value and emits the
 * parsed server IPs to the Rx emitter.
 */
package PridaTix

import android.graphics.Bitmap
import android.view.View

import binding.MainBinding

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.maticoo.sdk.video.exo.C0
import com.maticoo.sdk.video.exo.W0
import com.maticoo.sdk.video.exo.analytics.a
import com.maticoo.sdk.video.exo.analytics.c
import com.maticoo.sdk.video.exo.analytics.e
import com.maticoo.sdk.video.exo.j0
import com.maticoo.sdk.video.exo.source.p
import com.maticoo.sdk.video.exo.text.d
import com.maticoo.sdk.video.exo.util.n
import com.maticoo.sdk.video.exo.util.q
import com.maticoo.sdk.video.exo.util.r
import com.maticoo.sdk.video.exo.video.y
import com.maticoo.sdk.video.exo.w0
import com.maticoo.sdk.video.exo.y0
import com.quarilin.ads.mediation.banner.MediatedBannerSize
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoadListener
import com.bravadex.app.ui.main.MainActivity
import com.bravadex.domain.api.ApiStackSelector
import com.yandex.mobile.ads.mediation.bigoads.bal
import com.yandex.mobile.ads.mediation.bigoads.o

import io.reactivex.Scheduler
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import remoteconfigsource.FetchContinuation
import remoteconfigsource.RemoteConfigLoader
import remoteconfigsource.SchedulerListener

import yads.ai5
import yads.cl0
import yads.di2
import yads.hl0
import yads.ie3
import yads.jy4
import yads.kl0
import yads.ll5
import yads.m35
import yads.me
import yads.mt
import yads.oe
import yads.om0
import yads.p14
import yads.pa0
import yads.s14
import yads.t45
import yads.tw1
import yads.u42
import yads.uh0
import yads.uj1
import yads.uy2
import yads.vz2
import yads.w63
import yads.wz2
import yads.xd4
import yads.yh2
import yads.zh2

/**
 * Each overloaded callback reads `target` and `argument` differently, so a dispatcher instance
 * only works for the callback it was built for.
 */
class CallbackDispatcher(
  val kind: Int,
  val target: Any,
  val argument: Any,
) :
  yh2,
  hl0,
  vz2,
  wz2,
  jy4,
  xd4,
  q,
  r,
  o,
  androidx.core.view.OnApplyWindowInsetsListener,
  SingleOnSubscribe<Any>,
  OnCompleteListener<Any?>,
  androidx.media3.common.util.ListenerSet.Event<Any?> {

  /**
   * Pads the root view and the bottom view so content clears the system bars. With a bottom inset
   * of 48 px, the root gets bottom padding 0 and `bottomView` gets bottom padding 48.
   */
  override fun onApplyWindowInsets(v: View, insets: androidx.core.view.WindowInsetsCompat): androidx.core.view.WindowInsetsCompat {
    // The two inset types are combined as a bit mask, so the result covers both kinds of bars.
    val systemBars = insets.getInsets(
      androidx.core.view.WindowInsetsCompat.Type.I6Ut1p6SCh() or androidx.core.view.WindowInsetsCompat.Type.kiQQg1AYYq()
    )

    (target as View).setPadding(systemBars.left, systemBars.top, systemBars.right, 0)
    ((argument as MainActivity).binding as MainBinding?)?.bottomView?.let {
      // Only the bottom padding changes, and the view's existing left, top and right padding are
      // kept. Nothing happens when the binding or `bottomView` is null.
      it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, systemBars.bottom)
    }
    // The insets are returned unchanged rather than consumed, so child views still receive them.
    return insets
  }

  /**
   * Kind 1 passes `argument` as a String, and every other kind passes it as an IntArray to the
   * same-named helper.
   */
  override fun a(arg0: Int, arg1: m35, arg2: IntArray): List<*> = when (kind) {
    1 -> kl0.a(target as cl0, argument as String, arg0, arg1, arg2)
    else -> kl0.a(target as cl0, argument as IntArray, arg0, arg1, arg2)
  }

  /**
   * Kinds 3 to 11 forward to `uh0.a` with a different `argument` type each. Any other kind treats
   * `p1` as a media3 AnalyticsListener and `target` as its EventTime.
   */
  override fun invoke(p1: Any?) {
    when (kind) {
      3 -> uh0.a(target as me, argument as w63, p1 as oe)
      4 -> uh0.a(target as me, argument as ai5, p1 as oe)
      5 -> uh0.a(target as me, argument as pa0, p1 as oe)
      6 -> uh0.a(target as me, argument as ie3, p1 as oe)
      7 -> uh0.a(target as me, argument as p14, p1 as oe)
      8 -> uh0.a(target as me, argument as s14, p1 as oe)
      9 -> uh0.a(target as me, argument as om0, p1 as oe)
      10 -> uh0.a(target as me, argument as List<*>, p1 as oe)
      11 -> uh0.a(target as me, argument as t45, p1 as oe)
      else -> (p1 as androidx.media3.exoplayer.analytics.AnalyticsListener).VCWY6fVJIx(target as androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime, argument as androidx.media3.common.RiWsv1MaMH_2)
    }
  }

  /**
   * Reads values from the config object, not from the task result.
   */
  override fun onComplete(task: Task<Any?>) {
    val remoteConfig = argument as FirebaseRemoteConfig
    // A failure while applying `api_stack` is swallowed, so the server IPs are still emitted.
    runCatching {
      ApiStackSelector.applyRemoteConfig(remoteConfig.getString("api_stack"))
    }
    (target as SingleEmitter<Any>).onSuccess(RemoteConfigLoader.parseServerIps(remoteConfig))
  }

  /**
   * A fetch interval of 0 asks for fresh values on every subscription. The completion listener
   * runs through `SchedulerListener` on the given Scheduler.
   */
  override fun subscribe(emitter: SingleEmitter<Any>) {
    val remoteConfig = Firebase.remoteConfig
    remoteConfig.fetch(0L)
      .continueWithTask(FetchContinuation(remoteConfig, 0))
      .addOnCompleteListener(SchedulerListener(target as Scheduler, 0), CallbackDispatcher(argument as RemoteConfigLoader, emitter, remoteConfig))
  }

  /**
   * Builds the kind-28 instance used by `onComplete`, with the emitter as `target` and the config
   * as `argument`.
   */
  constructor(loader: RemoteConfigLoader, emitter: SingleEmitter<*>, config: FirebaseRemoteConfig) : this(28, emitter, config)

  override fun a() {
    uj1.a(target as uj1, argument as mt)
  }

  override fun a(bitmap: Bitmap?) {
    di2.a(target as zh2, argument as di2, bitmap)
  }

  /**
   * Kinds 15 to 23 choose the `argument` type. Kind 20 and any other kind fall through to the
   * final branch.
   */
  override fun a(p1: Any?) {
    when (kind) {
      15 -> e.a(target as a, argument as List<*>, p1 as c)
      16 -> e.a(target as a, argument as w0, p1 as c)
      17 -> e.a(target as a, argument as y0, p1 as c)
      18 -> e.a(target as a, argument as y, p1 as c)
      19 -> e.a(target as a, argument as W0, p1 as c)
      21 -> e.a(target as a, argument as d, p1 as c)
      22 -> e.a(target as a, argument as j0, p1 as c)
      23 -> e.a(target as a, argument as com.maticoo.sdk.video.exo.metadata.c, p1 as c)
      else -> e.a(target as a, argument as p, p1 as c)
    }
  }

  /**
   * Forwards to an instance method on `target`, with the extra parameter passed as is.
   */
  override fun a(p1: Any?, p2: n) {
    (target as e).a(argument as C0, p1 as c, p2)
  }

  override fun a(p1: Any?, p2: u42) {
    (target as uh0).a(argument as tw1, p1 as oe, p2)
  }

  /**
   * Forwards the loaded token together with the banner size held in `argument`.
   */
  override fun a(token: String) {
    bal.a(target as MediatedBidderTokenLoadListener, argument as MediatedBannerSize, token)
  }

  /**
   * Here `target` is a String key and `argument` a function, both passed with the result.
   */
  override fun a(result: ll5) {
    uy2.a(target as String, argument as Function1<*, *>, result)
  }
}
