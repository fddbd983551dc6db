/*
 * Wraps an Item and an integer action code in a Task, so that each run of the task makes one call
 * on that item.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.Item
import io.bidmachine.rendering.internal.Task

class ItemTask(val item: Item, val action: Int) : Task {

    override fun onRun() {
        // Action 0 and 1 pick a specific item call; any other value falls through to the last one
        when (action) {
            0 -> item.fill()
            1 -> item.show()
            else -> item.click()
        }
    }

}
