/*
 * Binds a one-argument function to a list: kinds 0 to 3 forward the list and the value to b13
 * helpers and return their result, and any other kind appends the value as a SplitSystemItem and
 * returns Unit.
 */
package PridaTix

import com.bravadex.domain.model.SplitSystemItem

import java.util.ArrayList

import kotlin.Unit
import kotlin.jvm.functions.Function1

import yads.b13
import yads.c82

class ListCollector(val list: ArrayList<Any?>, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> b13.c(list, value as c82<Any?>)
            1 -> b13.d(list, value as c82<Any?>)
            2 -> b13.a(list, value as c82<Any?>)
            3 -> b13.b(list, value as c82<Any?>)
            else -> {
                list.add((value as SplitSystemItem))
                print("")
                Unit
            }
        }
    }
}
