/*
 * Drives a Lottie connect-button animation over frames 0..210 by setting a frame window, a
 * direction (the sign of speed) and a repeat count before each play. Call bind first: it stores
 * the views, rewinds to frame 0, hides the cancel view, and installs a touch listener and a
 * frame-update hook that runs onFinish at frame 120. Each play method reads the current frame to
 * choose a route. playFromStart heads for 210 or rewinds to 0, restoreLoading settles into the
 * 31..60 loop, and playFromConnected heads for 120. Setters return this so calls can be chained.
 */
package com.bravadex.app.ui.home_vpn

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bravadex.domain.util.orFalse
import com.bravadex.domain.util.orZero
import kotlin.jvm.internal.Ref

/**
 * Керує Lottie-анімацією кнопки підключення на екрані Home (кадри 0..210).
 */
class ConnectAnimationController {
    private var animationView: LottieAnimationView? = null
    private var cancelView: View? = null
    /**
     * The empty default makes an unset or cleared callback a no-op when frame 120 is reached.
     */
    var onFinish: () -> Unit = {}
    var onCancel: () -> Unit = {}

    /** Прив'язує view анімації і view скасування, ставить початковий кадр 0 та слухачі. */
    fun bind(view1: LottieAnimationView, cancelView1: View): ConnectAnimationController {
        animationView = view1
        cancelView = cancelView1
        
        animationView?.frame = 0
        
        cancelView?.visibility = View.GONE
        
        // These holders are shared with the touch listener so its gesture state persists between
        // touch events; downX starts at -1f rather than 0.
        val isOnState = Ref.BooleanRef()
        val hasSwiped = Ref.BooleanRef()
        val downX = Ref.FloatRef()
        downX.element = -1f
        val wasOn = Ref.BooleanRef()

        // A failed registration is swallowed, so bind still returns this.
        try {
            animationView?.setOnTouchListener(
                HomeVpnTouchListener(
                    wasOn,
                    downX,
                    isOnState,
                    hasSwiped,
                    host = this,
                ),
            )
        } catch (_: Exception) { }

        try {
            animationView?.addAnimatorUpdateListener {
                // Runs on every frame update, so onFinish fires whenever frame 120 is shown in
                // either direction, for example at the end of playFromConnected's 30..120 run.
                if (animationView?.frame == 120) {
                    onFinish()
                }
            }
        } catch (_: Exception) { }

        return this
    }

    fun onCompleted(listener: () -> Unit): ConnectAnimationController {
        onFinish = listener
        return this
    }

    fun onCancel(listener: () -> Unit): ConnectAnimationController {
        onCancel = listener
        return this
    }

    /**
     * Грає з поточного кадру до 210; з кадрів 1..90 — назад до 0.
     */
    fun playFromStart(): Unit {
        // Не перезапускати, поки вже грає діапазон 121..210
        if ((animationView?.isAnimating).orFalse() &&
            (animationView?.frame).orZero() in 121 until 211
        ) return
        try {
            // stopAnimation also drops animator listeners, so an end listener left by restoreLoading
            // can no longer switch to the loop.
            stopAnimation()
            animationView?.repeatCount = 0
            animationView?.speed = 1f
            val currentFrame = animationView?.frame
            // Frames 1..90 rewind: at frame 40 the window becomes 0..40 at speed -1, and play
            // starts from 40.
            if(currentFrame != null && currentFrame in 1..90) {
                animationView?.speed = -1f
                animationView?.setMinAndMaxFrame(0, animationView?.frame ?: 120)
            } else if (currentFrame == null || currentFrame != 0) {
                // Any other nonzero frame plays forward; for example, frame 150 plays the window
                // 150..210.
                animationView?.setMinAndMaxFrame(animationView?.frame ?: 121, 210)
            } else { 
                animationView?.speed = 1f
                animationView?.setMinAndMaxFrame(0, 210)
            }
            
            animationView?.playAnimation()
        } catch (_: Exception) { }
    }
    
