/*
 * Defines the account screen contract: the presenter handles account deletion, the copied-ID
 * toast, stopping the VPN and button click hooks, while the view shows texts, user data, a toast
 * and the upgrade button, and reports a pair of result flags.
 */
package com.bravadex.domain.mvp.ui.settings_screen.settings_branches.account

import com.bravadex.domain.data.server.User
import com.bravadex.domain.model.textsOfUi.AccountActivityTexts
import com.bravadex.domain.mvp.base.ui.BaseMvp

interface AccountMvp {
    interface Presenter : BaseMvp.BasePresenter<View> {
        fun deleteAcc()
        fun prepareToastAboutTextHasBeenCopied()
        fun stopVpn()

        fun sendAmplitudeAccountButtonDeleteClicked()
        fun sendAmplitudeAccountButtonExitClicked()
        fun sendAmplitudeAccountButtonUpgradeClicked()
    }

    interface View : BaseMvp.BaseView {
        fun showToast(text: String): Unit?
        fun initTexts(texts: AccountActivityTexts)
        fun showUserData(user: User)
        fun setResult(isUpgradeVpn: Boolean, isChangedAccount: Boolean)
        fun showButtonUpgradeVpn()
    }
}
