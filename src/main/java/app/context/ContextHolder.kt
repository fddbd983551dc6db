/*
 * Stores at most one Context and notifies a thread-safe listener set whenever setContext supplies
 * one.
 */
package app.context

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ContextHolder {

    @Volatile
    private var context: Context? = null

    private val listeners = CopyOnWriteArraySet<OnContextAvailableListener>()

    fun peekAvailableContext(): Context? = context

    fun addListener(listener: OnContextAvailableListener) {
        val ctx = context
        if (ctx != null) {
            // A listener added after a context exists is called at once, and again on each later
            // setContext.
            listener.onContextAvailable(ctx)
        }
        listeners += listener
    }

    fun removeListener(listener: OnContextAvailableListener) {
        listeners -= listener
    }

    fun setContext(context: Context) {
        this.context = context
        listeners.forEach { it.onContextAvailable(context) }
    }

    fun clearContext() {
        // Clearing neither notifies nor removes listeners.
        context = null
    }
}
