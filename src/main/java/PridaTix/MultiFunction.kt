/*
 * Dispatches one two-argument call on an integer kind fixed at construction, so a single class can
 * serve as many different callbacks. Each branch casts both arguments to the types it expects,
 * then either forwards them to a static helper or acts inline. A mismatched argument therefore
 * fails with ClassCastException instead of being skipped. Any kind above 13, or a negative one,
 * reaches the final branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package PridaTix

import android.content.Context
import android.widget.CompoundButton
import com.google.gson.JsonObject
import com.startapp.sdk.components.a
import com.bravadex.domain.telemetry.Telemetry
import com.bravadex.domain.use_case.impl.SendEventUseCase
import com.yandex.mobile.ads.mediation.ironsource.isd
import com.yandex.mobile.ads.mediation.vungle.vum
import com.yandex.mobile.ads.mediation.vungle.vuv
import consumers.IndexedConsumer
import functions.IndexedFunction
import kotlin.Unit
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import yads.c82
import yads.e20
import yads.j20
import yads.nv1
import yads.t10
import yads.v10
import yads.y10

/** Two-argument callback whose behaviour is selected by [kind]. */
class MultiFunction(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> c82.a(p1 as nv1?, p2 as nv1?)
            1 -> e20.a(p1 as t10?, p2 as Double)
            2 -> j20.a(p1 as t10?, p2 as Double)
            3 -> v10.a(p1 as t10?, p2 as Double)
            4 -> y10.a(p1 as t10?, p2 as Double)
            5 -> vum.a(p1 as Context?, p2 as String?)
            6 -> vuv.a(p1 as Context?, p2 as String?)
            7 -> {
                // Both keys must be non-null strings. The subscription returned here is not
                // stored, so nothing later cancels it.
                val key0 = p1 as String
                val key1 = p2 as String
                SendEventUseCase().send(key0, key1)
                    .subscribe(IndexedConsumer(11, IndexedFunction(22)), IndexedConsumer(12, IndexedFunction(23)))
                Unit
            }
            8 -> {
                val data = p1 as JsonObject
                val value = p2 as Int
                val result = data.get("result")
                // The flag passed to trackEvent is true unless the result field reads as ok, so a
                // missing field also gives true.
                Telemetry.trackEvent("launch.trace", data, value, result?.asString != "ok", null)
                Unit
            }
            9 -> a.a(p1 as String?, p2 as String?)
            10 -> {
                // Kinds 10 and 11 do nothing but check the argument types before returning Unit.
                p1 as CompoundButton
                p2 as Boolean
                Unit
            }
            11 -> {
                p1 as CompoundButton
                p2 as Boolean
                Unit
            }
            12 -> CombinedContext.kiQQg1AYYq(p1 as String?, p2 as CoroutineContext.Element?)
            13 -> CoroutineContext.DefaultImpls.BMLrEylDuE(p1 as CoroutineContext?, p2 as CoroutineContext.Element?)
            else -> isd.a(p1 as Context?, p2 as String?)
        }
    }
}
