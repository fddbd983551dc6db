/*
 * Forwards the platform back-invoked callback to one target, with kind choosing the cast and the
 * receiving call. Kind 4, or any other unlisted value, goes to InMobiAdActivity.
 */
package PridaTix

import android.window.OnBackInvokedCallback
import com.inmobi.ads.rendering.InMobiAdActivity
import com.ironsource.sdk.controller.ControllerActivity
import io.bidmachine.rendering.internal.a
import yads.aw3

/**
 * Back-invoked callback that forwards to [target]; [kind] selects the receiver type.
 */
class BackInvokedDispatcher(val target: Any?, val kind: Int) :
    OnBackInvokedCallback {
    override fun onBackInvoked() {
        when (kind) {
            0 -> aw3.a(target as aw3)
            1 -> (target as com.google.android.material.motion.kiQQg1AYYq_2).handleBackInvoked()
            2 -> ControllerActivity.BMLrEylDuE(target as ControllerActivity)
            // Unlike the static helpers in the other branches, this one calls a member on the
            // target itself.
            3 -> (target as a).BMLrEylDuE()
            else -> InMobiAdActivity.a(target as InMobiAdActivity)
        }
    }
}
