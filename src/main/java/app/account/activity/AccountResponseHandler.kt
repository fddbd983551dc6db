/*
 * Acts as the single callback for the account presenter's subscriptions, choosing its behaviour
 * from a fixed action code. The presenter passes 0 for a status success, 1 for a status error, 2
 * for the copy-id toast and 3 for the full screen texts. Each branch casts its argument to the
 * type that action expects.
 */
package app.account.activity

import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.server.StatusResponse
import com.bravadex.domain.data.server.User
import com.bravadex.domain.model.textsOfUi.AccountActivityTexts
import com.bravadex.domain.util.formatTimestamp

internal class AccountResponseHandler(
    private val presenter: AccountPresenter,
    private val action: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                // A different argument type throws ClassCastException. On success the stored user
                // is reset to a fresh User, the silent non-marketing state is shown, and
                // subscribers are notified.
                p1 as StatusResponse
                presenter.view?.setLoading(false)
                presenter.prefs.setUser(User())
                presenter.view?.showAccountState(false, true)
                presenter.rxProvider.stateStream.onUpdate()
            }
            1 -> {
                p1 as Throwable
                // Only stops the loading indicator; the error itself is not shown.
                presenter.view?.setLoading(false)
            }
            2 -> {
                // Only the first LanguageStrings entry is used, so an empty list throws. Missing
                // keys fall back to an empty string.
                val strings = (p1 as List<LanguageStrings>)[0].contentsAndError
                presenter.view?.showToast(strings["account_copy_id_alert"] ?: "")
            }
            else -> {
                val strings = (p1 as List<LanguageStrings>)[0].contentsAndError
                val prefs = presenter.prefs
                val type = prefs.user.premiumType
                val end = prefs.user.premiumEnd
                // premiumEnd is in seconds and is scaled to milliseconds for formatting. For
                // example, 86400 becomes 86400000.
                val endTime = if (end != null) end.toLong() * 1000 else 0L

                presenter.view?.run {
                    val accountButton = strings["settings_account"] ?: ""
                    val typeButton = strings["account_type_subscription"] ?: ""
                    // Shadows the outer type. A paid type is shown as its localized name in «»,
                    // while the free text gets a leading space.
                    val type =
                        if (type != null) {
                            "«" + (strings["premium_active_type_subs.$type"] ?: "") + "»"
                        } else {
                            " «" + (strings["account_free_subscription_type"] ?: "") + "»"
                        }

                    // With no end time, both the label and the date stay empty.
                    val endDateName =
                        if (end != null) strings["account_experation_time"] ?: "" else ""
                    val endDate =
                        if (end != null) ": " + formatTimestamp(endTime, "dd.MM.yyyy") else ""
                    val accountUpgrade = strings["account_btn_upgrade"] ?: ""
                    val accountExit = strings["account_btn_exit"] ?: ""
                    val accountDelete = strings["account_btn_delete"] ?: ""
                    val accountExitAlert = strings["account_exit_alert_text"] ?: ""
                    val accountExitAlertYes = strings["account_exit_alert_btn_yes"] ?: ""
                    val accountExitAlertNo = strings["account_exit_alert_btn_no"] ?: ""
                    val userId = "ID: " + prefs.user.userIdHash
                    // A null premiumType turns this key into "premium_active_type_subs.null". If
                    // that lookup finds nothing, the quoted value below becomes empty.
                    val appropriateType =
                        strings["premium_active_type_subs.${prefs.user.premiumType}"] ?: ""

                    showTexts(
                        AccountActivityTexts(accountButton, typeButton, type, endDateName, endDate,
                                             accountUpgrade, accountExit, accountDelete,
                                             accountExitAlert, accountExitAlertYes, accountExitAlertNo,
                                             userId,
                                             if (appropriateType.isNotEmpty()) "«$appropriateType»" else "",
                                             strings["account_alert_text"] ?: "",
                                             strings["account_cancel_yasub_link"] ?: ""))
                }
            }
        }
    }
}
