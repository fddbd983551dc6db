/*
 * Holds a target object and two arguments, so a call can be queued as a Runnable and made later.
 * The branch that run takes is picked by the integer code. Each branch casts factory, data1 and
 * data2 to the types that branch expects. Whoever builds an instance must pair each code with
 * arguments of exactly those types, or run throws. Codes 0 to 28 have their own branches; any
 * other value, negatives included, goes to the final branch.
 */
package app.dispatch

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.widget.ImageView

import androidx.media3.common.TrSeUJQu3o_2
import androidx.media3.common.util.nOy3XLZmU8_2
import androidx.media3.exoplayer.I6Ut1p6SCh_2
import androidx.media3.exoplayer.audio.XfspMOxVyA_2
import androidx.media3.exoplayer.drm.HnxtHRTkea_2
import androidx.media3.exoplayer.source.BbdrTUivoo_2
import androidx.media3.exoplayer.source.UxApypMc1l_2
import androidx.media3.exoplayer.video.S7xgWMXtp6_2
import androidx.room.XyoYydnMpl_2

import com.applovin.impl.a1
import com.applovin.impl.adview.a
import com.applovin.impl.g1
import com.applovin.impl.g3
import com.applovin.impl.h1
import com.applovin.impl.h2
import com.applovin.impl.h5
import com.applovin.impl.i
import com.applovin.impl.i2
import com.applovin.impl.i5
import com.applovin.impl.k4
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.q7
import com.applovin.impl.q8
import com.applovin.impl.s8
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.AppLovinError
import com.applovin.impl.sdk.ad.b
import com.applovin.impl.sdk.d
import com.applovin.impl.sdk.l
import com.applovin.impl.sdk.network.e
import com.applovin.impl.sdk.o
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.u5
import com.applovin.impl.w0
import com.applovin.impl.x2
import com.applovin.impl.x4
import com.applovin.impl.y1
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinPostbackListener
import com.maticoo.sdk.video.exo.M
import com.maticoo.sdk.video.exo.audio.w
import com.maticoo.sdk.video.exo.decoder.k

import java.util.ArrayList
import java.util.concurrent.Executor

