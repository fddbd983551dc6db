/*
 * Relays each ValueAnimator frame to one target, where the kind fixed at construction picks both
 * the cast and the change made. A mismatched kind and target is not caught when the listener is
 * built; it fails with ClassCastException on the first frame.
 */
package PridaTix

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import androidx.core.graphics.XfspMOxVyA_2
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import animation.Interpolation
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.navigation.BMLrEylDuE_2
import com.bravadex.app.ui.home_vpn.ConnectAnimationController
import com.bravadex.app.util.CircularRevealAnimationBuilder
import io.bidmachine.util.HnxtHRTkea_2
import yads.br
import yads.gr

/**
 * Animator update listener that forwards each frame to [target];
 * [kind] selects how the frame is applied.
 */
class AnimatorUpdateHandler(val target: Any?, val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> (target as br).a(animator)
            1 -> (target as gr).a(animator)
            // The animator must emit Float values, or this cast fails.
            2 -> (target as ClippableRoundedCornerLayout).updateCornerRadius(
                animator.animatedValue as Float
            )
            3 -> {
                val fraction = animator.animatedFraction
                // The lerp runs from BMLrEylDuE_2.BMLrEylDuE to 0 by animatedFraction, so it
                // follows progress rather than animatedValue.
                val mid = Interpolation.lerp(BMLrEylDuE_2.BMLrEylDuE, 0, fraction)
                (target as DrawerLayout).setScrimColor(
                    XfspMOxVyA_2.IzcRfXW0Yq(0x99000000.toInt(), mid)
                )
            }
            4 -> {
                // Show the cancel view only while the animation is within frames 30..60
                val range = 30..60
                val controller = target as ConnectAnimationController
                // A null animationView gives a null frame, which the nullable contains check
                // treats as out of range, so the view hides. Both bounds are inclusive: frame 60
                // shows it and frame 61 hides it.
                val isInRange = controller.animationView?.frame in range
                // Writing only on change avoids setting visibility again on every frame.
                if (controller.cancelView?.isVisible != isInRange) {
                    controller.cancelView?.isVisible = isInRange
                }
            }
            5 -> (target as Drawable).alpha =
                HnxtHRTkea_2.BMLrEylDuE.yNgygbm5Us(animator.animatedValue as Float)
            else -> {
                // CircularRevealAnimationBuilder
                val view = (target as CircularRevealAnimationBuilder).view
                val fg = view.foreground
                if (fg != null) {
                    // This branch needs an Int animator, and a view with no foreground is skipped.
                    fg.alpha = animator.animatedValue as Int
                }
            }
        }
    }
}
