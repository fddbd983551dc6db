/*
 * Bundles a lambda body and three captured values into one Function0, so the body can run later
 * through a single invoke call. invoke chooses the body by kind, casts first, second and third to
 * the types that body expects, and forwards them to a static helper or to okhttp3 objects. The
 * instance keeps no state beyond its constructor values, so it can be invoked more than once. A
 * kind that does not match its values shows up only at invoke time, as a ClassCastException.
 */
package PridaTix

import com.quarilin.ads.mediation.banner.MediatedBannerSize
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoadListener
import com.yandex.mobile.ads.mediation.inmobi.ims
import com.yandex.mobile.ads.mediation.ironsource.e0
import com.yandex.mobile.ads.mediation.ironsource.j0
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import yads.g81
import yads.lj2
import yads.m54
import yads.ny1
import yads.sl3
import yads.ty1
import yads.xx3

// Function0 that runs one of several lambda bodies, selected by kind.
class DispatchFunction02(
    val first: Any?,
    val kind: Int,
    val second: Any?,
    val third: Any?,
) : Function0<Any?> {
    /**
     * The slots do not follow one fixed order: kind 0 passes first as the lambda, while kinds 2 to
     * 4 pass first as the receiver and take the other arguments from second and third.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val block = first as Function1<Any?, Any?>
            val host = second as ny1
            val value = third as ty1
            ny1.a(block, host, value)
        }
        1 -> {
            val block = first as m54
            val context = second as lj2
            val callableImpl = third as sl3
            sl3.a(block, context, callableImpl)
        }
        2 -> {
            val cookie = second as g81
            val cookies = third as List<g81>
            val owner = first as xx3
            xx3.a(owner, cookie, cookies)
        }
        3 -> {
            val listener = second as MediatedBidderTokenLoadListener
            val size = third as MediatedBannerSize
            val owner = first as ims
            ims.a(owner, listener, size)
        }
        4 -> {
            val type = second as String
            val offerwallAdListener = third as e0
            val owner = first as j0
            j0.a(owner, type, offerwallAdListener)
        }
        5 -> {
            val cleaner = (first as okhttp3.XfspMOxVyA_2).kiQQg1AYYq
            val crosses = second as List<Certificate>
            val hostname = third as String
            // If the nullable field is null, the certificate list passes through unchanged;
            // otherwise the list returned for that hostname replaces it.
            val deduped = cleaner?.BMLrEylDuE(crosses, hostname) ?: crosses
            // Every element is cast, so any certificate that is not an X509Certificate throws here
            // instead of being skipped.
            deduped.map { it as X509Certificate }
        }
        else -> {
            val carrier = third as okhttp3.BMLrEylDuE_2
            // The !! turns a null result from UGEzG4rvUH into a NullPointerException rather than a
            // null return.
            val cleaner = (first as okhttp3.XfspMOxVyA_2).UGEzG4rvUH()!!
            val netAddr = (second as okhttp3.VCWY6fVJIx_2).eHlmU0Tkex()
            val result = cleaner.BMLrEylDuE(netAddr, carrier.VCWY6fVJIx().RiWsv1MaMH())
            result
        }
    }
}
