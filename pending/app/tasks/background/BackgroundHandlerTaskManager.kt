/*
 * A HandlerExecutor bound to the looper that IxneLin returns for this name.
 */
package app.tasks.background

import android.os.Handler

class BackgroundHandlerTaskManager : HandlerExecutor(Handler(
    androidx.constraintlayout.core.motion.utils.BMLrEylDuE_2.IxneLin("BackgroundHandlerTaskManager").looper)
)