    /**
     * Обробка натиску: залежно від поточного кадру веде анімацію до діапазону 0..60,
     * після завершення — у безкінечний цикл [loopSecondHalf].
     */
    fun restoreLoading(): Unit {
        // A press is ignored while an animation is already running within frames 0..29.
        if ((animationView?.isAnimating).orFalse() 
            && animationView?.frame in 0..29
        ) return
        try {
            val currentFrame = animationView?.frame
            
            // In 30..60, an idle view is set to the loop here and started by the playAnimation
            // below, while a running one is left alone.
            if(currentFrame in 30..60) {
                if ((animationView?.isAnimating).orFalse()) return
                loopSecondHalf()
            } else if (currentFrame in 61..90) {
                stopAnimation()
                animationView?.repeatCount = 0
                // Frames 61..90 reverse down to 60; for example, from 75 the window is 60..75.
                animationView?.speed = -1f
                animationView?.let { it.setMinAndMaxFrame(60, it.frame) }
            } else if (currentFrame in 91..186) {
                // Frames 91..186 let a running animation finish, or start playFromStart if idle,
                // then attach the loop switch and return without replaying.
                if(!(animationView?.isAnimating).orFalse()) {
                    playFromStart()
                }
                animationView?.addAnimatorListener(AnimationEndListener(this::loopSecondHalf, this))

                return
            } else if (currentFrame in 187..210) {
                stopAnimation()
                animationView?.repeatCount = 0
                animationView?.speed = 1f
                // Frames 187..210 jump to a fresh forward run over 0..60.
                animationView?.setMinAndMaxFrame(0, 60)
            } else {
                stopAnimation()
                animationView?.repeatCount = 0
                animationView?.speed = 1f
                // The remaining frames, such as 0..29 when idle, play forward from the current
                // frame to 60.
                animationView?.let { it.setMinAndMaxFrame(it.frame, 60) }
            }
            
            // When this one-shot run ends, the end listener starts the infinite 31..60 loop.
            animationView?.addAnimatorListener(AnimationEndListener(this::loopSecondHalf, this))
            
            animationView?.playAnimation()
        } catch (_: Exception) { }
    }
    
    /** Грає з поточного кадру до 120; з кадрів 121..185 — назад до 120, з 186..210 — від 0. */
    fun playFromConnected(): Unit { 
        // Ignored while an animation is already running within 61..120.
        if ((animationView?.isAnimating).orFalse() 
            && ((animationView?.frame).orZero() in 61 until 121)
        ) return 
        try {
            stopAnimation()
            animationView?.repeatCount = 0
            animationView?.speed = 1f
            val currentFrame = animationView?.frame
            
            if(currentFrame != null && currentFrame in 0..60) {
                // Frames 0..60 play forward; for example, frame 30 plays 30..120.
                animationView?.setMinAndMaxFrame(animationView?.frame ?: 61, 120)
            } else if (currentFrame != null && currentFrame in 121..185) {
                animationView?.speed = -1f
                // Frames 121..185 reverse down to 120.
                animationView?.setMinAndMaxFrame(120, animationView?.frame ?: 210)
            } else if (currentFrame != null && currentFrame in 186..210) {
                // Frames 186..210 restart from 0 and run forward to 120.
                animationView?.setMinAndMaxFrame(0, 120)
            } else{
                animationView?.setMinAndMaxFrame(animationView?.frame ?: 61, 120)
            }

            animationView?.playAnimation()
        } catch (_: Exception) { }
    }

    /** Знімає всі слухачі анімації і скидає колбеки. */
    fun clearListeners() {
        // Unlike stopAnimation, this also removes update listeners, which stops the frame-120
        // onFinish hook installed by bind.
        animationView?.removeAllUpdateListeners()
        animationView?.removeAllAnimatorListeners()
        onCancel = {}
        onFinish = {}
    }

    fun stopAnimation(): Unit {
        try {
            // Listeners are removed before cancelling so that callbacks registered earlier don't
            // run for this cancel.
            animationView?.removeAllAnimatorListeners()
            animationView?.cancelAnimation()
        } catch (_: Exception) { }
    }

    fun resetFrame(): Unit {
        try {
            // Parks on frame 120 without playing; a later playFromStart then runs 120..210.
            animationView?.cancelAnimation()
            animationView?.repeatCount = 0
            animationView?.frame = 120
            animationView?.setMinAndMaxFrame(120, 210)
        } catch (_: Exception) { }
    }

    /**
     * Безкінечно зациклює кадри 31..60.
     */
    fun loopSecondHalf(): Unit {
        try {
            // Sets repeat, speed and window, then starts playback of the loop.
            animationView?.repeatCount = LottieDrawable.INFINITE
            animationView?.speed = 1f
            animationView?.setMinAndMaxFrame(31, 60)
            animationView?.playAnimation()
        } catch (_: Exception) { }
    }

    fun flipHorizontally(view: LottieAnimationView): Unit {
        // A scaleX of -1 mirrors the view horizontally around its pivot.
        view.scaleX = -1f
        view.scaleY = 1f
    }

    companion object {
        fun getAnimationView(host: ConnectAnimationController): LottieAnimationView? = host.animationView
    }
}
