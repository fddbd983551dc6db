/*
 * Wraps one of twenty-two fixed calls as a no-argument function, so a caller can build it now with
 * a case number and two values and run it later. invoke picks the branch by caseIndex and casts
 * the two captured values to the types that branch expects. It then either returns what the chosen
 * static a method returns, or performs a side effect and returns Unit. Instances share no state. A
 * value of the wrong type for its case only shows up as a ClassCastException when invoke runs, not
 * when the object is built.
 */
package PridaTix

import android.content.Context
import android.graphics.Bitmap

import com.startapp.sdk.ads.banner.Banner
import com.startapp.sdk.internal.d7
import com.startapp.sdk.internal.mb
import com.bravadex.app.ui.SplashActivity
import com.bravadex.domain.data.server.MainInfoResponse
import com.bravadex.domain.model.SplitSystemItem
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.mediation.ironsource.e
import com.yandex.mobile.ads.mediation.ironsource.isb
import com.yandex.mobile.ads.mediation.ironsource.t0
import com.yandex.mobile.ads.mediation.ironsource.w
import com.yandex.mobile.ads.mediation.startapp.sab
import com.yandex.mobile.ads.nativeads.g
import com.yandex.mobile.ads.retailmedia.i

import split.SplitPresenter
import app.ui.home.SplitSystemItemNameComparator

import java.io.IOException

import kotlin.jvm.internal.Ref

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.xDbUi1DOdp_2
import okhttp3.internal.http2.xYK7QsOwbB_2
import okhttp3.internal.http2.z7x1eCLQM7_2
import okhttp3.internal.platform.B0LekySZ9H_2

import yads.dp0
import yads.gg
import yads.sp5
import yads.to
import yads.ty1
import yads.u02
import yads.uq5
import yads.w71
import yads.wp5
import yads.ww0
import yads.y61
import yads.y91
import yads.yq5
import yads.zf
import yads.zg0
import yads.zq5

/** Runs the call chosen by [caseIndex] on the two captured arguments. */
class SwitchFunction0(@JvmField val caseIndex: Int, @JvmField val firstArg: Any, @JvmField val secondArg: Any) : Function0<Any> {
    override fun invoke(): Any {
        // Cases 3 and 4, 7 and 8, and 11 and 12 each call the same-named method on one class, and
        // the cast on the second argument is what selects the overload, so changing that cast
        // changes which call runs.
        when (caseIndex) {
            0 -> {
                val first = firstArg as sp5
                val second = secondArg as wp5
                return sp5.a(first, second)
            }
            1 -> {
                val first = firstArg as Context
                val second = secondArg as to
                return to.a(first, second)
            }
            2 -> {
                val first = firstArg as u02
                val second = secondArg as AdRequestError
                return u02.a(first, second)
            }
            3 -> {
                val first = firstArg as uq5
                val second = secondArg as AdRequestError
                return uq5.a(first, second)
            }
            4 -> {
                val first = firstArg as uq5
                val second = secondArg as g
                return uq5.a(first, second)
            }
            5 -> {
                val first = firstArg as y91
                val second = secondArg as dp0
                // The static called here belongs to a class other than either argument's, and
                // cases 6 and 9 work the same way.
                return ww0.a(first, second)
            }
            6 -> {
                val first = firstArg as w71
                val second = secondArg as ty1
                return y61.a(first, second)
            }
            7 -> {
                val first = firstArg as yq5
                val second = secondArg as ArrayList<*>
                return yq5.a(first, second)
            }
            8 -> {
                val first = firstArg as yq5
                val second = secondArg as AdRequestError
                return yq5.a(first, second)
            }
            9 -> {
                val first = firstArg as gg
                val second = secondArg as Context
                return zf.a(first, second)
            }
            10 -> {
                val first = firstArg as zg0
                val second = secondArg as Bitmap
                return zg0.a(first, second)
            }
            11 -> {
                val first = firstArg as i
                val second = secondArg as zq5
                return zq5.a(first, second)
            }
            12 -> {
                val first = firstArg as zq5
                val second = secondArg as AdRequestError
                return zq5.a(first, second)
            }
            13 -> {
                val first = firstArg as SplashActivity
                val second = secondArg as MainInfoResponse
                (SplashActivity.defaultFlags)
                // Hands the loaded response to the activity's presenter; this branch has no result
                // of its own and returns Unit.
                first.getPresenter2().onMainInfoLoaded(second)
                return Unit
            }
            14 -> {
                val first = firstArg as mb
                val second = secondArg as d7
                return d7.a(first, second)
            }
            15 -> {
                val first = firstArg as ArrayList<SplitSystemItem>
                val second = secondArg as SplitPresenter
                // Sorts the caller's list in place, so the list passed in stays reordered
                // afterwards; a list of zero or one item is left untouched.
                if (first.size > 1) {
                    first.sortWith(SplitSystemItemNameComparator())
                }
                // Copies every item except those whose package name equals the literal into a new
                // list, keeping the sorted order; for three sorted items where one has that
                // package name, the view receives the other two in the same order.
                val filtered = ArrayList<SplitSystemItem>()
                for (item in first) {
                    if (item.packageName != "com.free.tiptop.vpn.proxy") {
                        filtered.add(item)
                    }
                }
                second.view.showItems(filtered)
                return Unit
            }
            16 -> {
                val first = firstArg as e
                val second = secondArg as isb
                return e.a(first, second)
            }
            17 -> {
                val first = firstArg as t0
                val second = secondArg as String
                return t0.a(first, second)
            }
            18 -> {
                val first = firstArg as w
                val second = secondArg as String
                return w.a(first, second)
            }
            19 -> {
                val first = firstArg as xYK7QsOwbB_2
                val second = secondArg as z7x1eCLQM7_2
                // If this call throws an IOException, the message with first.xgY3u86P4b() is
                // logged along with the value 4 and the exception, then second.HnxtHRTkea is
                // called with PROTOCOL_ERROR; an IOException from that second step is dropped, so
                // invoke still returns Unit.
                try {
                    (first.A3gF0D8oMA()).Z1J1vPrI9p(second)
                } catch (e: java.io.IOException) {
                    B0LekySZ9H_2.BMLrEylDuE.IxneLin().S7xgWMXtp6("Http2Connection.Listener failure for " + first.xgY3u86P4b(), 4, e)
                    try {
                        second.HnxtHRTkea(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (e2: IOException) {
                    }
                }
                return Unit
            }
            20 -> {
                // The ObjectRef is read only when invoke runs, so whatever its element holds at
                // that moment is passed on, not the value it held when this object was created.
                val first = firstArg as xYK7QsOwbB_2
                val second = secondArg as Ref.ObjectRef<xDbUi1DOdp_2>
                (first.A3gF0D8oMA()).BMLrEylDuE(first, second.element)
                return Unit
            }
        }
        // Every caseIndex outside 0 to 20 ends here and is treated as the Banner case, which fails
        // with ClassCastException unless the arguments happen to fit.
        return sab.a(firstArg as sab, secondArg as Banner)
    }
}
