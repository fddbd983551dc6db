/*
 * Runs a callback when an animation ends, then detaches itself from the view returned for host.
 */
package com.bravadex.app.ui.home_vpn

import android.animation.Animator

class AnimationEndListener(
    private val onEnd: () -> Unit,
    private val host: ConnectAnimationController,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        onEnd()
        // Detaching after onEnd keeps one registration from running the callback again.
        ConnectAnimationController.getAnimationView(host)?.removeAnimatorListener(this)
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
