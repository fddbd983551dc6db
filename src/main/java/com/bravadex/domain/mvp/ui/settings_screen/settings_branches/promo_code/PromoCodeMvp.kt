/*
 * Declares the promo code screen's contract: the presenter fills nine text slots on the view,
 * sends failures to showError and shows the result of a successful sendRequestForActivatePromoCode
 * through showPremiumActivated.
 */
package com.bravadex.domain.mvp.ui.settings_screen.settings_branches.promo_code

import com.bravadex.domain.mvp.base.ui.BaseMvp

interface PromoCodeMvp {

    interface View : BaseMvp.BaseView {
        fun initText(title: String,
                     header: String,
                     bodyText: String,
                     etPromocodeHint: String,
                     textPaste: String,
                     btnActivateText: String,
                     headerActivated: String,
                     bodyTextActivated: String,
                     buttonCloseText: String
        )

        /**
         * The presenter passes finished message text here, either looked up by an error key or
         * taken from a throwable's message.
         */
        fun showError(code: String)

        fun showPremiumActivated(title: String, message: String)
    }

    interface Presenter : BaseMvp.BasePresenter<View> {
        fun sendRequestForActivatePromoCode(promoCode: String)
    }

}
