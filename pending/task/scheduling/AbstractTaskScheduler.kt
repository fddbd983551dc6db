/*
 * Before posting, runDelayed calls internalCancel with false, which clears the cancel flag on a
 * reused task so it can run again. cancel sets the flag to true instead. Subclasses supply remove
 * and postDelayed.
 */
package task.scheduling

import io.bidmachine.util.UGEzG4rvUH_2

internal abstract class AbstractTaskScheduler : TaskScheduler {

    override fun runDelayed(task: Runnable, delayMs: Long) {
        internalCancel(task, false)
        postDelayed(delayMs, task)
    }

    override fun cancel(task: Runnable) {
        internalCancel(task, true)
    }

    abstract fun postDelayed(delayMs: Long, task: Runnable)

    abstract fun remove(task: Runnable)

    // Sets the task's cancel flag (if it supports one) and hands it to [remove]; failures are ignored.
    fun internalCancel(
        task: Runnable,
        isCanceled: Boolean,
    ) {
        // The safe cast skips plain Runnables, which have no flag to set, and they are still
        // passed to remove.
        runCatching {
            (task as? UGEzG4rvUH_2)?.kiQQg1AYYq(isCanceled)
        }
        runCatching {
            remove(task)
        }
    }
}
