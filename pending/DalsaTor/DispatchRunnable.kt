/*
 * Defers one of many unrelated calls behind a single Runnable. The constructor captures a numeric
 * selector and two untyped values, and run() casts those values to the types the selected branch
 * expects before handing them on. Nothing is checked at construction, so a selector paired with
 * values of the wrong type fails only as a ClassCastException when run() executes, on whatever
 * thread runs it. The object holds no other state, so running it twice repeats the same call.
 */
package DalsaTor

import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.media.AudioTrack
import android.net.Uri
import android.util.Log
import android.view.View

import androidx.constraintlayout.motion.widget.aHEGpDI6c4_2
import androidx.core.content.res.xYK7QsOwbB_2
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.I6Ut1p6SCh_2
import androidx.media3.common.util.nOy3XLZmU8_2
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView

import com.google.common.util.concurrent.RO8Qlp4YxD_2
import com.google.common.util.concurrent.feS88sbxOy_2
import com.inmobi.ads.InMobiAudio
import com.inmobi.media.X2
import com.inmobi.media.b6
import com.inmobi.media.i2
import com.inmobi.media.j2
import com.inmobi.sdk.InMobiSdk
import com.ironsource.adapters.vungle.banner.VungleBannerAdapter
import com.maticoo.sdk.video.exo.A
import com.maticoo.sdk.video.exo.E
import com.maticoo.sdk.video.exo.F0
import com.maticoo.sdk.video.exo.I
import com.maticoo.sdk.video.exo.M
import com.maticoo.sdk.video.exo.audio.V
import com.maticoo.sdk.video.exo.audio.w
import com.maticoo.sdk.video.exo.drm.i
import com.bravadex.app.ui.premium_screen.PremiumScreenFragment
import com.unity3d.services.store.core.api.Store

import handlers.MapHandler

import io.appmetrica.analytics.billing.impl.j
import io.appmetrica.analytics.billinginterface.internal.ProductInfo

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

import org.json.JSONObject

/**
 * Runs one of several deferred calls, selected by [kind], on the two captured values.
 */
class DispatchRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Runnable {
    /**
     * Every branch reads first and then second. Selectors 0 to 28 each have their own branch, and
     * any other value, including a negative one, falls through to the surface-texture branch at
     * the end.
     */
    override fun run() {
        // Loop index used only by the tag-clearing loop in branch 22.
        var i = 0
        when (this.kind) {
            // Most branches, like this one, only cast both values and make a single call. A change
            // here must keep the cast types matched to the code that builds the runnable with this
            // selector.
            0 -> com.inmobi.media.Yl.a(this.first as com.inmobi.media.Yl, this.second as i2)
            1 -> {
                val map = this.first as LinkedHashMap<*, *>
                val context = this.second as Context
                b6.a(map, context)
            }
            2 -> {
                val num = this.first as Int
                val context2 = this.second as Context
                b6.a(num, context2)
            }
            3 -> b6.b(this.first as android.view.WindowInsets, this.second as Context)
            4 -> com.inmobi.media.hc.a(this.first as X2, this.second as com.inmobi.media.hc)
            5 -> j2.a(this.first as j2, this.second as InMobiAudio)
            6 -> InMobiSdk.c(this.first as com.inmobi.sdk.SdkInitializationListener, this.second as String)
            7 -> {
                val premiumScreenFragment = this.first as PremiumScreenFragment
                val purchasedOffers = this.second as ArrayList<*>
                PremiumScreenFragment.onOffersLoaded(premiumScreenFragment, purchasedOffers)
            }
            8 -> (this.first as i).b(this.second as M)
            9 -> (this.first as A).a(this.second as E)
            10 -> (this.first as I).b(this.second as F0)
            11 -> VungleBannerAdapter.BMLrEylDuE(this.first as JSONObject, this.second as VungleBannerAdapter)
            12 -> io.appmetrica.analytics.billing.impl.j.a(this.first as j, this.second as ProductInfo)
            13 -> MapHandler.handleMap(this.first as MapHandler, this.second as HashMap<*, *>)
            14 -> {
                val mode = FragmentStrictMode.BMLrEylDuE
                val policy = this.first as FragmentStrictMode.kiQQg1AYYq_2
                val violation = this.second as Violation
                policy.kiQQg1AYYq().BMLrEylDuE(violation)
            }
            15 -> {
                val mode = FragmentStrictMode.BMLrEylDuE
                // The name is cast as nullable, so a null name is logged as the text null instead
                // of failing the cast.
                val name = this.first as String?
                val violation = this.second as Violation
                // Logs the violation with its stack trace first, so the record is written before
                // the exception propagates out of run().
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $name", violation)
                throw violation
            }
            16 -> Store.BMLrEylDuE(this.first as Int, this.second as String)
            17 -> V.a(this.first as AudioTrack, this.second as com.maticoo.sdk.video.exo.util.i)
            18 -> {
                val audio = this.first as w
                audio.b(this.second as String)
            }
            19 -> com.mbridge.msdk.config.component.pipeline.a.Z1J1vPrI9p(this.first as com.mbridge.msdk.config.component.pipeline.a, this.second as com.mbridge.msdk.config.component.base.b)
            20 -> com.yandex.mobile.ads.mediation.mintegral.j.a(this.first as com.yandex.mobile.ads.mediation.mintegral.j, this.second as android.app.Activity)
            // Removes the Uri from whatever that field holds. The call is made even when the Uri
            // is absent.
            21 -> (this.first as androidx.browser.trusted.TrSeUJQu3o_2).kiQQg1AYYq.remove(this.second as Uri)
            22 -> {
                val transition = this.first as aHEGpDI6c4_2
                val views = this.second as Array<View>
                // A key of -1 means that tag is not used. Otherwise each view gets
                // System.nanoTime() under the key, read once per view, so later views carry
                // slightly larger stamps.
                if (transition.gBoUM7gSj8 != -1) {
                    for (view in views) {
                        view.setTag(transition.gBoUM7gSj8, System.nanoTime())
                    }
                }
                // The two blocks are independent. When both keys are set, each view gets a fresh
                // timestamp and loses the second tag.
                if (transition.u77BixLeef != -1) {
                    val length2 = views.size
                    while (i < length2) {
                        views[i].setTag(transition.u77BixLeef, null)
                        i++
                    }
                }
            }
            23 -> (this.first as xYK7QsOwbB_2.HnxtHRTkea_2).UGEzG4rvUH(this.second as Typeface)
            24 -> {
                val dispatcher = this.first as I6Ut1p6SCh_2
                val runnable = this.second as Runnable
                // offer() returns false instead of blocking when the queue refuses the runnable.
                // That refusal becomes an IllegalStateException, so the task is never dropped
                // silently.
                if (!dispatcher.IxneLin.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                // Reached only after the enqueue succeeded; a rejected runnable never gets here.
                dispatcher.Z1J1vPrI9p()
            }
            25 -> {
                val observer = this.first as androidx.media3.common.util.kEVZRT65pG_2
                val listener = this.second as androidx.media3.common.util.kEVZRT65pG_2.Z1J1vPrI9p_2
                // The size is read when this branch runs, not when the runnable was built, so the
                // listener gets the value at that moment.
                val size = observer.Z1J1vPrI9p()
                listener.BMLrEylDuE(size)
            }
            26 -> {
                val utilValue = nOy3XLZmU8_2.BMLrEylDuE
                // Propagates cancellation in one direction only. If the first future was
                // cancelled, the second is cancelled with false, so a task already running is not
                // interrupted; otherwise nothing happens.
                if ((this.first as RO8Qlp4YxD_2).isCancelled) {
                    (this.second as feS88sbxOy_2).cancel(false)
                }
            }
            27 -> {
                val eventDispatcher = this.first as androidx.media3.exoplayer.audio.XfspMOxVyA_2.BMLrEylDuE_2
                nOy3XLZmU8_2.cVeCyEKHDk(eventDispatcher.kiQQg1AYYq).IxneLin(this.second as String)
            }
            28 -> {
                val callback = this.first as AudioSink.kiQQg1AYYq_2
                callback.eHlmU0Tkex(this.second as AudioSink.BMLrEylDuE_2)
            }
            else -> {
                val view = this.first as SphericalGLSurfaceView
                SphericalGLSurfaceView.kiQQg1AYYq(view, this.second as SurfaceTexture)
            }
        }
    }
}
