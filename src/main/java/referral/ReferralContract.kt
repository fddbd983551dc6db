/*
 * Declares the referral screen's MVP contract. The view gets its localized labels once through
 * initText and later refreshed figures through showDataAboutUser. The presenter side only reacts
 * to share and copy taps.
 */
package referral

import presentation.BaseMvp

interface ReferralContract {

    interface ReferralView : BaseMvp.View {
        fun showToast(text: String): Unit?

        fun initText(
            title: String,
            header: String,
            freeDaysPrefix: String,
            countOfBoughtFriendsPrefix: String,
            shareLinkWithFriends: String,
            orSendThemYourPromoCode: String,
            requireToAuth: String,
            textAboutCopy: String
        )

        /**
         * Free days and friend count arrive as display-ready strings, not numbers.
         */
        fun showDataAboutUser(promocode: String, freeDays: String, countOfFriends: String)
        fun copyPromocode()
        fun shareLink(id: String, userLanguage: String)
    }

    interface ReferralEvents : BaseMvp.Presenter<ReferralView> {
        fun onShareClicked()
        fun onCopyClicked()
    }
}
