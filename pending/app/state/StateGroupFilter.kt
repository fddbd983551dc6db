/*
 * Returns true from a only when params is non-empty and none of its values, taken as strings,
 * names an enabled group.
 */
package app.state

import io.bidmachine.rendering.internal.event.IxneLin_2

class StateGroupFilter(
    private val stateGroupController: StateGroupControl
) : IxneLin_2 {
    override fun a(params: List<Any>): Boolean {
        if (params.isEmpty()) return false
        val groups = params.map { it.toString() }
        return !stateGroupController.areAllEnabled(groups)
    }
}
