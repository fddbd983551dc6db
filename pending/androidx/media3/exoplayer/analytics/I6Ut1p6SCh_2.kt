/*
 * Routes callbacks from several libraries through a single object holding a kind code, a target
 * and a payload, and each interface method casts those two fields to the types its call needs. The
 * media listener method branches on the kind to pick which listener event to fire. The task
 * continuation, critical-work and supplier methods also branch on the kind, while the other
 * interface methods ignore it. (Its onPostMessage, the connect ad page's message handling, now
 * stands in ConnectAdLayer.)
 */
package androidx.media3.exoplayer.analytics

import android.view.MotionEvent

import androidx.media3.common.BgFAxd8571_2
import androidx.media3.common.EAKUHpMZ6P_2
import androidx.media3.common.MPLwqT9tAa_2
import androidx.media3.common.Metadata
import androidx.media3.common.nOy3XLZmU8_2
import androidx.media3.common.wf6peoCHUm_2
import androidx.media3.common.xDbUi1DOdp_2

import adload.ModelLoader

import com.applovin.impl.m5
import com.applovin.impl.sdk.ad.b
import com.chartboost.sdk.impl.y7
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.XfspMOxVyA_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient

import io.bidmachine.NetworkAdUnit
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.media3.common.CMfOO2pB3k_2
import io.bidmachine.media3.common.KLy0ziUP83_2
import io.bidmachine.media3.common.R7NZyGTUis_2
import io.bidmachine.media3.common.ZpFuJs3w9f_2
import io.bidmachine.media3.common.gBoUM7gSj8_2
import io.bidmachine.media3.common.lrQp7PTAxy_2

import java.util.Date
import java.util.HashMap

import supply.ValueSupplier
import sync.Synchronizer
import transform.ValueMapper
import versioning.SdkVersion

