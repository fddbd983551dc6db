/*
 * Wraps one two-argument function around several unrelated actions, chosen by `kind`, with
 * `receiver` as the captured object. Most kinds forward to a static helper and return its result.
 * Kinds 5, 8 and the fallback run Android actions and return Unit.
 */
package PridaTix

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle

import com.startapp.sdk.internal.d7
import com.bravadex.app.ui.home_vpn.HomeVpnFragment2

import intentutils.UriGrantHelper

import java.io.OutputStream

import settingsbinder.SettingsController

import yads.c82
import yads.fm2
import yads.kg0
import yads.kj5
import yads.nv1
import yads.pn
import yads.qu1
import yads.tu1
import yads.uo
import yads.y61

class BinaryDispatcher(val receiver: Any, val kind: Int) : Function2<Any?, Any?, Any?> {
  /**
   * A `kind` outside 0 to 8 always takes the bitmap-writing branch.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (kind) {
      0 -> return c82.a(receiver as c82, p1 as nv1, p2 as nv1)
      1 -> return fm2.a(receiver as fm2, p1 as pn, p2 as uo)
      2 -> return kj5.a(receiver as kj5, p1 as kg0, p2 as Boolean)
      3 -> return tu1.a(receiver as tu1, p1 as List<*>, p2 as List<*>)
      4 -> return y61.a(receiver as qu1, p1 as Exception, p2 as Function0<*>)
      // Only `p2` is used here, as the new shown flag, and `p1` is ignored.
      5 -> {
        (receiver as SettingsController).setBannerShown(p2 as Boolean)
        return Unit
      }
      6 -> return d7.a(receiver as d7, p1 as List<*>, p2 as Map<*, *>)
      7 -> return HomeVpnFragment2.onDeletedAccountResult(receiver as HomeVpnFragment2, p1 as String, p2 as Bundle)
      // The URI helper runs first with the same Uri and Intent, and the activity is started
      // afterwards.
      8 -> {
        with(receiver as Context) {
          val update = p2 as Intent
          UriGrantHelper.grantUriToIntentApps(this, p1 as Uri, update)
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
