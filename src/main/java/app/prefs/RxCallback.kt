/*
 * A single Function1 whose invoke behaviour is chosen by caseIndex, so one class serves as many Rx
 * callbacks, predicates and mappers. Most cases ignore the argument and return Unit. Other cases
 * cast p to the type they need, so pairing an index with the wrong argument throws
 * ClassCastException. The return type is Any?, so callers must cast the Boolean, Long, String or
 * Flowable results themselves.
 */
package app.prefs

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bravadex.app.singbox.sfa.bg.BoxService
import com.bravadex.domain.diag.ConnectJournal
import io.reactivex.Flowable
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException
import java.io.IOException
import java.util.concurrent.TimeUnit

// Shared callback whose behaviour is selected by caseIndex.
class RxCallback(val caseIndex: Int) : Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? {
        return when (caseIndex) {
            0 -> Unit
            1 -> Unit
            // Returns a new Flowable whose emissions are each shifted by 200 ms; the input
            // Flowable is left as it was.
            2 -> (p as Flowable<*>).delay(200L, TimeUnit.MILLISECONDS)
            // True only for an exact, case-sensitive match; a non-String argument throws instead
            // of returning false.
            3 -> (p as String) == "LEVEL_NOTCONNECTED"
            4 -> 0L
            5 -> {
                BoxService.sendCloseBroadcast()
                Unit
            }
            6 -> Unit
            7 -> Unit
            8 -> Unit
            9 -> {
                (p as Throwable).printStackTrace()
                Unit
            }
            10 -> {
                (p as Throwable).printStackTrace()
                Unit
            }
            11 -> {
                (p as Throwable).printStackTrace()
                Unit
            }
            12 -> {
                (p as Throwable).printStackTrace()
                Unit
            }
            13 -> {
                (p as Throwable).printStackTrace()
                Unit
            }
            14 -> Unit
            15 -> Unit
            16 -> Unit
            17 -> Unit
            18 -> Unit
            19 -> Unit
            20 -> Unit
            21 -> true
            22 -> Unit
            23 -> {
                // The argument is embedded through a string template, so a null prints as "null"
                // rather than failing.
                ConnectJournal.logWarn("ads.stat не отправлен: $p")
                Unit
            }
            24 -> {
                // Unwrap Rx wrapper exceptions; network and interrupt errors are only logged.
                val second = if (p is UndeliverableException) {
                    // Falls back to the wrapper itself when it carries no cause, so there is
                    // always a Throwable to report.
                    p.cause ?: p
                } else if (p is OnErrorNotImplementedException) {
                    p.cause ?: p
                } else {
                    p as Throwable
                }
                // For example, an UndeliverableException wrapping a SocketTimeoutException
                // resolves to an IOException, so it is only written as a log line and not recorded
                // as an exception.
                if (second !is IOException && second !is InterruptedException) {
                    FirebaseCrashlytics.getInstance().recordException(second)
                } else {
                    FirebaseCrashlytics.getInstance()
                        .log("Rx undeliverable network error swallowed: ${second.javaClass.simpleName}: ${second.message}")
                }
                Unit
            }
            25 -> {
                ConnectJournal.logInfo(p as String)
                Unit
            }
            26 -> {
                // Formats an entry as key=value; for example, the pair ("a", 1) becomes "a=1".
                val entry = p as Map.Entry<*, *>
                "${entry.key}=${entry.value}"
            }
            else -> Unit
        }
    }
}