// One shared callback object; [kind] selects which captured call a method performs.
class I6Ut1p6SCh_2(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
) : androidx.media3.common.util.yNgygbm5Us_2.BMLrEylDuE_2<Any?>,
    androidx.media3.common.util.yNgygbm5Us_2.kiQQg1AYYq_2<Any?>,
    ValueMapper<Any?, Any?>,
    Synchronizer.CriticalWork<Any?>,
    Continuation<Any?, Any?>,
    y7.kiQQg1AYYq_2,
    ValueSupplier<Any?>,
    io.bidmachine.media3.common.util.qTwBpuzIKM_2.BMLrEylDuE_2<Any?>,
    io.bidmachine.media3.common.util.qTwBpuzIKM_2.kiQQg1AYYq_2<Any?> {

    /**
     * Builds an events object from the flags and the target's UCAuSfZq8C field, then passes it to
     * the listener with the payload; a target or payload of another type fails with
     * ClassCastException.
     */
    override fun BMLrEylDuE(listener: Any?, flags: xDbUi1DOdp_2?) {
        val analyticsListener = listener as kiQQg1AYYq_2
        val events = kiQQg1AYYq_2.Z1J1vPrI9p_2(flags, (target as fVDGzH4p46_2).UCAuSfZq8C)
        analyticsListener.Iz3WB9CIP0(payload as wf6peoCHUm_2, events)
    }

    /**
     * Same pattern as the method above, but against the analytics types imported under the
     * io.bidmachine packages.
     */
    override fun HnxtHRTkea(listener: Any?, flags: gBoUM7gSj8_2?) {
        val analyticsListener = listener as io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2
        val events = io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2.Z1J1vPrI9p_2(
            flags,
            (target as io.bidmachine.media3.exoplayer.analytics.qTwBpuzIKM_2).UCAuSfZq8C,
        )
        analyticsListener.xgY3u86P4b(payload as CMfOO2pB3k_2, events)
    }

    /**
     * Hands the payload model to the target loader through the static deliverModel, so the target
     * must be a ModelLoader.
     */
    override fun a() {
        ModelLoader.deliverModel(target as ModelLoader, payload as com.chartboost.sdk.internal.Model.BMLrEylDuE_2)
    }

    /**
     * Passes the target, the payload motion event and the incoming value to the static z7x1eCLQM7
     * on type b and returns its result unchanged.
     */
    override fun apply(input: Any?): Any? {
        val value = input as m5
        return b.z7x1eCLQM7(target as b, payload as MotionEvent, value)
    }

    /**
     * Returns null in every case, so callers get only the side effects.
     */
    override fun execute(): Any? {
        when (kind) {
            // Kind 11 hands the whole payload iterable to one call on the target's Z1J1vPrI9p
            // member.
            11 -> (target as XfspMOxVyA_2).Z1J1vPrI9p.XyoYydnMpl(payload as Iterable<*>)

            else -> {
                val uploader = target as XfspMOxVyA_2
                // Each map entry becomes one dropped-event record with reason INVALID_PAYLOD: the
                // String key is the name and the Int value is widened to Long, so {"a"=3} records
                // 3L for "a". An empty map records nothing.
                for ((key, value) in (payload as HashMap<*, *>).entries) {
                    uploader.xYK7QsOwbB.z7x1eCLQM7((value as Int).toLong(), LogEventDropped.Reason.INVALID_PAYLOD, key as String)
                }
            }
        }
        return null
    }

    /**
     * Builds a text message from target and payload: kind 18 describes a GAM ad reservation, and
     * every other kind reports a version downgrade.
     */
    override fun get(): Any {
        return when (kind) {
            // The payload may be null here, and String.format then prints it as "null".
            18 -> java.lang.String.format("reserveGAMAd (networkAdUnitId - %s, %s)", (target as NetworkAdUnit).getId(), payload as InternalGAMAd?)

            else -> {
                val from = target as SdkVersion
                val to = payload as SdkVersion
                "Downgrade detected: $from -> $to"
            }
        }
    }

    /**
     * Fires one listener event chosen by kind, with the target as the event time and the payload
     * as the event data. Any kind not listed, such as 1 or 22, falls to the final branch, which
     * expects a List payload.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            0 -> (listener as kiQQg1AYYq_2).u77BixLeef(
                target as kiQQg1AYYq_2.kiQQg1AYYq_3,
                payload as wf6peoCHUm_2.Z1J1vPrI9p_2,
            )

            2 -> (listener as kiQQg1AYYq_2).HRCRZXZsqK(
                target as kiQQg1AYYq_2.kiQQg1AYYq_3,
                payload as androidx.media3.common.Z1J1vPrI9p_2,
            )

            3 -> (listener as kiQQg1AYYq_2).XyoYydnMpl(
                target as kiQQg1AYYq_2.kiQQg1AYYq_3,
                payload as Metadata,
            )

            4 -> (listener as kiQQg1AYYq_2).RiWsv1MaMH(
                target as kiQQg1AYYq_2.kiQQg1AYYq_3,
                payload as nOy3XLZmU8_2,
            )

            5 -> (listener as kiQQg1AYYq_2).kCZtNivAh1(
                target as kiQQg1AYYq_2.kiQQg1AYYq_3,
                payload as List<*>,
            )

            6 -> (listener as kiQQg1AYYq_2).SLxKeiocOa(
                target as kiQQg1AYYq_2.kiQQg1AYYq_3,
                payload as MPLwqT9tAa_2,
            )

            // Kind 7 fires two events in order with the same event time: first the whole value,
            // then four of its fields passed separately.
            7 -> {
                val analyticsListener = listener as kiQQg1AYYq_2
                val eventTime = target as kiQQg1AYYq_2.kiQQg1AYYq_3
                val value = payload as BgFAxd8571_2
                analyticsListener.MSLtJOKVYq(
                    eventTime,
                    value,
                )
                analyticsListener.EoGMreFSa6(
                    eventTime,
                    value.I9Zw9X7y4U,
                    value.JiZdSJYtwD,
                    value.YAJnEn4Q2L,
                    value.tHgL17Glyu,
                )
            }

            8 -> (listener as kiQQg1AYYq_2).aNZegLVZYG(
                target as kiQQg1AYYq_2.kiQQg1AYYq_3,
                payload as androidx.media3.common.text.kiQQg1AYYq_2,
            )

            9 -> (listener as kiQQg1AYYq_2).zvwDlZsagO(
                target as kiQQg1AYYq_2.kiQQg1AYYq_3,
                payload as EAKUHpMZ6P_2,
            )

            20 -> (listener as io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2).aNZegLVZYG(
                target as io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2.kiQQg1AYYq_3,
                payload as io.bidmachine.media3.common.text.kiQQg1AYYq_2,
            )

            // Kind 21 mirrors kind 7 on the other listener type, but passes a literal 0 as the
            // fourth argument instead of a field of the value.
            21 -> {
                val analyticsListener = listener as io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2
                val eventTime = target as io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2.kiQQg1AYYq_3
                val value = payload as KLy0ziUP83_2
                analyticsListener.Yb5a8SI3SS(
                    eventTime,
                    value,
                )
                analyticsListener.DChcatQ7EV(
                    eventTime,
                    value.BMLrEylDuE,
                    value.kiQQg1AYYq,
                    0,
                    value.IxneLin,
                )
            }

            23 -> (listener as io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2).CMfOO2pB3k(
                target as io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2.kiQQg1AYYq_3,
                payload as lrQp7PTAxy_2,
            )

            24 -> (listener as io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2).lrQp7PTAxy(
                target as io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2.kiQQg1AYYq_3,
                payload as R7NZyGTUis_2,
            )

            25 -> (listener as io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2).JtEnEfWysA(
                target as io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2.kiQQg1AYYq_3,
                payload as io.bidmachine.media3.common.aHEGpDI6c4_2,
            )

            26 -> (listener as io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2).wf6peoCHUm(
                target as io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2.kiQQg1AYYq_3,
                payload as io.bidmachine.media3.common.eHlmU0Tkex_2,
            )

            27 -> (listener as io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2).kVm6tOQ3nM(
                target as io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2.kiQQg1AYYq_3,
                payload as ZpFuJs3w9f_2,
            )

            28 -> (listener as io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2).nTlab62wUN(
                target as io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2.kiQQg1AYYq_3,
                payload as io.bidmachine.media3.common.IxneLin_2,
            )

            else -> (listener as io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2).P666DoX27l(
                target as io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2.kiQQg1AYYq_3,
                payload as List<*>,
            )
        }
    }

    /**
     * Chains a task continuation chosen by kind: kind 13 passes a Date, kind 14 a HashMap, and any
     * other kind treats the payload as another Task for the realtime client.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            13 -> ConfigFetchHandler.Z1J1vPrI9p(
                target as ConfigFetchHandler,
                payload as Date,
                task,
            )

            14 -> ConfigFetchHandler.IxneLin(
                target as ConfigFetchHandler,
                payload as HashMap<*, *>,
                task,
            )

            else -> ConfigRealtimeHttpClient.BMLrEylDuE(
                target as ConfigRealtimeHttpClient,
                payload as Task<*>,
                task,
            )
        }
    }
}
