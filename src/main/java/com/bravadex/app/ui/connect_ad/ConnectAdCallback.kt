/*
 * Runs as a no-argument callback: kind 0 sets a shared boolean flag to true, and any other kind
 * posts a ConnectAdTask with code 3 on the layer's handler.
 */
package com.bravadex.app.ui.connect_ad

import kotlin.jvm.internal.Ref

/** Колбек шару реклами: [kind] 0 ставить прапорець у [target], інакше постить задачу шару. */
class ConnectAdCallback(val target: Any, val kind: Int) : () -> Unit {
    override fun invoke() { when (kind) {
        0 -> { (target as Ref.BooleanRef).element = true }
        else -> { (target as ConnectAdLayer).let { it.handler.post(ConnectAdTask(it, 3)) } }
    } }
}
