/*
 * Adapts one target object to many unrelated callback interfaces, so one instance can be
 * registered wherever any of them is expected. Methods whose interface has only one use here
 * ignore kind and cast target to the single type they need. By contrast, apply, execute, get,
 * onSuccess, a(Context) and a(Any?) switch on kind to pick both the cast and the helper. The
 * caller must pair each kind with a target of the matching type and register the object only under
 * the interface that kind is meant for. Any mismatch surfaces as a ClassCastException when the
 * callback fires.
 */
package PridaTix

import android.content.Context
import android.location.LocationManager
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.accessibility.AccessibilityViewCommand
import bridge.Callback
import com.applovin.impl.m5
import com.applovin.impl.sdk.ad.b
import com.applovin.impl.sdk.d
import com.applovin.impl.sdk.e
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.inmobi.media.P1
import com.inmobi.media.Q1
import com.maticoo.sdk.video.exo.A
import com.maticoo.sdk.video.exo.A0
import com.maticoo.sdk.video.exo.M
import com.maticoo.sdk.video.exo.audio.V
import com.maticoo.sdk.video.exo.audio.l
import com.maticoo.sdk.video.exo.extractor.mp4.x
import com.maticoo.sdk.video.exo.j0
import com.maticoo.sdk.video.exo.mediacodec.C
import com.maticoo.sdk.video.exo.mediacodec.D
import com.maticoo.sdk.video.exo.o
import com.maticoo.sdk.video.exo.text.cea.i
import com.maticoo.sdk.video.exo.util.j
import com.maticoo.sdk.video.exo.util.q
import com.maticoo.sdk.video.exo.v
import com.maticoo.sdk.video.exo.video.y
import com.maticoo.sdk.video.guava.Z0
import com.bravadex.app.ui.registration.registration.RegistrationFragment
import com.yandex.mobile.ads.mediation.google.s0
import com.yandex.mobile.ads.mediation.google.y1
import com.yandex.mobile.ads.mediation.google.z1
import functions.IndexedFunction
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.location.impl.u
import io.appmetrica.analytics.networkokhttp.impl.c
import io.reactivex.functions.Predicate
import sync.Guard
import yads.dd4
import yads.rc4
import yads.zc4

