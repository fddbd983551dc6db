/*
 * A deferred action over a shared Ref.ObjectRef: kind 0 hands the ref to pm2.a, and any other kind
 * passes its element to an okhttp3 helper.
 */
package PridaTix

import java.io.Closeable
import kotlin.jvm.internal.Ref
import yads.pm2

class CloseStreamAction(
    val kind: Int,
    val ref: Ref.ObjectRef<*>,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> pm2.a(ref)
        else -> {
            // element is read when invoke runs, so later reassignments are seen; a null element
            // makes the cast throw.
            val closeable = ref.element as Closeable
            okhttp3.internal.u77BixLeef_2.HnxtHRTkea(closeable)
            Unit
        }
    }
}
