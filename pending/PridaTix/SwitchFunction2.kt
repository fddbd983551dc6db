// CombinedContext is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package PridaTix

import android.net.Uri
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation

import java.util.ArrayList

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

import org.json.JSONObject

import yads.j91
import yads.mq
import yads.nu1
import yads.u85
import yads.v81
import yads.x00

/**
 * Two-argument callback that forwards to one of several targets selected by [caseId].
 */
class SwitchFunction2(
    val caseId: Int,
    val first: Any?,
    val second: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Casts p1 and p2 to the types the chosen case expects and passes them, with the two stored
     * values, to a static helper, returning its result. Any caseId outside 0 to 4 falls to the
     * last branch, so caseId 9 acts like the coroutine-context case.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return when (caseId) {
            0 -> {
                val jsonObject = p1 as JSONObject
                val item = p2 as v81
                j91.a(first as j91, second as ArrayList<*>, jsonObject, item)
            }
            1 -> {
                // p1 and p2 are a View and a MotionEvent. first must be a Function2 over those two
                // types, and second a GestureDetector.
                val view = p1 as View
                val event = p2 as MotionEvent
                mq.a(first as Function2<View, MotionEvent, Unit?>, second as GestureDetector, view, event)
            }
            2 -> {
                // Cases 2 and 4 both take a string pair with a Uri.Builder held in second. They
                // differ only in the helper class and in the first value's type.
                val name = p1 as String
                val value = p2 as String
                nu1.a(first as nu1, second as Uri.Builder, name, value)
            }
            3 -> {
                val view = p1 as View
                val event = p2 as MotionEvent
                // The nullable Animation casts let first or second be null without throwing. The
                // view and event casts still throw on null.
                u85.a(first as Animation?, second as Animation?, view, event)
            }
            4 -> {
                val name = p1 as String
                val value = p2 as String
                x00.a(first as x00, second as Uri.Builder, name, value)
            }
            else -> {
                val unit = p1 as Unit
                // p1 must be Unit. first is an array of contexts, and second is a mutable
                // Ref.IntRef box, so changes made through it persist across every call on this
                // instance.
                val ctx = p2 as CoroutineContext.Element
                CombinedContext.BMLrEylDuE(first as Array<CoroutineContext>, second as Ref.IntRef, unit, ctx)
            }
        }
    }
}
