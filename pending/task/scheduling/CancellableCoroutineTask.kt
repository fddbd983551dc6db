/*
 * Wraps suspending work. run is a no-op, so callers must invoke awaitRun, which skips runSuspend
 * once kiQQg1AYYq(true) has set the flag.
 */
package task.scheduling

import io.bidmachine.util.UGEzG4rvUH_2
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext

internal abstract class CancellableCoroutineTask : Runnable, UGEzG4rvUH_2 {

    private val canceled = AtomicBoolean(false)

    override fun isCanceled(): Boolean = canceled.get()

    override fun kiQQg1AYYq(isCancel: Boolean) {
        canceled.set(isCancel)
    }

    final override fun run() {
        // do nothing
    }

    suspend fun awaitRun(context: CoroutineContext) {
        // The flag is checked only before starting, so cancelling later does not stop a running
        // runSuspend.
        if (isCanceled()) {
            return
        }

        runSuspend(context)
    }

    abstract suspend fun runSuspend(context: CoroutineContext)
}
