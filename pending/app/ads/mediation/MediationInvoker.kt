/*
 * Callers invoke it like any Function3 with untyped arguments, and the branch chosen by type
 * decides how they are cast and where they are sent.
 */
package app.ads.mediation

import android.content.Context
import com.bravadex.domain.api.ConnectErrorReporter
import com.vungle.ads.VCWY6fVJIx_2
import com.yandex.mobile.ads.mediation.vungle.vuf

/**
 * Three-argument callback whose behaviour is picked by [type]: [TYPE_INIT] passes the arguments
 * to the Vungle mediation adapter, any other value reports an error (info, details, code).
 */
internal class MediationInvoker(val type: Int) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(one: Any?, two: Any?, three: Any?): Any? {
        return when (type) {
            TYPE_INIT -> {
                // Nullable casts here let null arguments pass through to the adapter unchanged.
                val main = one as Context?
                val tracking = two as String?
                val vungleAd = three as VCWY6fVJIx_2?
                vuf.a(main, tracking, vungleAd)
            }
            else -> {
                // Non-null casts: a null or non-String argument makes this branch throw before
                // anything is logged.
                val info = one as String
                val details = two as String
                val code = three as String
                ConnectErrorReporter.logError(info, details, code)
                // Returning Unit gives this branch a value, so both when branches yield Any?.
                Unit
            }
        }
    }

    private companion object {

        const val TYPE_INIT = 0
    }
}
