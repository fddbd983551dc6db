/*
 * Stores an index and four captured values, and when invoked casts them and the input to the types
 * one of twenty-one static helpers expects, returning that helper's result. Both secondary
 * constructors only reorder their arguments into the primary one, and the second also fixes the
 * index to 12. Field types go unchecked until invoke runs, so a mismatch shows up as a failed cast
 * at call time.
 */
package PridaTix

import android.content.Context
import android.util.DisplayMetrics
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.quarilin.ads.mediation.banner.c
import com.quarilin.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.quarilin.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.yandex.mobile.ads.mediation.applovin.alj
import com.yandex.mobile.ads.mediation.applovin.alo
import com.yandex.mobile.ads.mediation.applovin.alq
import com.yandex.mobile.ads.mediation.applovin.alr
import com.yandex.mobile.ads.mediation.applovin.alu
import com.yandex.mobile.ads.mediation.applovin.j

import kotlin.jvm.internal.Ref

import org.json.JSONArray

import yads.ag1
import yads.ak1
import yads.c4
import yads.c51
import yads.c61
import yads.cg1
import yads.d21
import yads.d61
import yads.dp0
import yads.du0
import yads.e41
import yads.f81
import yads.ff1
import yads.g51
import yads.h41
import yads.hf4
import yads.hg1
import yads.jt0
import yads.lv2
import yads.m51
import yads.mc1
import yads.mt
import yads.nb5
import yads.oy4
import yads.p83
import yads.pj1
import yads.pn
import yads.py1
import yads.qw0
import yads.rd3
import yads.rf1
import yads.t61
import yads.t95
import yads.tb1
import yads.tf1
import yads.ty1
import yads.u84
import yads.ub1
import yads.uj1
import yads.uo
import yads.vb5
import yads.vj1
import yads.vt0
import yads.w93
import yads.xf1
import yads.y61
import yads.y93
import yads.z41
import yads.z51
import yads.z83

/** Callback that forwards its captured values and the input to the handler chosen by [switchIndex]. */
class DispatchingFunction(
    @JvmField val switchIndex: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?
) : (Any?) -> Any? {

    /**
     * Puts the ty1 argument third in the list but stores it as fourth. Callers must follow this
     * parameter order, not the field order.
     */
    constructor(
        first: Any?,
        second: Any?,
        fourth: ty1,
        third: Any?,
        switchIndex: Int
    ) : this(switchIndex, first, second, third, fourth)

    /**
     * Fixes the index to 12. The parameters t61, ty1, f81, y61 match the order branch 12 passes
     * them to y61.a, so a call with (a, b, c, d) ends up as y61.a(a, b, c, d, input).
     */
    constructor(
        first: t61,
        fourth: ty1,
        second: f81,
        third: y61
    ) : this(12, first, second, third, fourth)

    /**
     * Indexes past 19, and negative ones, reach the else branch. Branches 13 and 14 take the same
     * kinds of values but differ in the first type and in calling b versus a.
     */
    override fun invoke(input: Any?): Any? = when (switchIndex) {
        0 -> cg1.a(
            first as cg1, second as hg1, third as ag1, fourth as ty1, input
        )
        1 -> d61.a(
            first as d61, second as ub1, fourth as ty1, third as c61, input
        )
        // fourth is handed on uncast, so any value is accepted here. The ArrayList cast checks
        // only the raw type.
        2 -> du0.a(
            first as du0, second as dp0, third as ArrayList<t95>, fourth, input as t95
        )
        3 -> h41.a(
            first as h41, second as ff1, third as mt, fourth as e41, input
        )
        // first is cast to a nullable Int, so a null value passes through to the helper instead of
        // failing.
        4 -> jt0.a(
            first as Int?, second as dp0, third as String, fourth, input as JSONArray
        )
        5 -> m51.a(
            first as m51, second as z51, third as mt, fourth as g51, input
        )
        6 -> tb1.a(
            first as mc1, second as Ref.ObjectRef<*>, third as tb1, fourth as RecyclerView, input as Boolean
        )
        7 -> tf1.a(
            first as xf1, second as ArrayList<*>, third as rf1, fourth as mt, input as Int
        )
        8 -> uj1.a(
            first as uj1, second as ak1, fourth as ty1, third as pj1, input
        )
        9 -> vb5.a(
            first as vb5, second as nb5, third as c4, fourth as Context, input as u84
        )
        10 -> vj1.a(
            first as d21, second as oy4, fourth as ty1, third as DisplayMetrics, input
        )
        11 -> vt0.a(
            first as vt0, second, third as dp0, fourth as String, input as t95
        )
        12 -> y61.a(
            first as t61, fourth as ty1, second as f81, third as y61, input
        )
        13 -> y93.b(
            first as hf4, second as uo, third as p83, fourth as z83, input as rd3
        )
        14 -> y93.a(
            first as lv2, second as uo, third as p83, fourth as z83, input as rd3
        )
        15 -> z41.a(
            first as c51, second as py1, fourth as ty1, third as py1, input
        )
        16 -> z41.a(
            first as z41, second as View, fourth as ty1, third as qw0, input
        )
        17 -> c.a(
            first as pn, second as uo, third as c, fourth as w93, input as rd3
        )
        // Branches 18, 19 and else require input of type j and fail at the cast otherwise.
        18 -> alo.a(
            first as Context, second as alo, third as MediatedInterstitialAdapter.MediatedInterstitialAdapterListener, fourth as String, input as j
        )
        19 -> alq.a(
            first as Context, second as alq, third as MediatedRewardedAdapterListener, fourth as String, input as j
        )
        else -> alu.a(
            first as alu, second as alj, third as MediatedRewardedAdapterListener, fourth as alr, input as j
        )
    }
}
