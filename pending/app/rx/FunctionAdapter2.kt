/*
 * Adapts one-argument calls to static helpers: instanceId chooses the helper, and target and p1
 * are cast to the types it takes. The same adapter can thus stand in for many different callbacks,
 * each one fixed by the id it was built with. A mismatched target or argument throws
 * ClassCastException before the helper runs. Id 0 is the only case that ignores p1, returning the
 * Ticker's stream. Any id outside 0 to 28 falls to the else branch.
 */
package app.rx

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.quarilin.ads.mediation.base.MediatedAdRequestError

import kotlin.ranges.ClosedFloatingPointRange

import yads.aa5
import yads.aq4
import yads.az1
import yads.dp0
import yads.ep4
import yads.f81
import yads.ff
import yads.fm2
import yads.gp
import yads.h70
import yads.h73
import yads.i91
import yads.jt0
import yads.lt
import yads.m54
import yads.mc1
import yads.mf1
import yads.mq
import yads.na3
import yads.o83
import yads.oj3
import yads.oo1
import yads.p83
import yads.p94
import yads.pp3
import yads.r70
import yads.rh1
import yads.sz4
import yads.t95
import yads.tb1
import yads.uq5
import yads.uy1
import yads.uy2
import yads.vl2
import yads.vu1
import yads.w22
import yads.wl2
import yads.wu1
import yads.xh1
import yads.xu1
import yads.y61
import yads.yq5
import yads.yr3

class FunctionAdapter2(val target: Any, val instanceId: Int) :

    Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (instanceId) {
            // p1 is unused here, and each call yields the subject current at that moment.
            0 -> (target as Ticker).stream()
            1 -> aa5.a(target as aa5, p1 as t95)
            2 -> aq4.a(target as aq4, p1 as p94)
            3 -> ep4.a(target as ep4, p1 as Throwable)
            4 -> ff.a(target as ff, p1 as Throwable)
            5 -> fm2.a(target as fm2, p1 as i91)
            6 -> gp.a(target as gp, p1 as Throwable)
            // Ids 7 to 9 call the same helper name, and the overload is picked by the target type.
            7 -> h70.a(target as uq5, p1 as Throwable)
            8 -> h70.a(target as r70, p1 as Throwable)
            9 -> h70.a(target as yq5, p1 as Throwable)
            10 -> h73.a(target as h73, p1 as oj3)
            // The target is passed without a cast, so only p1 is checked here.
            11 -> jt0.a(target, p1 as List<*>)
            12 -> mf1.a(target as dp0, p1 as az1)
            // Ids 13 and 14 pick between two overloads by their view and argument types.
            13 -> mq.a(target as ViewGroup, p1 as Boolean)
            14 -> mq.a(target as View, p1 as Double)
            15 -> na3.a(target as na3, p1 as MediatedAdRequestError)
            16 -> oo1.a(target as oo1, p1 as String)
            17 -> p83.a(target as p83, p1 as o83)
            18 -> pp3.a(target as Context, p1 as m54)
            19 -> rh1.a(target as xh1, p1 as Boolean)
            20 -> sz4.a(target as TextView, p1 as Int)
            21 -> tb1.a(target as mc1, p1 as Boolean)
            22 -> uy1.a(target as uy1, p1 as t95)
            23 -> uy2.a(target as uy2, p1 as String)
            24 -> vu1.a(target as vu1, p1 as wu1)
            25 -> w22.a(target as w22, p1 as Throwable)
            // The range's element type is not checked by this cast, because of erasure.
            26 -> wl2.a(target as ClosedFloatingPointRange<*>, p1 as vl2)
            27 -> xu1.a(target as xu1, p1 as lt)
            28 -> y61.a(target as f81, p1 as Boolean)
            else -> yr3.a(target as yr3, p1 as oj3)
        }
    }

}
