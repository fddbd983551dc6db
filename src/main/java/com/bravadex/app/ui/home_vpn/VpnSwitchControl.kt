/*
 * Drives a Lottie switch animation as a VPN toggle by mapping each state to a window of one
 * timeline running from frame 0 to frame 210. attach must run first: it stores the view and a
 * cancel view, resets to frame 0 and installs the touch and update listeners that share the view
 * reference. connection, connected and disconnect each pick a frame window and a direction from
 * the current frame, so the animation moves from wherever it stands toward its target;
 * connectedStatic jumps straight to frame 120. Drags on the view play the knob by hand and report
 * intent through the two swipe callbacks, while the update listener shows the cancel view only
 * during frames 30 to 60.
 */
package com.bravadex.app.ui.home_vpn

import android.animation.Animator
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.bravadex.domain.util.getOrFalse
import com.bravadex.domain.util.getOrTrue
import com.bravadex.domain.util.getOrZero

class VpnSwitchControl {

    private var view: LottieAnimationView? = null
    private var cancelView: View? = null
    /**
     * Fired from the touch listener when a drag reaches its threshold or is released past a snap
     * zone; detach resets both to no-ops.
     */
    private var onSwipeConnect: () -> Unit = {}
    private var onSwipeDisconnect: () -> Unit = {}

    /**
     * Returns this so the listener setters can be chained; each call adds one more update listener
     * to the given view.
     */
    fun attach(view: LottieAnimationView, cancelView: View): VpnSwitchControl {
        this.cancelView = cancelView
        this.view = view
        this.view?.frame = 0
        this.cancelView?.visibility = View.GONE
        initSwipeListener()
        initAnimatorUpdateListener()
        return this
    }
    /**
     * Flips only the view passed in, not the attached one, and leaves all listeners unchanged.
     */
    fun mirror(view: LottieAnimationView) {
        view.scaleX = -1f
        view.scaleY = 1f
    }
    /**
     * Clears the animator and update listeners and the callbacks, so any later swipe fires
     * nothing.
     */
    fun detach() {
        view?.removeAllUpdateListeners()
        view?.removeAllAnimatorListeners()
        onSwipeConnect = {}
        onSwipeDisconnect = {}
    }

    fun onSwipeConnectListener(listener: () -> Unit): VpnSwitchControl {
        this.onSwipeConnect = listener
        return this
    }

    fun onSwipeDisconnectListener(listener: () -> Unit): VpnSwitchControl {
        this.onSwipeDisconnect = listener
        return this
    }


    /**
     * Moves toward the looping loading window 31..60 from any frame. For example, at frame 75 it
     * plays backward through the window 60..75, and the end listener then switches to the loop.
     */
    fun connection() {
        if (view?.isAnimating.getOrTrue() && view?.frame in 0..29) return
        try {
            when (view?.frame) {
                in 30..60 -> {
                    if (view?.isAnimating.getOrTrue()) {
                        return
                    }
                    loadFrame()
                }
                in 61..90 -> {
                    cancelAnimation()
                    view?.repeatCount = 0
                    view?.speed = -1f
                    // Reverse play inside 60..current ends on frame 60, where the loading loop
                    // begins.
                    view?.setMinAndMaxFrame(60, view?.frame ?: 120)
                }
                in 91..186 -> {
                    if (!view?.isAnimating.getOrTrue()) disconnect()
                    // Registered after disconnect because disconnect's cancelAnimation strips all
                    // animator listeners. If an animation is already running, the retry simply
                    // waits for it to end.
                    onAnimationEndListener {
                        connection()
                    }
                    return
                }
                in 187..210 -> {
                    cancelAnimation()
                    view?.repeatCount = 0
                    view?.speed = 1f
                    view?.setMinAndMaxFrame(0, 60)
                }
                else -> {
                    cancelAnimation()
                    view?.repeatCount = 0
                    view?.speed = 1f
                    view?.setMinAndMaxFrame(view?.frame ?: 0, 60)
                }
            }
            // Added after the branch's cancelAnimation, so only this end callback survives to
            // start the loop.
            onAnimationEndListener {
                loadFrame()
                view?.playAnimation()
            }
            view?.playAnimation()
        } catch (e: java.lang.Exception) {

        }
    }


