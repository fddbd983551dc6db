/*
 * Runs a single stored boolean through one of eighteen calls chosen by caseId. The target object,
 * the flag and the case number are all fixed at construction and read-only, so every run() on one
 * instance repeats the same call with the same arguments. run() casts the target to the type its
 * case expects and passes the flag to that type's method or to a static helper. Cases 3 and 4
 * build load or show events inline. Every other case hands the flag straight through.
 */
package PridaTix

import adevents.LoadedEvent
import adevents.ShownEvent

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import com.airbnb.lottie.LottieCompositionFactory
import com.applovin.impl.q4
import com.applovin.impl.s8
import com.chartboost.sdk.ads.Banner
import com.chartboost.sdk.ads.Interstitial
import com.chartboost.sdk.ads.Rewarded
import com.chartboost.sdk.events.CacheError
import com.chartboost.sdk.events.ShowError
import com.inmobi.media.yh
import com.maticoo.sdk.video.exo.audio.w
import com.my.target.t
import com.startapp.sdk.adsbase.c
import com.vungle.ads.internal.ui.VungleWebClient

import io.appmetrica.analytics.impl.wc

import java.io.InputStream

import yads.em
import yads.yi5

/**
 * Runnable that passes a boolean flag to one of several targets selected by [caseId].
 */
class SwitchRunnable(val first: Any?, val second: Boolean, val caseId: Int) : Runnable {

    /**
     * Takes the flag before the target but builds the same object, so SwitchRunnable(true, view,
     * 1) equals SwitchRunnable(view, true, 1) in effect.
     */
    constructor(second: Boolean, first: Any?, caseId: Int) : this(first, second, caseId)

    /**
     * A target of the wrong type throws ClassCastException. The only exception is the final
     * branch, where a nullable cast and ?. make a null target a no-op.
     */
    override fun run() {
        when (caseId) {
            0 -> (first as em).a(second)
            1 -> yi5.b(first as ViewGroup, second)
            2 -> Banner.BMLrEylDuE(second, first as Banner)
            // For both Interstitial and Rewarded, the flag picks the callback: true reports
            // onAdLoaded with a CacheError, and false reports onAdShown with a ShowError. Both use
            // the SESSION_NOT_STARTED code and pass null as the event's first argument.
            3 -> {
                val interstitial = first as Interstitial
                if (second) interstitial.JiZdSJYtwD.onAdLoaded(
                    LoadedEvent(null, interstitial), CacheError(CacheError.Code.SESSION_NOT_STARTED)
                )
                else interstitial.JiZdSJYtwD.onAdShown(
                    ShownEvent(null, interstitial), ShowError(ShowError.Code.SESSION_NOT_STARTED)
                )
            }
            4 -> {
                val rewarded = first as Rewarded
                if (second) rewarded.JiZdSJYtwD.onAdLoaded(
                    LoadedEvent(null, rewarded), CacheError(CacheError.Code.SESSION_NOT_STARTED)
                )
                else rewarded.JiZdSJYtwD.onAdShown(
                    ShownEvent(null, rewarded), ShowError(ShowError.Code.SESSION_NOT_STARTED)
                )
            }
            5 -> yh.a(first as Context, second)
            6 -> (first as w).a(second)
            // Cases 7 and 16 read kiQQg1AYYq from the target and pass it to a static lookup. They
            // then call onSkipSilenceEnabledChanged with the flag on the result.
            7 -> androidx.media3.common.util.nOy3XLZmU8_2.cVeCyEKHDk(
                (first as androidx.media3.exoplayer.audio.XfspMOxVyA_2.BMLrEylDuE_2).kiQQg1AYYq
            ).onSkipSilenceEnabledChanged(second)
            // Cases 2, 8 and 14 pass the flag before the target, unlike the other static calls.
            8 -> LottieCompositionFactory.UGEzG4rvUH(second, first as InputStream)
            9 -> q4.cVeCyEKHDk(first as q4, second)
            10 -> s8.Z1J1vPrI9p(first as WebView, second)
            11 -> com.google.android.material.internal.MSLtJOKVYq_2.IzcRfXW0Yq(first as View, second)
            12 -> t.BMLrEylDuE(first as t, second)
            13 -> (first as c).b(second)
            // Any caseId of 17 or more, or a negative one, lands in the branch below.
            14 -> VungleWebClient.UGEzG4rvUH(second, first as VungleWebClient)
            15 -> wc.a(first as wc, second)
            16 -> io.bidmachine.media3.common.util.feS88sbxOy_2.cVeCyEKHDk(
                (first as io.bidmachine.media3.exoplayer.audio.I6Ut1p6SCh_2.BMLrEylDuE_2).kiQQg1AYYq
            ).onSkipSilenceEnabledChanged(second)
            else -> {
                (first as io.bidmachine.util.MPLwqT9tAa_2?)?.execute(second)
            }
        }
    }
}
