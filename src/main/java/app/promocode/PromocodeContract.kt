/*
 * Declares both sides of the promo code screen: the view shows texts, success and errors, and the
 * presenter offers activatePromocode.
 */
package app.promocode

import presentation.PresenterContract

interface PromocodeContract {

    interface PromocodeView : PresenterContract.View2 {

        fun showSuccess(title: String, additionalText: String)

        /**
         * The presenter passes the failure message here, or an empty string when there is none.
         */
        fun showError(code: String)

        /**
         * Arguments are positional, and the presenter sends empty strings for promocode_btn_paste
         * and promocode_success_additional_text.
         */
        fun showPromocodeTexts(
            promocode_success_title: String,
            promocode_text: String,
            promocode_text_description: String,
            promocode_input_hint: String,
            promocode_btn_input_paste: String,
            promocode_btn_activate: String,
            promocode_btn_paste: String,
            promocode_success_additional_text: String,
            promocode_success_btn_close: String
        )
    }

    interface PromocodeActions : PresenterContract.Presenter<PromocodeView> {

        fun activatePromocode(promoCode:String)

    }
}
