/*
 * Packs an integer selector and two untyped arguments into a no-argument function whose invoke()
 * makes one two-argument call and returns its result. The arguments are cast only inside invoke(),
 * so a kind paired with the wrong argument types fails there with ClassCastException. Several
 * callees are overloaded on the second argument's type (er5.a takes a wp5, ip5 or cr5), and kind
 * is what chooses the overload.
 */
package PridaTix

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.feed.FeedAdAdapter
import com.yandex.mobile.ads.nativeads.j

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

import yads.aq5
import yads.av1
import yads.bq5
import yads.cj5
import yads.cr5
import yads.di2
import yads.dr5
import yads.eq5
import yads.er5
import yads.fq5
import yads.fr5
import yads.ip5
import yads.jp2
import yads.jr5
import yads.lr5
import yads.mq5
import yads.n02
import yads.nq0
import yads.nq5
import yads.oq5
import yads.pp5
import yads.qp5
import yads.rp5
import yads.rq5
import yads.rv1
import yads.se3
import yads.sp5
import yads.ti2
import yads.wp5
import yads.xn2
import yads.yp5
import yads.zp5

class SchedulerFactory(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // The callee's result is returned as-is through Any?, so the caller must know from kind
        // what type to expect.
        return when (kind) {
            0 -> aq5.a(first as aq5, second as String)
            // The second slot is passed first here, as it also is for kind 10.
            1 -> bq5.a(second as String, first as bq5)
            2 -> bq5.a(first as bq5, second as zp5)
            3 -> cj5.a(first as ImageView, second as View)
            4 -> di2.a(first as Ref.BooleanRef, second as ti2)
            5 -> eq5.a(first as eq5, second as String)
            6 -> er5.a(first as er5, second as wp5)
            7 -> er5.a(first as er5, second as ip5)
            8 -> er5.a(first as er5, second as cr5)
            9 -> fq5.a(first as fq5, second as yp5)
            10 -> fq5.a(second as String, first as fq5)
            11 -> fr5.a(first as fr5, second as dr5)
            12 -> fr5.a(first as fr5, second as AdRequestError)
            13 -> jp2.a(first as jp2, second as xn2)
            14 -> jr5.a(first as jr5, second as AdRequestError)
            15 -> jr5.a(first as jr5, second as j)
            16 -> n02.a(first as FeedAdAdapter, second as wp5)
            17 -> nq0.a(first as View.OnClickListener, second as View)
            18 -> nq5.a(first as nq5, second as wp5)
            19 -> nq5.a(first as nq5, second as ip5)
            20 -> oq5.a(first as oq5, second as mq5)
            21 -> oq5.a(first as oq5, second as AdRequestError)
            22 -> qp5.a(first as qp5, second as wp5)
            23 -> qp5.a(first as qp5, second as ip5)
            24 -> rp5.a(first as rp5, second as pp5)
            25 -> rp5.a(first as rp5, second as AdRequestError)
            26 -> rq5.a(first as rq5, second as wp5)
            27 -> rv1.a(first as rv1, second as av1)
            // Any kind outside 0 to 28 falls through to the sp5 branch, with the second slot cast
            // to AdRequestError.
            28 -> se3.a(first as lr5, second as Context)
            else -> sp5.a(first as sp5, second as AdRequestError)
        }
    }

    /**
     * Takes the String argument before the first slot and stores both in primary order.
     */
    constructor(second: String?, first: Any?, kind: Int) : this(kind, first, second)
}
