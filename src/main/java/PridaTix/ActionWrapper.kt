/*
 * Wraps a one-argument function, casting its input before the call. Kinds 0 and 1 pass action and
 * argument to static helpers and return what those give.
 */
package PridaTix

import android.content.Intent
import kotlin.Unit
import yads.ch4
import yads.wd5
import yads.zg4

/** Wraps [action]; [kind] selects how the argument is handed over. */
class ActionWrapper(@JvmField val kind: Int, @JvmField val action: (Any?) -> Any?) :
    (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> wd5.a(action, p1 as Throwable?)
            1 -> zg4.a(action, p1 as ch4?)
            // Kinds 2 to 7 and the default call action and return Unit. They differ only in the
            // cast, so a null argument throws where Throwable or Intent is required.
            2 -> {
                action(p1 as Throwable)
                Unit
            }
            3 -> {
                action(p1)
                Unit
            }
            4 -> {
                action(p1 as Throwable)
                Unit
            }
            5 -> {
                action(p1)
                Unit
            }
            6 -> {
                action(p1 as Throwable)
                Unit
            }
            7 -> {
                action(p1 as Throwable)
                Unit
            }
            else -> {
                action(p1 as Intent)
                Unit
            }
        }
    }
}