/** Listener for many callback interfaces; [kind] selects what is done with [target]. */
class ListenerDelegate(@JvmField val target: Any?, @JvmField val kind: Int) :
    dd4, s0, Predicate<Any>,
    OnSuccessListener<Any?>, FunctionWithThrowable<Any?, Any?>, j<Any?>, q<Any?, Any?>,
    Z0<Any?, Any?>, C<Any?>, okhttp3.yNgygbm5Us_2.IxneLin_2,
    com.maticoo.sdk.video.exo.audio.q, com.maticoo.sdk.video.guava.T<Any?>, ActivityResultCallback<Any?>,
    com.maticoo.sdk.video.exo.decoder.j<com.maticoo.sdk.video.exo.text.o>,
    androidx.media3.extractor.UGEzG4rvUH_2.IxneLin_2, Callback, d.b,
    Guard.CriticalSection, AccessibilityViewCommand {

    override fun BMLrEylDuE(l: Long): Long =
        (target as androidx.media3.extractor.kEVZRT65pG_2).zvwDlZsagO(l)

    override fun UGEzG4rvUH(request: okhttp3.UGEzG4rvUH_2): okhttp3.yNgygbm5Us_2 =
        c.a(target as io.appmetrica.analytics.networkokhttp.impl.d?, request)

    override fun a_5(p0: Any?): Int = D.a(target as M?, p0 as com.maticoo.sdk.video.exo.mediacodec.q?)

    override fun apply(t: Any?): Any? =
        when (kind) {
            5 -> u.a(target as u?, t as LocationManager?)
            else -> b.S7xgWMXtp6(target as com.applovin.impl.sdk.ad.kiQQg1AYYq_2?, t as m5?)
        }

    /**
     * Kinds 25 and 27 return the target's own result, while 26 and the default run for effect and
     * return null.
     */
    override fun execute(): Any? =
        when (kind) {
            25 -> (target as com.google.android.datatransport.runtime.scheduling.persistence.Z1J1vPrI9p_2)
                .I6Ut1p6SCh()
            26 -> {
                (target as com.google.android.datatransport.runtime.scheduling.jobscheduling.XfspMOxVyA_2).xYK7QsOwbB
                    .BMLrEylDuE()
                null
            }
            27 -> (target as com.google.android.datatransport.runtime.scheduling.persistence.IxneLin_2)
                .cleanUp()
            else -> {
                val task = target as com.google.android.datatransport.runtime.scheduling.jobscheduling.xYK7QsOwbB_2
                // Each entry from the target's collection is passed on with the constant 1. An
                // empty collection does nothing and still returns null.
                for (entry in task.kiQQg1AYYq.feS88sbxOy()) {
                    task.Z1J1vPrI9p.kiQQg1AYYq(entry, 1)
                }
                null
            }
        }

    /**
     * Kind 8 calls the target directly. Kind 9 and the default both use the static helper,
     * differing only in the type target is cast to.
     */
    override fun get(): Any? =
        when (kind) {
            8 -> (target as com.maticoo.sdk.video.exo.I).c()
            9 -> v.a(target as o?)
            else -> v.a(target as com.maticoo.sdk.video.exo.q?)
        }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean =
        BottomSheetDragHandleView.BMLrEylDuE(target as BottomSheetDragHandleView?, view, arguments)

    override fun onActivityResult(result: Any?) {
        RegistrationFragment.handleActivityResult(target as RegistrationFragment?, result as ActivityResult?)
    }

    /**
     * Kind 4 forwards to the static helper. Any other kind needs target to be a ResultHandler, and
     * the result is passed on even when null.
     */
    override fun onSuccess(result: Any?) {
        val callback = target
        when (kind) {
            4 -> Q1.a(callback as P1?, result)
            else -> (callback as ResultHandler).invoke(result)
        }
    }

    /**
     * The wrapped function must return a Boolean; a null or other value makes the cast throw
     * instead of reading as false.
     */
    override fun test(p0: Any): Boolean = (target as IndexedFunction).invoke(p0) as Boolean

    override fun a(context: Context): View =
        when (kind) {
            1 -> com.yandex.mobile.ads.mediation.google.q.a(target as z1?, context)
            else -> com.yandex.mobile.ads.mediation.google.q.a(target as y1?, context)
        }

    override fun a_6(p0: Any?): Any? = (target as com.maticoo.sdk.video.exo.extractor.mp4.o).a(p0 as x?)

    override fun a(a1: d.a) {
        e.IxneLin(target as e?, a1)
    }

    override fun a(arg: l) {
        (target as V).a(arg)
    }

    override fun a(buffer: com.maticoo.sdk.video.exo.text.o) {
        (target as com.maticoo.sdk.video.exo.text.cea.j).a(buffer as i)
    }

    /**
     * Kind 6 casts target to Exception and kind 11 calls a method on target itself. The other
     * kinds pass target and argument to static helpers.
     */
    override fun a(p0: Any?) {
        when (kind) {
            6 -> com.maticoo.sdk.video.exo.drm.e.a(target as Exception?, p0 as com.maticoo.sdk.video.exo.drm.u?)
            7 -> A.a(target as j0?, p0 as A0?)
            11 -> (target as com.maticoo.sdk.video.exo.x).a(p0 as A0?)
            12 -> com.maticoo.sdk.video.exo.x.a(target as com.maticoo.sdk.video.exo.metadata.c?, p0 as A0?)
            13 -> com.maticoo.sdk.video.exo.x.a(target as com.maticoo.sdk.video.exo.text.d?, p0 as A0?)
            else -> com.maticoo.sdk.video.exo.x.a(target as y?, p0 as A0?)
        }
    }

    /**
     * Unlike the other callbacks, target is passed uncast, so checking its type is left to the
     * helper.
     */
    override fun a(rc: rc4): Boolean = zc4.a(target, rc)
}
