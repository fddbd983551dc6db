/*
 * Schedules Runnables on a single Android Handler. Tasks are posted, run inline or removed through
 * that handler, so they always run on its looper's thread.
 */
package app.tasks.background

import android.os.Handler
import android.os.Looper
import task.scheduling.AbstractTaskScheduler

open class HandlerExecutor(val handler: Handler) : AbstractTaskScheduler() {
    constructor(looper: Looper) : this(handler = Handler(looper))

    /**
     * removeCallbacks drops only pending posts of this Runnable made through this handler. A task
     * that already ran inline cannot be cancelled.
     */
    final override fun remove(task: Runnable) {
        handler.removeCallbacks(task)
    }

    // Runs the task at once when no delay is given and already on the handler's thread
    final override fun postDelayed(delayMillis: Long, task: Runnable) {
        when {
            delayMillis > 0 -> handler.postDelayed(task, delayMillis)
            Looper.myLooper() == handler.looper -> task.run()
            else -> handler.post(task)
        }
    }
}
