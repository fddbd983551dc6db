/*
 * Builds AdAnimator instances, each with a Tag naming it. Element animators pair the element's
 * per-event animations with a CompleteHandler that is told whether to loop. Phase animators pair
 * the ad model's animations with a SchedulerFactory.
 */
package io.bidmachine.rendering.internal.animation

import io.bidmachine.rendering.model.AdElementModel
import io.bidmachine.rendering.model.AdModel
import io.bidmachine.util.Tag

internal object AnimatorFactory {

    @JvmStatic
    fun createElementAnimator(params: AdElementModel, shouldLoop: Boolean): AdAnimator {
        val tag = Tag("AdElementAnimator (${params.name()})")
        val animator = EventAnimator(params.animations())
        val completeHandler = CompleteHandler(params, shouldLoop)
        return AdAnimator(tag, animator, completeHandler)
    }

    @JvmStatic
    fun createPhaseAnimator(params: AdModel): AdAnimator {
        val tag = Tag("AdPhaseAnimator")
        val animator = EventAnimator(params.animations())
        val schedulerFactory = SchedulerFactory(params)
        return AdAnimator(tag, animator, schedulerFactory)
    }
}
