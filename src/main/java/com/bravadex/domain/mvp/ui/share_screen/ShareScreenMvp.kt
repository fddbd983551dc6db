/*
 * Declares the contract between the share screen and its presenter: the presenter pushes
 * ready-made texts, promo code and friend counters into the view, and the view reports promo-code
 * and share taps back.
 */
package com.bravadex.domain.mvp.ui.share_screen

import com.bravadex.domain.mvp.base.ui.BaseMvp

interface ShareScreenMvp {
    interface View : BaseMvp.BaseView {
        fun copyPromocode()

        /**
         * freeDays and countOfFriends arrive already joined with their label text, not as bare
         * numbers.
         */
        fun showDataAboutUser(promocode: String, freeDays: String, countOfFriends: String)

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

        fun showToast(text: String)

        fun shareLink(id: String, userLanguage: String)
    }

    interface Presenter : BaseMvp.BasePresenter<View> {
        fun onTvUserPromocodeClick()

        fun onShareClick()
    }
}
