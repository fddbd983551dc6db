/*
 * Drives the account screen. In onCreate it shows the upgrade button for non-premium users, builds
 * an AccountActivityTexts from the localized string map and the stored user, and shows the user's
 * data. Deleting the account runs the deleteAccount use case, then replaces the stored user with a
 * blank User, reports a changed account to the view and notifies user listeners. Copying the ID
 * reloads the strings to show a localized toast.
 */
package com.bravadex.domain.mvp.ui.settings_screen.settings_branches.account

import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.repository.LocalRepository
import com.bravadex.domain.data.server.StatusResponse
import com.bravadex.domain.data.server.User
import com.bravadex.domain.model.textsOfUi.AccountActivityTexts
import com.bravadex.domain.mvp.base.ui.BasePresenterImpl
import com.bravadex.domain.use_case.UseCase
import com.bravadex.domain.util.formatDate

import io.reactivex.Single

class AccountPresenter : BasePresenterImpl<AccountMvp.View>(), AccountMvp.Presenter {
    private val db: LocalRepository<LanguageStrings> by lazy { dataRepository.db }
    private val deleteAccount: UseCase<Single<StatusResponse>> by lazy { useCases.deleteAccount }
    override fun onCreate() {
        sendAmplitudeAccountOpened()
        // This only ever shows the button, so premium users simply skip the call.
        if (!preferences.user.isPremium) view?.showButtonUpgradeVpn()

        // Free users get the free-type label with a leading space. Premium users get the label
        // stored under premium_active_type_subs plus their premiumType. The expiry label and date
        // appear only when premiumEnd is set.
        subscribeUi(db.loadData, success = {
            val textsMap = it[0].contentsAndError
            val typePremium = preferences.user.premiumType
            val premiumEnd = preferences.user.premiumEnd
            val endPremium: Long = if (premiumEnd != null) {
                // premiumEnd is treated as seconds and scaled to milliseconds for formatDate, so
                // 86400 becomes 86400000. The 0 fallback is never formatted.
                premiumEnd.toLong() * 1000
            } else {
                0L
            }

            view?.initTexts(
                AccountActivityTexts(
                    textsMap["settings_account"] ?: "",
                    textsMap["account_type_subscription"] ?: "",
                    if (typePremium == null) { // if free version
                        " «${textsMap["account_free_subscription_type"] ?: ""}»"
                    } else { // if is premium
                        "«${textsMap["premium_active_type_subs.$typePremium"] ?: ""}»"
                    },
                    (if (premiumEnd != null) textsMap["account_experation_time"] else null) ?: "",
                    if (premiumEnd != null) {
                        ": ${formatDate(endPremium, "dd.MM.yyyy")}"
                    } else {
                        ""
                    },
                    textsMap["account_btn_upgrade"] ?: "",
                    textsMap["account_btn_exit"] ?: "",
                    textsMap["account_btn_delete"] ?: "",
                    textsMap["account_exit_alert_text"] ?: "",
                    textsMap["account_exit_alert_btn_yes"] ?: "",
                    textsMap["account_exit_alert_btn_no"] ?: "",
                    "ID: ${preferences.user.userIdHash}",
                    getTextFreeTypeSubs(textsMap),
                    textsMap["account_alert_text"] ?: "",
                    textsMap["account_cancel_yasub_link"] ?: ""
                )
            )
        })
        // This is called outside the success callback, so it does not wait for the text load
        // above.
        view?.showUserData(preferences.user)
    }

    /**
     * Returns the localized name of the user's subscription type for ui
     * @param textsMap - localize text
     * @return the localized name in «», or an empty string if there is none
     */
    private fun getTextFreeTypeSubs(textsMap: Map<String, String>): String {
        // A null premiumType makes the key end in "null". A null or empty lookup yields "", and an
        // entry "Annual" yields «Annual».
        val typeSubs = textsMap["premium_active_type_subs.${preferences.user.premiumType}"]
        return if (typeSubs.isNullOrEmpty()) "" else "«$typeSubs»"
    }

    override fun deleteAcc() {
        sendAmplitudeAccountAccountIsDeleted()

        view?.setLoading(true)
        // Loading is cleared on both success and failure. The stored user is reset before
        // listeners are notified, so they see the blank user.
        subscribeUi(deleteAccount.perform(), success = {
            view?.setLoading(false)
            preferences.user = User()
            view?.setResult(isUpgradeVpn = false, isChangedAccount = true)
            userListeners.onUpdate()
        }, fail = { view?.setLoading(false) })
    }

    override fun stopVpn() {
        vpn.stop()
    }

    override fun prepareToastAboutTextHasBeenCopied() {
        sendAmplitudeAccountButtonCopyIdClicked()
        // The strings are reloaded on every call instead of being reused from onCreate, so the
        // toast text comes from the current map.
        subscribeUi(db.loadData, success = {
            val textsMap = it[0].contentsAndError
            view?.showToast(textsMap["account_copy_id_alert"] ?: "")
        })
    }

    //region amplitude
    private fun sendAmplitudeAccountOpened() {
    }

    private fun sendAmplitudeAccountButtonCopyIdClicked() {
    }

    private fun sendAmplitudeAccountAccountIsDeleted() {
    }

    override fun sendAmplitudeAccountButtonDeleteClicked() {
    }

    override fun sendAmplitudeAccountButtonExitClicked() {
    }

    override fun sendAmplitudeAccountButtonUpgradeClicked() {
    }
    //endregion
}
