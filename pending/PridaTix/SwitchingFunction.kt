/*
 * Holds five captured values and an index, and when invoked as a one-argument function, casts
 * those values and the input to the types one of seventeen static helpers expects, then returns
 * that helper's result. The index is fixed at construction, so each instance always routes to the
 * same helper. Every field is stored as Any?, so a value of the wrong type only fails at the cast
 * inside invoke, not when the instance is built.
 */
package PridaTix

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView

import com.applovin.sdk.AppLovinAdSize
import com.quarilin.ads.mediation.banner.MediatedBannerAdapter
import com.quarilin.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.yandex.mobile.ads.mediation.applovin.alj
import com.yandex.mobile.ads.mediation.applovin.all
import com.yandex.mobile.ads.mediation.applovin.alm
import com.yandex.mobile.ads.mediation.applovin.aln
import com.yandex.mobile.ads.mediation.applovin.alr
import com.yandex.mobile.ads.mediation.applovin.j

import kotlin.jvm.internal.Ref

import org.json.JSONObject

import yads.ak1
import yads.da1
import yads.dj2
import yads.dp0
import yads.f81
import yads.g51
import yads.ie1
import yads.m51
import yads.mj1
import yads.mt
import yads.nw0
import yads.o65
import yads.py1
import yads.qu1
import yads.qw0
import yads.sz4
import yads.t61
import yads.ty1
import yads.u41
import yads.uj1
import yads.uk1
import yads.up1
import yads.ww0
import yads.x41
import yads.y61
import yads.z51
import yads.z91

/** Callback that forwards its captured values and the input to the handler chosen by [switchIndex]. */
class SwitchingFunction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val switchIndex: Int
) : (Any?) -> Any? {

    /**
     * Lets callers pass the mt value fifth. It is moved into the third slot, so the parameter
     * order here differs from the primary constructor's.
     */
    constructor(
        first: Any?,
        second: Any?,
        fourth: Any?,
        fifth: Any?,
        third: mt,
        switchIndex: Int
    ) : this(first, second, third, fourth, fifth, switchIndex)

    /**
     * Always selects branch 1, which hands second to its helper before first. The parameters are
     * listed in that same call order, second then first.
     */
    constructor(
        second: z51,
        first: m51,
        third: mt,
        fourth: g51,
        fifth: ty1
    ) : this(first, second, third, fourth, fifth, 1)

    /**
     * Any index outside 0 to 15, including a negative one, falls through to the else branch. Casts
     * to generic types such as List<Drawable> check only the raw type, so wrong element types
     * surface later inside the helper.
     */
    override fun invoke(input: Any?): Any? = when (switchIndex) {
        0 -> m51.a(
            first as m51, second as z51, third as mt, fourth as g51, fifth as qu1, input as Uri
        )
        1 -> m51.a(
            second as z51, first as m51, third as mt, fourth as g51, fifth as ty1, input as dj2
        )
        2 -> nw0.a(
            first as nw0, second as View, third as mt, fourth as Drawable, fifth as List<Drawable>, input
        )
        // Arguments go out in the order first, second, fourth, fifth, third, not in field order.
        // Keep that order if the fields are rearranged.
        3 -> o65.a(
            first as Ref.ObjectRef<*>, second as dp0, fourth as String, fifth as o65, third as mt, input
        )
        4 -> sz4.a(
            first as TextView, second as py1, third as py1, fourth as py1, fifth as ty1, input as JSONObject
        )
        5 -> u41.a(
            first as u41, second as x41, third as ty1, fourth as py1, fifth as py1, input
        )
        6 -> uj1.a(
            first as uj1, second as ak1, fourth as ty1, fifth as mj1, third as mt, input
        )
        7 -> uk1.a(
            first as uk1, second as z91, third as ie1, fourth as DisplayMetrics, fifth as ty1, input as List<z91>
        )
        8 -> uk1.a(
            first as uk1, second as z91, third as da1, fourth as ty1, fifth as dp0, input
        )
        9 -> ww0.a(
            first as ww0, second as View, third as dp0, fourth as qw0, fifth as ty1, input as up1
        )
        // Branches 10 through 14 all call y61.a. The overload is picked at compile time by the
        // cast types, so changing a cast here can silently select a different helper.
        10 -> y61.a(
            first as y61, second as f81, third as mt, fourth as t61, fifth as t61, input as Int
        )
        11 -> y61.a(
            first as y61, second as f81, third as py1, fourth as ty1, fifth as py1, input
        )
        12 -> y61.a(
            first as List<*>, second as Function1<Int, Unit>, fourth as ty1, fifth as y61, third as mt, input
        )
        13 -> y61.a(
            first as t61, second as ty1, fourth as f81, fifth as y61, third as mt, input
        )
        14 -> y61.a(
            first as y61, second as ArrayList<*>, third as f81, fourth as dp0, fifth as ty1, input as Int
        )
        // Branch 15 and the else branch both require input of type j and fail at the cast on
        // anything else.
        15 -> all.a(
            first as all, second as MediatedInterstitialAdapter.MediatedInterstitialAdapterListener, third as alj, fourth as Context, fifth as alr, input as j
        )
        else -> alm.a(
            first as Context, second as AppLovinAdSize, third as alm, fourth as MediatedBannerAdapter.MediatedBannerAdapterListener, fifth as aln, input as j
        )
    }
}