    /**
     * Settles on frame 120 from either side. At frame 150 it plays backward through the window
     * 120..150, while a frame from 186 to 210 replays forward from 0.
     */
    fun connected() {
        if (view?.isAnimating.getOrTrue() && view?.frame.getOrZero() in 61..120) return
        try {
            cancelAnimation()
            view?.repeatCount = 0
            view?.speed = 1f
            when (view?.frame) {
                in 0..60 -> {
                    view?.setMinAndMaxFrame(view?.frame ?: 61, 120)
                }
                in 121..185 -> {
                    view?.speed = -1f
                    view?.setMinAndMaxFrame(120, view?.frame ?: 210)
                }
                in 186..210 -> {
                    view?.setMinAndMaxFrame(0, 120)
                }
                else -> {
                    view?.setMinAndMaxFrame(view?.frame ?: 61, 120)
                }
            }
            view?.playAnimation()
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * Frames 1..90 play back to frame 0, exactly 0 plays the empty window 0..0, and anything above
     * 90 runs forward to 210. For example, frame 130 plays 130..210.
     */
    fun disconnect() {
        if (view?.isAnimating.getOrTrue() && view?.frame.getOrZero() in 121..210) return
        try {
            cancelAnimation()
            view?.repeatCount = 0
            view?.speed = 1f
            when (view?.frame) {
                in 1..90 -> {
                    view?.speed = -1f
                    view?.setMinAndMaxFrame(0, view?.frame ?: 120)
                }
                0 -> {
                    view?.speed = 1f
                    view?.setMinAndMaxFrame(0, view?.frame ?: 120)
                }
                else -> {
                    view?.setMinAndMaxFrame(view?.frame ?: 121, 210)
                }
            }
            view?.playAnimation()
        } catch (e: java.lang.Exception) {

        }
    }

    fun connectedStatic() {
        try {
            cancelAnimation()
            view?.repeatCount = 0
            // The frame is set before the window, and 120 is the window's lower bound, so it stays
            // in range.
            view?.frame = 120
            view?.setMinAndMaxFrame(120, 210)
        } catch (e: java.lang.Exception) {

        }
    }

    private fun initSwipeListener() {
        try {
            // Gesture state shared across events through the closure: clickX of -1 means no valid
            // press, and isIgnoreSwipe marks that the threshold already fired during this gesture.
            var isSwipe = false
            var isIgnoreSwipe = false
            var clickX = -1f
            var isConnect = false
            view?.setOnTouchListener { v, e ->
                if (v !is LottieAnimationView) return@setOnTouchListener false
                val connectPos = v.width * 0.5f
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Frames 90..120 count as the connected side, where dragging runs
                        // leftward.
                        isConnect = v.frame in 90..120
                        // A swipe may only start on the half of the switch where the knob currently is
                        val area = if (isConnect) connectPos..v.width.toFloat() else 0f..connectPos
                        if (area.contains(e.x)) {
                            clickX = e.x
                        }
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (isIgnoreSwipe) return@setOnTouchListener true
                        // Frames 31..90, the loading loop and its run-out, cannot be dragged.
                        if (v.frame in 31..90) return@setOnTouchListener false
                        if (clickX < 0) return@setOnTouchListener false
                        isSwipe = true
                        if (v.isAnimating.getOrFalse()) {
                            v.cancelAnimation()
                        }
                        // The full 0..210 window is restored so progress maps onto the whole
                        // timeline.
                        if (v.minFrame != 0f || v.maxFrame != 210f) {
                            v.setMinAndMaxFrame(0, 210)
                        }
                        // Swipe distance in percent of half the view width
                        var mx = ((e.x - clickX) / (connectPos / 100f)).times(if (isConnect) -1 else 1)

                        if (mx > 100) mx = 100f
                        if (mx < 0) mx = 0f
                        // With connectPos at 200 px and a 100 px drag, mx is 50 and progress is
                        // 0.069; on the connected side, 0.5762 is added to this.
                        val progress = mx / 100f * 0.1381f
                        val result = if (isConnect) 0.5762f + progress else progress
                        v.progress = result
                        println("~~~~!!!~~~ ${v.progress}")
                        // The 0.7143 threshold equals 0.5762 plus 0.1381, so either side triggers
                        // only when mx reaches 100, a drag of half the view width. Until then the
                        // knob just follows the finger.
                        if (v.progress < if (isConnect) 0.7143f else 0.1381f) return@setOnTouchListener true
                        isIgnoreSwipe = true
                        v.speed = 1f
                        // From the disconnected side the loading window 30..60 loops indefinitely,
                        // while the connected side plays 151..210 once. The callback then fires
                        // once per gesture.
                        v.repeatCount = if (isConnect) 0 else -1
                        v.setMinAndMaxFrame(if (isConnect) 151 else 30, if (isConnect) 210 else 60)
                        v.playAnimation()
                        if (isConnect) onSwipeDisconnect() else onSwipeConnect()
                        return@setOnTouchListener true
                    }
                    MotionEvent.ACTION_UP -> {
                        // Takes the previous value and resets the flag in one step.
                        val wasSwipe = isSwipe.also { isSwipe = false }
                        clickX = -1f
                        if (isIgnoreSwipe) {
                            isIgnoreSwipe = false
                            return@setOnTouchListener true
                        }
                        if (!wasSwipe) return@setOnTouchListener false
                        // A partial drag released near its start snaps back through disconnect or
                        // connected. A drag released further along requests the opposite state,
                        // and frames outside these ranges are left where they are.
                        when (v.frame) {
                            in 1..14 -> disconnect()
                            in 15..29 -> onSwipeConnect()
                            in 121..135 -> connected()
                            in 136..210 -> onSwipeDisconnect()
                            else -> null
                        }
                        return@setOnTouchListener true
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        // A gesture taken over by a parent clears the flags and snaps a partial
                        // swipe back, but neither connects nor disconnects.
                        val wasSwipe = isSwipe.also { isSwipe = false } && !isIgnoreSwipe
                        isIgnoreSwipe = false
                        clickX = -1f
                        if (wasSwipe) when (v.frame) {
                            in 1..29 -> disconnect()
                            in 121..210 -> connected()
                        }
                        return@setOnTouchListener wasSwipe
                    }
                }
                return@setOnTouchListener false
            }
        } catch (_: Exception) {

        }
    }

