/*
 * Maps a finished touch gesture on a view to a presenter call. A release after movement calls
 * showProfileSetup when it ends right of the view's centre, and hideLoading when it ends left of
 * it. pressState holds the last action other than a release, so a plain tap is ignored.
 */
package com.bravadex.app.base.ui

import android.view.MotionEvent
import android.view.View
import com.bravadex.domain.util.orZero
import home.HomePresenter

class SwipeTouchListener(val presenter: HomePresenter) : View.OnTouchListener {
    var pressState = -1

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                // A release directly after ACTION_DOWN is a tap, not a swipe.
                if (pressState != MotionEvent.ACTION_DOWN) {
                    if ((event.x > v.width / 2)) {
                        presenter.showProfileSetup()
                    } else if (event.x < v.width / 2) {
                        presenter.hideLoading()
                    }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                pressState = MotionEvent.ACTION_MOVE
                // The movement side is checked but not acted on
                if (event.x > v.width / 2) {
                } else {
                }
            }

            else -> {
                pressState = event.action.orZero()
                return false
            }
        }
        return true
    }
}
