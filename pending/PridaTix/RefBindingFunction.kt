/*
 * Binds a reference holder and an f81 value to y61.a, with switchIndex picking the overload: 0
 * casts the input to nr, and any other index casts it to sm2.
 */
package PridaTix

import kotlin.jvm.internal.Ref

import yads.f81
import yads.nr
import yads.sm2
import yads.y61

/** Callback that passes the captured reference holder and value along with the input to [y61]. */
class RefBindingFunction(
    @JvmField val holder: Ref.ObjectRef<*>,
    @JvmField val value: f81,
    @JvmField val switchIndex: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? = when (switchIndex) {
        0 -> y61.a(holder, value, input as nr)
        else -> y61.a(holder, value, input as sm2)
    }
}
