/*
 * Keeps a lock-guarded set of enabled group names, seeded from the constructor list, that callers
 * change with flag strings and query by name. Every public method locks activeGroups, and
 * areAllEnabled takes that lock again through isEnabled, which JVM monitors allow. The name
 * default always counts as enabled.
 */
package app.state

class StateGroupController(
    initial: List<String>
) : StateGroupControl {

    private val initialGroups: List<String> = initial
    private val activeGroups: HashSet<String> = HashSet(initial)

    /**
     * A token starting with & adds the rest of the name, and one starting with ! removes it unless
     * it is default; other tokens do nothing.
     */
    private fun applyFlag(flag: String) {
        when {
            flag.startsWith("&") -> {
                val name = flag.substring(1)
                if (!activeGroups.contains(name)) {
                    activeGroups.add(name)
                }
            }
            flag.startsWith("!") -> {
                val name = flag.substring(1)
                if (name != "default") {
                    activeGroups.remove(name)
                }
            }
        }
    }

    // StateGroupControl API
    // An empty list counts as enabled; otherwise true as soon as any group is enabled.
    override fun areAllEnabled(stateGroups: List<String>): Boolean = synchronized(activeGroups) {
        if (stateGroups.isEmpty()) return true
        return stateGroups.any { isEnabled(it) }
    }

    override fun applyGroups(stateGroups: String) = synchronized(activeGroups) {
        val parts = stateGroups.split(" ")
            .map { it.trim() }
            .filter { it.isNotBlank() }
        for (flag in parts) applyFlag(flag)
    }

    fun isEnabled(stateGroup: String): Boolean = synchronized(activeGroups) {
        stateGroup == "default" || activeGroups.contains(stateGroup)
    }
}
