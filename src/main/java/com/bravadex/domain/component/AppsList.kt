/*
 * Callback-based feed of SplitSystemItem entries; the default onError is a no-op lambda, so errors
 * are dropped unless the caller passes a handler.
 */
package com.bravadex.domain.component

import com.bravadex.domain.model.SplitSystemItem

interface AppsList {
    fun subscribe(
        doOnNext: (SplitSystemItem) -> Unit,
        doOnEnd: () -> Unit,
        onError: (Throwable) -> Unit = {}
    )

    fun unsubscribe()
}
