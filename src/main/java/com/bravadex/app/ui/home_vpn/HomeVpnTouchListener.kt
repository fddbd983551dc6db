/*
 * Lets the user drag a Lottie connect animation sideways to scrub it, and hands off to automatic
 * playback and a host callback once the drag goes far enough. The state lives in Ref holders
 * shared with the caller: the start X (negative means no drag is armed), the direction, and the
 * dragging and auto-playing flags. ACTION_DOWN arms a drag, ACTION_MOVE scrubs and may start
 * auto-play, and ACTION_UP clears the state and picks a host action from the current frame.
 */
package com.bravadex.app.ui.home_vpn

import android.view.MotionEvent
import android.view.View

import com.airbnb.lottie.LottieAnimationView
import com.bravadex.domain.util.isTrue

import kotlin.jvm.internal.Ref

class HomeVpnTouchListener(
    private val isReversed: Ref.BooleanRef,
    private val touchStartX: Ref.FloatRef,
    private val isDragging: Ref.BooleanRef,
    private val isAutoPlaying: Ref.BooleanRef,
    private val host: ConnectAnimationController,
) : View.OnTouchListener {

    override fun onTouch(
        view: View,
        event: MotionEvent,
    ): Boolean {
        // Only Lottie views are handled; any other view gets false, so its own touch handling
        // runs.
        val animationView = view as? LottieAnimationView ?: return false
        // Half the width is both the full drag distance and the split between the forward start
        // zone (left half) and the reverse start zone (right half).
        val widthPx = animationView.width * 0.5f

        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Frames 90 to 120 count as reverse. A down outside the matching half leaves
                // touchStartX unchanged, and returning false leaves the event to the view.
                isReversed.element = animationView.frame in 90 until 121
                val startBound = if (isReversed.element) widthPx else 0f
                val endBound = if (isReversed.element) animationView.width.toFloat() else widthPx
                if (event.x in startBound..endBound) {
                    touchStartX.element = event.x
                }
                false
            }

            MotionEvent.ACTION_MOVE -> {
                // Once auto-play has started, later moves are consumed without scrubbing until
                // ACTION_UP clears the flag.
                if (isAutoPlaying.element) return true
                val currentFrame = animationView.frame
                // There is no scrubbing while the frame is 31 to 90, or while no start X is armed.
                if (currentFrame in 31 until 91 || touchStartX.element < 0f) {
                    return false
                }
                isDragging.element = true
                if (animationView.isAnimating.isTrue()) {
                    animationView.cancelAnimation()
                }
                // Auto-play narrows the frame range, so scrubbing first restores the full 0..210
                // range.
                if (animationView.minFrame != 0f || animationView.maxFrame != 210f) {
                    animationView.setMinAndMaxFrame(
                        0,
                        210,
                    )
                }
                // Drag distance as a percentage of half the view width
                val deltaX = event.x - touchStartX.element
                val progressToPercent = widthPx / 100f
                // Example: a width of 400 gives widthPx 200 and 2 px per percent, so a 50 px drag
                // is 25%. In reverse the sign flips, so a drag to the left counts as positive.
                var percent = deltaX / progressToPercent
                if (isReversed.element) percent *= -1f
                val clampedPercent = when {
                    percent > 100f -> 100f
                    percent < 0f -> 0f
                    else -> percent
                }
                val frameFraction = clampedPercent / 100f
                // 25% becomes progress 0.0345 going forward, or 0.6107 in reverse (0.25 × 0.1381 +
                // 0.5762).
                animationView.setProgress(
                    if (isReversed.element) {
                        frameFraction * 0.1381f + 0.5762f
                    } else {
                        frameFraction * 0.1381f
                    },
                )
                val progressThreshold =
                    if (isReversed.element) 0.7143f else 0.1381f
                // At the top of the mapped range, auto-play takes over. Forward loops frames
                // 30..60 without end and calls onCancel; reverse plays 151..210 once and calls
                // onFinish.
                if (animationView.progress >= progressThreshold) {
                    isAutoPlaying.element = true
                    animationView.setSpeed(1f)
                    animationView.repeatCount = if (isReversed.element) 0 else -1
                    animationView.setMinAndMaxFrame(
                        if (isReversed.element) {
                            151
                        } else {
                            30
                        },
                        if (isReversed.element) {
                            210
                        } else {
                            60
                        },
                    )
                    animationView.playAnimation()
                    if (isReversed.element) host.onFinish() else host.onCancel()
                }
                true
            }

            MotionEvent.ACTION_UP -> {
                // The flags and start X are cleared before branching, so every up leaves the next
                // gesture unarmed.
                val wasDragging = isDragging.element
                isDragging.element = false
                touchStartX.element = -1f
                when {
                    isAutoPlaying.element -> {
                        isAutoPlaying.element = false
                        true
                    }
                    // A tap, or a move that never scrubbed, is left unhandled.
                    !wasDragging -> false
                    else -> {
                        val frame = animationView.frame
                        // The drop frame chooses the action: 1..14 calls playFromStart, 15..29
                        // onCancel, 121..135 playFromConnected and 136..210 onFinish. Frame 0 and
                        // frames 30..120 do nothing but still return true.
                        when (frame) {
                            in 1 until 15 -> host.playFromStart()
                            in 15 until 30 -> host.onCancel()
                            in 121 until 136 -> host.playFromConnected()
                            in 136 until 211 -> host.onFinish()
                        }
                        true
                    }
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                // A gesture taken over by a parent clears the same state as an up and snaps a
                // partial drag back, but neither connects nor disconnects.
                val wasDragging = isDragging.element && !isAutoPlaying.element
                isDragging.element = false
                isAutoPlaying.element = false
                touchStartX.element = -1f
                if (wasDragging) when (animationView.frame) {
                    in 1 until 30 -> host.playFromStart()
                    in 121 until 211 -> host.playFromConnected()
                }
                wasDragging
            }

            else -> false
        }
    }
}
