/*
 * Turns a drag on the switch view into a presenter call on release: lifting right of the view's
 * midpoint completes the switch and lifting left cancels it. motionEventBefore carries the last
 * non-UP action between calls, so a plain tap with no drag fires neither call.
 */
package com.bravadex.app.base.ui

import android.view.MotionEvent
import android.view.View
import home.HomeVpnPresenter
import com.bravadex.domain.util.getOrMinusOne

class SwitcherOnTouchListener(private val presenter: HomeVpnPresenter) : View.OnTouchListener {
    /**
     * Last action other than UP; a DOWN followed by drags reads as MOVE, while a DOWN lifted
     * without drags still reads as DOWN.
     */
    private var motionEventBefore: Int = -1

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                motionEventBefore = MotionEvent.ACTION_MOVE
                println("!!!! ${event.x} ${v.width.getOrMinusOne()}  ")
                println("~~~~~ onSwiped")
                return true
            }
            MotionEvent.ACTION_UP -> {
                if (motionEventBefore != MotionEvent.ACTION_DOWN) {
                    // Integer halving: a width of 101 gives 50, so a release at exactly x = 50.0
                    // calls neither method.
                    if (event.x > v.width / 2) {
                        presenter.onSwitchCompleted()
                    } else if (event.x < v.width / 2) {
                        presenter.onSwitchCancelled()
                    }
                }
                return true
            }
            else -> {
                motionEventBefore = event.action.getOrMinusOne()
                return false
            }
        }
    }
}
