/*
 * Turns per-event animation models into ViewPropertyAnimator chains. For a given event it looks up
 * the model and, if there is one, animates the view's alpha and X/Y translation toward the target
 * values. The animation runs over the model's duration with an interpolator chosen by the model's
 * function type. Events with no model yield null and no animation is started.
 */
package io.bidmachine.rendering.internal.animation

import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import io.bidmachine.media3.ui.xDbUi1DOdp_2
import io.bidmachine.rendering.model.AnimationEventType
import io.bidmachine.rendering.model.AnimationFunctionType
import io.bidmachine.rendering.model.AnimationModel

internal class EventAnimator(private val params: Map<AnimationEventType, AnimationModel>) {

    fun createAnimator(
        view: View,
        eventType: AnimationEventType,
        targetValues: AdAnimationValues
    ): ViewPropertyAnimator? {
        val model = params[eventType] ?: return null

        return view.animate()
            .alpha(targetValues.alpha)
            .translationX(targetValues.translationX)
            .translationY(targetValues.translationY)
            .setDuration(model.duration())
            .withStartAction(xDbUi1DOdp_2())
            .applyInterpolator(model.functionType())
    }

    /**
     * EaseIn accelerates, EaseOut decelerates and EaseInOut does both. A null or any other type
     * falls back to linear timing.
     */
    private fun ViewPropertyAnimator.applyInterpolator(type: AnimationFunctionType?) = apply {
        interpolator = when (type) {
            AnimationFunctionType.EaseIn -> AccelerateInterpolator()
            AnimationFunctionType.EaseOut -> DecelerateInterpolator()
            AnimationFunctionType.EaseInOut -> AccelerateDecelerateInterpolator()
            else -> LinearInterpolator()
        }
    }
}
