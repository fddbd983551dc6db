/*
 * Provides one callable object whose behaviour is fixed by the private kind chosen through its
 * constructor. The first public constructor fills a JsonObject with a timed result event. The
 * second, given a premium presenter, builds the subscription type and expiry texts from language
 * strings and passes them to the presenter's view. Both paths return Unit.
 */
package com.bravadex.domain.ads

import com.google.gson.JsonObject
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.util.formatDate
import payment.PremiumContract
import presentation.BasePresenter
import java.util.TimeZone

// kind 0 writes a result event into a JsonObject; kind 1 shows the active premium state from language strings.
class AdFunction private constructor(
  private val kind: Int,
  private val millis: Long,
  private val text: String?,
  private val extra: Any?
) : Function1<Any?, Any?> {

  constructor(millis: Long, result: String?, reason: String?) : this(0, millis, result, reason)

  constructor(presenter: PremiumContract.PremiumPresenter, subscriptionType: String?, expiresAt: Long) : this(1, expiresAt, subscriptionType, presenter)

  override fun invoke(p: Any?): Any? {
    when (kind) {
      0 -> {
        val json = p as JsonObject
        json.addProperty("ms", millis)
        // result is always written, even when null, while reason is added only when it is
        // non-null.
        json.addProperty("result", text)
        (extra as String?)?.let { json.addProperty("reason", it) }
        return Unit
      }
      else -> {
        // Only the first list element is read, and it must be LanguageStrings or the cast throws.
        val lang = p as List<*>
        val strings = (lang[0] as LanguageStrings).contentsAndError
        val view = (extra as BasePresenter<*>).view as PremiumContract.PremiumView?
        if (view != null) {
          val type = if (text != null) {
            strings["premium_active_type_subs.$text"] ?: ""
          } else {
            strings["account_free_subscription_type"] ?: ""
          }
          // The expiry uses day.month.year in the device time zone, with a leading space.
          val expires = " " + formatDate(millis, "dd.MM.yyyy", TimeZone.getDefault())
          val title = strings["premium_active_title"] ?: ""
          val header = strings["premium_active_header"] ?: ""
          val typeText = strings["premium_active_type_sub_text"] ?: ""
          val expireText = strings["premium_active_time_expire"] ?: ""
          view.showPremiumIsActive(type, expires, title, header, typeText, expireText)
        }
        return Unit
      }
    }
  }
}
