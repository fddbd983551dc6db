/*
 * Implements eHlmU0Tkex_2 by choosing one action from caseIndex, casting target and payload to the
 * types that action expects and forwarding them to a single call. Case 0 and case 4 report that a
 * view was added to the payload container, while cases 1 and 2 forward to an optional Z1J1vPrI9p.
 * A caseIndex paired with mismatched objects throws ClassCastException when onRun executes.
 */
package ads.render

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import io.bidmachine.rendering.ad.view.AdView
import io.bidmachine.rendering.internal.controller.cVeCyEKHDk_2
import io.bidmachine.rendering.internal.eHlmU0Tkex_2
import io.bidmachine.rendering.model.PrivacySheetParams
import io.bidmachine.rendering.model.z7x1eCLQM7_2
import io.bidmachine.rendering.view.WatermarkView
import io.bidmachine.util.MPLwqT9tAa_2

// Runnable task whose action on target/payload is selected by caseIndex.
class AdRenderTask(
    val caseIndex: Int,
    val target: Any,
    val payload: Any,
) : eHlmU0Tkex_2 {

    override fun onRun() {
        when (caseIndex) {
            // The listener is notified only when both MuSS9OXP84 and aicsUf8Izg are non-null;
            // otherwise this case does nothing.
            0 -> { val t = target as VideoAdForm; val b = payload as ViewGroup
                t.MuSS9OXP84?.let { t.aicsUf8Izg?.onViewAddedToContainer(it.n(), b) }
            }
            // The target passes itself as the first argument, and nothing happens while Z1J1vPrI9p
            // is null.
            1 -> { val t = target as io.bidmachine.rendering.ad.fullscreen.IxneLin_2; val b = payload as PrivacySheetParams
                t.Z1J1vPrI9p?.IxneLin(t, b)
            }
            2 -> { val t = target as io.bidmachine.rendering.ad.fullscreen.IxneLin_2; val b = payload as z7x1eCLQM7_2
                t.Z1J1vPrI9p?.UGEzG4rvUH(t, b)
            }
            // Static call on AdView with both objects; no null check applies here.
            3 -> { val t = target as cVeCyEKHDk_2; val b = payload as AdView
                AdView.IxneLin(t, b)
            }
            4 -> { val t = target as io.bidmachine.rendering.internal.adform.html.kiQQg1AYYq_2; val b = payload as ViewGroup
                t.MuSS9OXP84?.let { t.aicsUf8Izg?.onViewAddedToContainer(it.webView, b) }
            }
            // The payload is passed on uncast, so this case accepts any payload type.
            5 -> { val t = target as MPLwqT9tAa_2; val b = payload
                t.execute(b)
            }
            else -> { val t = target as WatermarkView; val b = payload as Drawable
                WatermarkView.BMLrEylDuE(t, b)
            }
        }
    }
}
