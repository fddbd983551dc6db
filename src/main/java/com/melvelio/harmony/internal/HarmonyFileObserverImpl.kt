/*
 * Adapts the platform FileObserver to a lambda: every event and its relative path are handed
 * straight to the supplied block.
 */
package com.melvelio.harmony.internal

import android.os.FileObserver
import java.io.File

@Suppress("DEPRECATION")
internal class HarmonyFileObserverImpl(file: File, eventFilter: Int, private val block: (event: Int, path: String?) -> Unit) :
    FileObserver(file.path, eventFilter) {
    override fun onEvent(event: Int, path: String?) {
        block(event, path)
    }
}
