/*
 * Callback receiving a Context once one becomes available.
 */
package app.context

import android.content.Context

interface OnContextAvailableListener {
    fun onContextAvailable(context: Context)
}
