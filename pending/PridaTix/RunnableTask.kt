/*
 * Turns a single target object and an integer kind into a Runnable, so work on many different
 * types can be passed wherever a Runnable is accepted. The run method casts target to the type
 * each kind expects. It then either calls a static helper with it or invokes a method on it
 * directly. The target is fixed at construction and read only when run executes.
 */
package PridaTix

import com.inmobi.media.I0
import com.inmobi.media.O2
import com.inmobi.media.Op
import com.inmobi.media.Pp
import com.inmobi.media.Q4
import com.inmobi.media.Yi
import com.inmobi.media.dj
import com.inmobi.media.j2
import com.inmobi.media.j6
import com.inmobi.media.l8
import com.ironsource.adapters.vungle.interstitial.VungleInterstitialAdapter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import yads.aw4
import yads.b95
import yads.bq1
import yads.cm2
import yads.dp0
import yads.ha5
import yads.ig5
import yads.lu2
import yads.m60
import yads.nf3
import yads.pl0
import yads.pv3
import yads.qm1
import yads.qr3
import yads.rj5
import yads.ru2
import yads.s51
import yads.sd4
import yads.sr3
import yads.uh0
import yads.we
import yads.xk
import yads.zt4
import yads.zv4

/** Runnable whose work on [target] is selected by [kind]. */
class RunnableTask(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        // Static-helper branches take the target as nullable. Branches that call a method directly
        // on target, such as 4 and 15, throw if it is null.
        when (kind) {
            0 -> b95.a(target as b95?)
            1 -> bq1.a(target as bq1?)
            2 -> cm2.a(target as cm2?)
            3 -> dp0.a(target as dp0?)
            4 -> (target as rj5).requestLayout()
            5 -> ha5.a(target as ha5?)
            6 -> ig5.a(target as ig5?)
            7 -> nf3.a(target as nf3?)
            8 -> nf3.a(target as m60?)
            9 -> pl0.a(target as pl0?)
            10 -> pv3.a(target as pv3?)
            11 -> qm1.a(target as qm1?)
            12 -> qr3.a(target as sr3?)
            13 -> ru2.a(target as lu2?)
            // Kind 14 passes a Ref.ObjectRef, the holder Kotlin creates for a captured mutable
            // local.
            14 -> s51.a(target as Ref.ObjectRef<*>?)
            15 -> (target as sd4).b()
            16 -> (target as uh0).d()
            17 -> we.a(target as CompletableDeferred<*>?)
            18 -> (target as xk).b()
            19 -> (target as zt4).a()
            20 -> zv4.a(target as aw4?)
            21 -> VungleInterstitialAdapter.BMLrEylDuE(target as com.vungle.ads.eHlmU0Tkex_2?)
            22 -> I0.a(target as I0?)
            23 -> O2.a(target as O2?)
            24 -> Op.a(target as Pp?)
            25 -> Q4.a(target as Q4?)
            26 -> Yi.a(target as Yi?)
            27 -> dj.a(target as dj?)
            28 -> j2.a(target as j2?)
            else -> l8.a(target as j6?)
        }
    }
}
