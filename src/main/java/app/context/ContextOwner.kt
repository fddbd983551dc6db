/*
 * Exposes an optional current Context plus listener registration for its arrival.
 */
package app.context

import android.content.Context

interface ContextOwner {
    fun peekAvailableContext(): Context?
    fun addOnContextAvailableListener(listener: OnContextAvailableListener)
    fun removeOnContextAvailableListener(listener: OnContextAvailableListener)
}
