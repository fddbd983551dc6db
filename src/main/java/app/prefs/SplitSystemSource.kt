/*
 * Callback-based source of SplitSystemItem values; errors are ignored unless an error handler is
 * passed.
 */
package app.prefs

import com.bravadex.domain.model.SplitSystemItem

interface SplitSystemSource {

    fun subscribe(next: (SplitSystemItem) -> Unit, complete: () -> Unit, error: (Throwable) -> Unit = {})

    fun dispose()
}