    private fun initAnimatorUpdateListener() {
        try {
            view?.addAnimatorUpdateListener {
                // The visibility is compared before setting it, so the view changes only when the
                // frame crosses the 30..60 boundary.
                val isAnimatorShow = if (view?.frame in 30..60) true else false
                if (cancelView?.isVisible != isAnimatorShow) {
                    cancelView?.isVisible = isAnimatorShow
                }
            }
        } catch (_: Exception) {

        }

    }

    private fun loadFrame() {
        try {
            // A repeat count of -1 makes Lottie loop the window without end.
            view?.repeatCount = -1
            view?.speed = 1f
            view?.setMinAndMaxFrame(31, 60)
        } catch (e: Exception) {

        }
    }

    private fun cancelAnimation() {
        try {
            // Removing the listeners first keeps a pending one-shot end callback from running when
            // the cancel ends the animation.
            view?.removeAllAnimatorListeners()
            view?.cancelAnimation()
        } catch (e: Exception) {

        }
    }

    /**
     * One-shot: the listener removes itself after the first end. Cancellation triggers nothing
     * here, since cancelAnimation strips it beforehand.
     */
    private fun onAnimationEndListener(onEnd: () -> Unit) {
        view?.addAnimatorListener(object :
            Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                onEnd()
                view?.removeAnimatorListener(this)
            }

            override fun onAnimationCancel(animation: Animator) {
            }
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }
}