/** Runs one of several deferred callbacks, chosen by [type], with the stored arguments. */
class DispatchRunnable(val factory: Any?, val type: Int, val data1: Any?, val data2: Any?): Runnable {
    override fun run() {
        // All four fields are vals, so one instance takes the same branch and uses the same
        // arguments every time run is called.
        when (type) {
            // Unlike most branches, this one casts factory to a non-null w, so a null factory
            // throws here; data1 and data2 may still be null.
            0 -> {
                (factory as w).b(data1 as M?, data2 as k?)
            }
            // Both calls go to the listener obtained from kiQQg1AYYq. The first passes only the
            // format from data1, the second the format together with data2, in that order.
            1 -> {
                (factory as XfspMOxVyA_2.BMLrEylDuE_2).let {
                    val handledListener = nOy3XLZmU8_2.cVeCyEKHDk(it.kiQQg1AYYq)
                    val format: TrSeUJQu3o_2? = data1 as TrSeUJQu3o_2?
                    handledListener.UxApypMc1l(format)
                    nOy3XLZmU8_2.cVeCyEKHDk(it.kiQQg1AYYq).u77BixLeef(format, data2 as I6Ut1p6SCh_2?)
                }
            }
            // Codes 2 and 3 call a method on data1 itself. They pass the factory's BMLrEylDuE and
            // kiQQg1AYYq fields first, then data2.
            2 -> {
                (factory as HnxtHRTkea_2.BMLrEylDuE_2).let {
                    (data1 as HnxtHRTkea_2).feS88sbxOy(it.BMLrEylDuE, it.kiQQg1AYYq, data2 as Exception?)
                }
            }
            3 -> {
                (factory as UxApypMc1l_2.BMLrEylDuE_2).let {
                    (data1 as UxApypMc1l_2).Iz3WB9CIP0(it.BMLrEylDuE, it.kiQQg1AYYq, data2 as BbdrTUivoo_2?)
                }
            }
            // Follows the same pattern as code 1, with its own factory type and listener methods:
            // the format alone first, then the format with data2.
            4 -> {
                (factory as S7xgWMXtp6_2.BMLrEylDuE_2).let {
                    val handledListener = nOy3XLZmU8_2.cVeCyEKHDk(it.kiQQg1AYYq)
                    val format: TrSeUJQu3o_2? = data1 as TrSeUJQu3o_2?
                    handledListener.RiWsv1MaMH(format)
                    nOy3XLZmU8_2.cVeCyEKHDk(it.kiQQg1AYYq).T617mshdUl(format, data2 as I6Ut1p6SCh_2?)
                }
            }
            // data1 must be a non-null String. data2 must be an Array, which is copied into a List
            // before it is forwarded; for example arrayOf(1, "x") arrives as a two-element list.
            5 -> {
                (factory as XyoYydnMpl_2).let {
                    it.YAJnEn4Q2L.BMLrEylDuE(data1 as String, (data2 as Array<Any?>).toList())
                }
            }
            // Calls the same target as code 5, but data2 must already be an ArrayList and is
            // passed on without copying.
            6 -> {
                (factory as XyoYydnMpl_2).let {
                    it.YAJnEn4Q2L.BMLrEylDuE(data1 as String, data2 as ArrayList<Any?>)
                }
            }
            // From here on, each branch hands factory, data1 and data2 to a static helper in the
            // stored order, unless a comment says otherwise. Every cast is nullable, so null
            // values pass through to the helper.
            7 -> {
                a1.BMLrEylDuE(factory as a1?, data1 as w0?, data2 as Activity?)
            }
            8 -> {
                a.XfspMOxVyA(factory as a?, data1 as String?, data2 as String?)
            }
            9 -> {
                g1.kiQQg1AYYq(factory as g1?, data1 as h1?, data2 as androidx.browser.customtabs.S7xgWMXtp6_2?)
            }
            10 -> {
                g1.BMLrEylDuE(factory as g1?, data1 as List<*>?, data2 as androidx.browser.customtabs.S7xgWMXtp6_2?)
            }
            11 -> {
                i2.kiQQg1AYYq(factory as i2?, data1 as h2?, data2 as List<*>?)
            }
            12 -> {
                k4.HnxtHRTkea(factory as k4?, data1 as View?, data2 as List<*>?)
            }
            13 -> {
                k4.BMLrEylDuE(factory as k4?, data1 as String?, data2 as Runnable?)
            }
            14 -> {
                MaxAdViewImpl.Z1J1vPrI9p(factory as MaxAdViewImpl?, data1 as com.applovin.impl.mediation.ads.a.a?, data2 as i?)
            }
            15 -> {
                MaxFullscreenAdImpl.b.kiQQg1AYYq(factory as MaxFullscreenAdImpl.b?, data1 as g3?, data2 as MaxAd?)
            }
            16 -> {
                MaxFullscreenAdImpl.b.BMLrEylDuE(factory as MaxFullscreenAdImpl.b?, data1 as String?, data2 as MaxError?)
            }
            17 -> {
                // Codes 17 and 25 both expect a factory of type l, even though they call different
                // helpers.
                q7.BMLrEylDuE(factory as l?, data1 as String?, data2 as b?)
            }
            18 -> {
                q8.Z1J1vPrI9p(factory as q8?, data1 as e?, data2 as AppLovinPostbackListener?)
            }
            19 -> {
                // Here factory must be a WebView or null, not an instance of the helper's own
                // class.
                s8.BMLrEylDuE(factory as WebView?, data1 as String?, data2 as x4?)
            }
            20 -> {
                // The argument order differs from the stored order: the ad from data2 is passed
                // before the listener from data1. Code 21 keeps the stored order.
                val impl = factory as AppLovinAdServiceImpl?
                val listener = data1 as AppLovinAdLoadListener?
                AppLovinAdServiceImpl.HnxtHRTkea(impl, data2 as AppLovinAd?, listener)
            }
            21 -> {
                AppLovinAdServiceImpl.kiQQg1AYYq(factory as AppLovinAdServiceImpl?, data1 as AppLovinError?, data2 as AppLovinAdLoadListener?)
            }
            22 -> {
                d.BMLrEylDuE(factory as d?, data1 as b?, data2 as d.b?)
            }
            23 -> {
                com.applovin.impl.sdk.network.b.kiQQg1AYYq(factory as com.applovin.impl.sdk.network.b?, data1 as com.applovin.impl.sdk.network.d?, data2 as AppLovinPostbackListener?)
            }
            24 -> {
                // data1 must be a Long or null. data2 is forwarded without a cast, so any value is
                // accepted in that slot.
                o.BMLrEylDuE(factory as o?, data1 as Long?, data2)
            }
            25 -> {
                ImageViewUtils.UGEzG4rvUH(factory as l?, data1 as Bitmap?, data2 as ImageView?)
            }
            26 -> {
                u5.Z1J1vPrI9p(factory as u5?, data1 as i5?, data2 as h5.a?)
            }
            27 -> {
                // Here factory must be a MaxAdReviewListener, not an instance of x2.
                x2.wf6peoCHUm(factory as MaxAdReviewListener?, data1 as String?, data2 as MaxAd?)
            }
            28 -> {
                x4.IxneLin(factory as x4?, data1 as Executor?, data2 as x4.b?)
            }
            else -> {
                // Any code that no branch above matches, such as -1 or 29, ends up here. It only
                // fails if these casts do.
                y1.BMLrEylDuE(factory as y1?, data1 as com.applovin.impl.b?, data2 as x4?)
            }
        }
    }
}
