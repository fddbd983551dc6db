/*
 * Defines the MVP pair for the account screen. The presenter refreshes status, stops refreshing
 * and loads texts, while the view shows the user, the account state, a free-account notice, toasts
 * and the localized texts.
 */
package app.account.activity

import com.bravadex.domain.data.server.User
import com.bravadex.domain.model.textsOfUi.AccountActivityTexts
import presentation.BaseMvp

interface AccountActivityContract {
    interface Presenter : BaseMvp.Presenter<View?> {
        fun refreshStatus()

        fun stopRefresh()

        fun loadTexts()
    }

    interface View : BaseMvp.View {
        fun showToast(text: String): Unit?

        fun showUser(preferenceUser: User)

        fun showAccountState(showMarketing: Boolean, isSilent: Boolean)

        fun showFreeAccountNotice()

        fun showTexts(texts: AccountActivityTexts)
    }
}
