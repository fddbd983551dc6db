/*
 * Blocking counterpart: run calls doRun unless kiQQg1AYYq(true) has set the atomic flag.
 */
package task.scheduling

import io.bidmachine.util.UGEzG4rvUH_2
import java.util.concurrent.atomic.AtomicBoolean

internal abstract class CancellableTask : Runnable, UGEzG4rvUH_2 {

    private val canceled = AtomicBoolean(false)

    override fun isCanceled(): Boolean = canceled.get()

    override fun run() {
        // Checked only on entry, so cancelling mid-run does not interrupt doRun.
        if (isCanceled()) {
            return
        }

        doRun()
    }

    override fun kiQQg1AYYq(isCancel: Boolean) {
        canceled.set(isCancel)
    }

    abstract fun doRun()
}
