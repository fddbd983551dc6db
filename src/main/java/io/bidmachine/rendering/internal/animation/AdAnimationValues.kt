/*
 * Holds a view's alpha and X/Y translation; the View constructor captures the view's current
 * values.
 */
package io.bidmachine.rendering.internal.animation

import android.view.View

internal data class AdAnimationValues(
    val alpha: Float,
    val translationX: Float,
    val translationY: Float
) {
    constructor(view: View) : this(view.alpha, view.translationX, view.translationY)
}
