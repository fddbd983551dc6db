/*
 * Wraps a captured set as a Function1: the kinds rewrite regex matches and keep any match found in
 * the set unchanged. (Kind 0, which deferred to Yandex Ads SDK internals, is left out.)
 */
package PridaTix

import kotlin.text.MatchResult

class HostMaskFunction(
    val set: Set<*>,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        1 -> {
            // The regex must define at least two groups; for example, an unlisted match whose
            // groups are "10" and "2" becomes "10.2.x.x".
            val m = value as MatchResult
            // Known hosts stay as they are, others keep only the first two captured parts
            if (m.value in set) m.value
            else "${m.groupValues[1]}.${m.groupValues[2]}.x.x"
        }
        else -> {
            val m = value as MatchResult
            // Known hosts stay as they are, others become a placeholder
            if (m.value in set) m.value else "<host>"
        }
    }
}
