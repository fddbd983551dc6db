/*
 * Bundles one of thirty Runnable bodies with two captured values, so each can be passed anywhere a
 * Runnable is accepted. run selects the body by kind, casts first and second to that body's types
 * and forwards them. Most branches are one-line calls to static helpers on yads or ad classes.
 * Kinds 16 and 17 hold their own logic for creating and preparing a video player on a IxneLin_2
 * host, and they route any Throwable into that host's error reporting. Every kind above 28, and
 * any negative kind, falls to the final Yl branch.
 */
package PridaTix

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.net.Uri
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.A1
import com.inmobi.media.Bk
import com.inmobi.media.Lh
import com.inmobi.media.Mh
import com.inmobi.media.S1
import com.inmobi.media.Sk
import com.inmobi.media.Xk
import com.inmobi.media.Yi
import com.inmobi.media.Yl
import com.inmobi.media.yl
import com.ironsource.adapters.pangle.rewarded.PangleRewardedAdapter
import com.vungle.ads.BannerView
import com.yandex.mobile.ads.mediation.vungle.vue
import io.bidmachine.rendering.internal.MPLwqT9tAa_2
import io.bidmachine.rendering.internal.adform.video.player.Z1J1vPrI9p_2
import io.bidmachine.rendering.internal.adform.video.player.kiQQg1AYYq_2
import io.bidmachine.rendering.model.yNgygbm5Us_2
import yads.fh
import yads.h5
import yads.k4
import yads.l8
import yads.mf4
import yads.qv2
import yads.st
import yads.t23
import yads.tt2
import yads.tw1
import yads.v4
import yads.v74
import yads.w6
import yads.w74
import yads.x74
import yads.xw1
import yads.y74
import yads.z4
import yads.z74
import yads.zt4
import AtgBFPtpCb.IxneLin_2

class DispatchRunnable3(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {
    override fun run() {
        // Casts happen only inside the chosen branch, so a kind paired with the wrong values fails
        // with ClassCastException when run executes, not when the object is built.
        when (kind) {
            0 -> {
                val owner = first as st
                val bitmap = second as Bitmap
                st.a(owner, bitmap)
            }
            1 -> {
                val listener = first as t23
                val check = second as String
                t23.a(listener, check)
            }
            2 -> {
                val owner = first as tt2
                val value = second as l8
                tt2.BMLrEylDuE(owner, value)
            }
            3 -> {
                val view = first as tw1
                val calendarMetricsInterface = second as xw1
                // Unlike most branches, this calls an instance method on first instead of a static
                // helper.
                view.a(calendarMetricsInterface)
            }
            4 -> {
                val owner = first as v4
                val value = second as z4
                v4.a(owner, value)
            }
            5 -> {
                // Kinds 5 and 6 both call v74.a, but the static type of second, fh or k4, selects
                // a different overload.
                val owner = first as v74
                val value = second as fh
                v74.a(owner, value)
            }
            6 -> {
                val owner = first as v74
                val value = second as k4
                v74.a(owner, value)
            }
            7 -> {
                // Here first is the w6 argument and second is the w74, the reverse of kind 8's
                // order.
                val source = first as w6
                val owner = second as w74
                w74.a(source, owner)
            }
            8 -> {
                val host = first as w74
                val listener = second as h5
                w74.a(host, listener)
            }
            9 -> {
                val host = first as x74
                val listener = second as k4
                x74.a(host, listener)
            }
            10 -> {
                val impl = first as x74
                val listener = second as qv2
                x74.a(impl, listener)
            }
            11 -> {
                val imp = first as y74
                val listener = second as h5
                y74.a(imp, listener)
            }
            12 -> {
                // Like kind 7, the w6 comes from first and the y74 from second, although second is
                // cast first.
                val impl = second as y74
                val source = first as w6
                y74.a(source, impl)
            }
            13 -> {
                val owner = first as z74
                val value = second as mf4
                z74.a(owner, value)
            }
            14 -> {
                val source = first as k4
                val owner = second as z74
                z74.a(source, owner)
            }
            15 -> {
                val host = first as zt4
                val surfaceTexture = second as SurfaceTexture
                host.a(surfaceTexture)
            }
            16 -> {
                val src = second as String
                val host = first as IxneLin_2

                // The measurer is read once before the try, so the success and error paths report
                // to the same nullable reference.
                val measurer = host.aicsUf8Izg
                try {
                    // The player is built, configured and reported to the measurer before it is
                    // stored in MuSS9OXP84, so a failure at any step leaves that field unchanged.
                    val player: kiQQg1AYYq_2 = Z1J1vPrI9p_2.BMLrEylDuE(host.u77BixLeef(), src)
                    player.UGEzG4rvUH(host.BMLrEylDuE_2())
                    measurer?.onViewCreated(player.n())
                    host.MuSS9OXP84 = player
                } catch (e: Throwable) {
                    MPLwqT9tAa_2.I6Ut1p6SCh(e)
                    val error = yNgygbm5Us_2.kiQQg1AYYq.BMLrEylDuE(e)
                    measurer?.onError(error)
                    host.ftpGZ9gjYS.UGEzG4rvUH(host, error)
                }
            }
            17 -> {
                val host = first as IxneLin_2
                val url = second as Uri
                try {
                    // If kEVZRT65pG returns null, neither a nor prepare runs and no error is
                    // reported.
                    IxneLin_2.kEVZRT65pG(host)?.also { player ->
                        player.a(url)
                        player.prepare()
                    }
                } catch (e: Throwable) {
                    // Failures from setting the Uri or from prepare are converted as in kind 16,
                    // but they are reported only through the static BbdrTUivoo, without a
                    // measurer.
                    MPLwqT9tAa_2.I6Ut1p6SCh(e)
                    IxneLin_2.BbdrTUivoo(host, yNgygbm5Us_2.kiQQg1AYYq.BMLrEylDuE(e))
                }
            }
            18 -> {
                val ad = first as BannerView
                val adListener = second as vue
                vue.a(ad, adListener)
            }
            19 -> {
                val adapter = first as PangleRewardedAdapter
                val activity = second as Activity
                PangleRewardedAdapter.kiQQg1AYYq(adapter, activity)
            }
            20 -> {
                val command = first as A1
                val value = second as yl
                A1.a(command, value)
            }
            21 -> {
                val owner = first as Sk
                val bitmap = second as Bitmap
                // The Sk value and the bitmap go to a helper on Bk, not on Sk.
                Bk.a(owner, bitmap)
            }
            22 -> {
                val block = first as Function1<Lh, Any?>
                val value = second as Lh
                Mh.a(block, value)
            }
            23 -> {
                val context = first as Context
                val service = second as S1
                S1.a(context, service)
            }
            24 -> {
                val intent = first as Intent
                val context = second as Context
                Xk.a(intent, context)
            }
            25 -> {
                val scope = first as Yi
                val value = second as String
                Yi.b(scope, value)
            }
            26 -> {
                // Kinds 26 to 28 and the else branch all call Yl.a; the static type of second
                // chooses the overload.
                val owner = first as Yl
                val status = second as InMobiAdRequestStatus
                Yl.a(owner, status)
            }
            27 -> {
                val owner = first as Yl
                val info = second as AdMetaInfo
                Yl.a(owner, info)
            }
            28 -> {
                val owner = first as Yl
                // The nullable cast lets a null second reach Yl.a instead of throwing.
                val b = second as String?
                Yl.a(owner, b)
            }
            else -> {
                // Every kind not matched above lands here and requires second to be a yl.
                val owner = first as Yl
                val b = second as yl
                Yl.a(owner, b)
            }
        }
    }
}
