/*
 * Wraps a one-argument function, casting its input before the call.
 */
package PridaTix

import android.content.Intent
import kotlin.Unit

/** Wraps [action]; [kind] selects how the argument is handed over. */
class ActionWrapper(@JvmField val kind: Int, @JvmField val action: (Any?) -> Any?) :
    (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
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
