/*
 * Queues work while any named blocker is set and releases it when the last one clears. runOrDefer
 * and setBlocker share one lock over the blocker set and the queue, and drained actions run on the
 * thread that removes the final blocker.
 */
package com.bravadex.domain.ads

/**
 * Central registry of blockers. While any blocker is set, actions passed to
 * [runOrDefer] are queued, and they run once the last blocker is removed.
 */
object LoaderGate {
    const val YANDEX = "yandex"
    const val OWN_LOADER = "own_loader"
    const val OWN_LAYER = "own_layer"

    private val LOCK = Any()
    private val blockers = HashSet<String>()
    private val deferred = ArrayList<() -> Unit>()

    /**
     * Runs [action] immediately when no blocker is active, otherwise queues
     * it.
     */
    fun runOrDefer(action: () -> Unit) {
        synchronized(LOCK) {
            // The check and the enqueue happen under the same lock, so an action cannot be added
            // after setBlocker has copied and cleared the queue.
            if (blockers.isNotEmpty()) {
                deferred += action
                return
            }
        }
        action()
    }

    fun isBlocked(): Boolean = synchronized(LOCK) { blockers.isNotEmpty() }

    fun setBlocker(what: String, on: Boolean) {
        val toRun: List<() -> Unit>
        synchronized(LOCK) {
            val changed = if (on) blockers.add(what) else blockers.remove(what)
            // Drains only when this call changed the set and left it empty with work queued;
            // adding a name twice or removing an absent one returns early.
            if (!changed || blockers.isNotEmpty() || deferred.isEmpty()) return
            toRun = ArrayList<() -> Unit>(deferred)
            deferred.clear()
        }
        // Run outside the lock; a failing action must not break the rest.
        for (action in toRun) {
            runCatching(action)
        }
    }

    /** Clears all blockers and queued actions. */
    fun clearAll() {
        synchronized(LOCK) {
            blockers.clear()
            deferred.clear()
        }
    }
}
