/*
 * Dispatches one two-argument call on an integer kind fixed at construction, so a single class can
 * serve as many different callbacks. Each branch casts both arguments to the types it expects,
 * then acts on them. A mismatched argument therefore fails with ClassCastException instead of
 * being skipped. Any other kind does nothing.
 */
package PridaTix

import android.widget.CompoundButton
import com.google.gson.JsonObject
import com.bravadex.domain.telemetry.Telemetry
import com.bravadex.domain.use_case.impl.VpnStatusUseCase
import app.prefs.RxCallback
import app.rx.SwitchConsumer
import kotlin.Unit

/** Two-argument callback whose behaviour is selected by [kind]. */
class MultiFunction(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            7 -> {
                // Both keys must be non-null strings: the creative id and the impression id, sent
                // as ads.stat. The subscription returned here is not stored, so nothing later
                // cancels it.
                val key0 = p1 as String
                val key1 = p2 as String
                VpnStatusUseCase().fetchStatus(key0, key1)
                    .subscribe(SwitchConsumer(11, RxCallback(22)), SwitchConsumer(12, RxCallback(23)))
                Unit
            }
            8 -> {
                val data = p1 as JsonObject
                val value = p2 as Int
                val result = data.get("result")
                // The flag passed to track is true unless the result field reads as ok, so a
                // missing field also gives true.
                Telemetry.track("launch.trace", data, value, result?.asString != "ok", null)
                Unit
            }
            10 -> {
                // Kinds 10 and 11 do nothing but check the argument types before returning Unit.
                p1 as CompoundButton
                p2 as Boolean
                Unit
            }
            11 -> {
                p1 as CompoundButton
                p2 as Boolean
                Unit
            }
            else -> Unit
        }
    }
}
