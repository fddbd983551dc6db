/*
 * Builds and runs a circular reveal on one view, optionally paired with a ripple foreground whose
 * alpha animates over the same duration. Chained setters or applySettings fill private fields,
 * applyRippleColor prepares the ripple animator, and start reads the fields to create the reveal.
 * All configuration must therefore come before start. The shared interpolator reaches the ripple
 * only inside start.
 */
package com.bravadex.app.util

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewAnimationUtils
import annotations.ColorRes
import app.context.ext.getRippleDrawable
import java.io.Serializable
import kotlin.math.hypot

class CircularRevealAnimationBuilder(private val view: View) {

    /**
     * Default 500 ms. It is read when applyRippleColor builds the ripple animator and again in
     * start, so changing it after applyRippleColor leaves the ripple on the old duration.
     */
    private var duration: Long = 500
    private var centerX: Float = 0f
    private var centerY: Float = 0f
    private var startRadius: Float = 0f
    private var endRadius: Float = 0f
    /**
     * Stays null until applyRippleColor receives a non-null color. It is kept between calls, and
     * start starts it again each time.
     */
    private var rippleAnimator: ValueAnimator? = null

    private var onAnimationStart: ((Animator) -> Unit)? = null
    private var onAnimationEnd: ((Animator) -> Unit)? = null
    private var interpolator: TimeInterpolator? = null

    fun setCenterX(value: Float): CircularRevealAnimationBuilder {
        this.centerX = value
        return this
    }

    fun setCenterY(value: Float): CircularRevealAnimationBuilder {
        this.centerY = value
        return this
    }

    fun setDuration(value: Long): CircularRevealAnimationBuilder {
        this.duration = value
        return this
    }

    fun setEndRadius(value: Float): CircularRevealAnimationBuilder {
        this.endRadius = value
        return this
    }

    fun setStartRadius(value: Float): CircularRevealAnimationBuilder {
        this.startRadius = value
        return this
    }

    fun setInterpolator(value: TimeInterpolator): CircularRevealAnimationBuilder {
        this.interpolator = value
        return this
    }

    fun setOnAnimationStart(action: ((Animator) -> Unit)): CircularRevealAnimationBuilder {
        this.onAnimationStart = action
        return this
    }

    fun setOnAnimationEnd(action: ((Animator) -> Unit)): CircularRevealAnimationBuilder {
        this.onAnimationEnd = action
        return this
    }

    fun applySettings(settings: Setting, reversed: Boolean): CircularRevealAnimationBuilder {
        setCenterX(settings.centerX)
        setCenterY(settings.centerY)
        setDuration(settings.duration)
        // Distance from the view origin to the center, used as the large radius of the reveal; for
        // example, center (300, 400) gives 500.
        val finalRadius = hypot(settings.centerX.toDouble(), settings.centerY.toDouble()).toFloat()

        // Reversed sets only the end radius, so the reveal grows from startRadius (0 unless set)
        // to that distance. Otherwise it shrinks from that distance to endRadius (0 unless set).
        when (reversed) {
            true -> setEndRadius(finalRadius)
            false -> setStartRadius(finalRadius)
        }

        // Runs after setDuration so that the ripple animator takes the duration from the settings.
        applyRippleColor(settings.rippleColor, reversed)
        return this
    }

    fun applyRippleColor(@ColorRes rippleColorRes: Int?, reversed: Boolean): CircularRevealAnimationBuilder {
        // A null color returns at once, leaving the foreground and any earlier ripple animator
        // untouched.
        val rippleColor = rippleColorRes ?: return this
        view.foreground = view.context.getRippleDrawable(rippleColor)

        // Alpha goes from 0 to 40 normally and from 40 to 0 when reversed.
        val initialValue = if (reversed) 40 else 0
        val finalValue = if (reversed) 0 else 40

        rippleAnimator = ValueAnimator.ofInt(initialValue, finalValue).apply {
            duration = this@CircularRevealAnimationBuilder.duration
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // Removes the ripple drawable once the alpha animation ends.
                    view.foreground = null
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            addUpdateListener { view.foreground?.alpha = animatedValue.toString().toInt() }
        }
        return this
    }

    fun start() {
        // Each call creates a new reveal animator. ViewAnimationUtils takes integer centers, so a
        // fractional center is truncated; for example, 200.7 becomes 200.
        val animator = ViewAnimationUtils.createCircularReveal(
            view,
            centerX.toInt(),
            centerY.toInt(),
            startRadius,
            endRadius
        ).apply {
            duration = this@CircularRevealAnimationBuilder.duration
            // The interpolator is copied to the ripple here, before the ripple starts, and only if
            // one was set; otherwise both animators keep their defaults.
            this@CircularRevealAnimationBuilder.interpolator?.let {
                setInterpolator(it)
                rippleAnimator?.interpolator = it
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    onAnimationStart?.invoke(animation)
                }

                override fun onAnimationEnd(animation: Animator) {
                    onAnimationEnd?.invoke(animation)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        // Both animators start back to back, so they run together as long as their durations
        // match.
        animator.start()
        rippleAnimator?.start()
    }

    data class Setting(
        val centerX: Float,
        val centerY: Float,
        val duration: Long = 500,
        @ColorRes val rippleColor: Int? = null
    ) : Serializable {
        /**
         * Centers on the view in its parent's coordinates. width / 2 is integer division, so x 100
         * and width 201 give centerX 200.
         */
        constructor(view: View, duration: Long = 500, @ColorRes rippleColor: Int? = null) : this(
            centerX = view.x + (view.width / 2),
            centerY = view.y + (view.height / 2),
            duration = duration,
            rippleColor = rippleColor
        )
    }
}
