/*
 * Binds a one-argument function to a list: it appends the value as a SplitSystemItem and
 * returns Unit. (Kinds 0 to 3, which forwarded to Yandex Ads SDK internals, are left out.)
 */
package PridaTix

import com.bravadex.domain.model.SplitSystemItem

import java.util.ArrayList

import kotlin.Unit
import kotlin.jvm.functions.Function1


class ListCollector(val list: ArrayList<Any?>, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            else -> {
                list.add((value as SplitSystemItem))
                print("")
                Unit
            }
        }
    }
}
