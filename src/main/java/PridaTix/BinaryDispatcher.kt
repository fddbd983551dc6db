/*
 * Wraps one two-argument function around several unrelated actions, chosen by `kind`, with
 * `receiver` as the captured object. Kinds 5, 8 and the fallback run Android actions and return
 * Unit. The kinds that forwarded to ad SDK internals (0 to 4 and 6) and kind 7 (a HomeVpnFragment2
 * member that the fragment handles in its own lambda) are left out.
 */
package PridaTix

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri

import app.context.ext.grantUriToIntentApps

import java.io.OutputStream

import app.prefs.AppSettings as SettingsController

class BinaryDispatcher(val receiver: Any, val kind: Int) : Function2<Any?, Any?, Unit> {
  /**
   * A `kind` other than 5 or 8 always takes the bitmap-writing branch.
   */
  override fun invoke(p1: Any?, p2: Any?): Unit {
    when (kind) {
      // Only `p2` is used here, as the new shown flag, and `p1` is ignored.
      5 -> {
        (receiver as SettingsController).setAutoConnectEnabled(p2 as Boolean)
        return Unit
      }
      // The URI helper runs first with the same Uri and Intent, and the activity is started
      // afterwards.
      8 -> {
        with(receiver as Context) {
          val update = p2 as Intent
          grantUriToIntentApps(p1 as Uri, update)
          return startActivity(update)
        }
      }
      else -> {
        // Writes `receiver` as JPEG at quality 0 into `p2`.
        val update = p2 as OutputStream
        (receiver as Bitmap).compress(Bitmap.CompressFormat.JPEG, 0, update)
        // The stream is flushed and closed here, so the caller must not write to it afterwards.
        with(update) {
          flush()
          close()
        }
        return Unit
      }
    }
  }
}
