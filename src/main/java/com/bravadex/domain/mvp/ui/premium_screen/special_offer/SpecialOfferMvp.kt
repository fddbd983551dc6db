/*
 * Contract between a special-offer purchase screen and its presenter, covering native, YooKassa
 * and Qiwi payment paths. The presenter reacts to buy clicks and reports create, complete and
 * cancel events for each payment type. The view starts each payment UI, the 3-D Secure
 * confirmation and registration, and receives its texts from the presenter.
 */
package com.bravadex.domain.mvp.ui.premium_screen.special_offer

import com.bravadex.domain.data.args.SendPayArgs
import com.bravadex.domain.data.server.QiwiResponse
import com.bravadex.domain.model.textsOfUi.SpecialOfferActivityTexts
import com.bravadex.domain.mvp.base.ui.BaseMvp

interface SpecialOfferMvp {

    interface View : BaseMvp.BaseView{

        fun buyNative()

        fun initAndShowNativePay()

        fun initYkassaPay(currencyChar: String, amount: Double)

        fun initTexts(texts : SpecialOfferActivityTexts)

        fun showRegistrationActivity()

        fun start3dsActivityForCheck(confirmUrl: String)

        fun showQiwiActivity(qiwiArgs: SendPayArgs, response: QiwiResponse)

        fun onBtnBuyClicked()

        fun onShowDialogCancelPay(title: String, message: String)

        fun prepareShowQiwiActivity()

        /**
         * Overload of the no-argument version that takes a type string.
         */
        fun prepareShowQiwiActivity(type: String)
    }

    interface Presenter : BaseMvp.BasePresenter<View> {

        fun onBuyClick()

        fun onButtonBuyIsClicked()

        fun checkForUserPremiumForOpenSpecialOffer(): Unit?

        fun initYookassaCancel()

        fun sendDataAboutCompleteYookassaPay()

        fun sendDataAboutCreateYookassaPay()

        fun prepareToCheckYookassaPay()

        fun sendAmplitudePayIsError(typePay: String)

        fun sendDataAboutNativeCancel(payJson: String)

        /**
         * Native events carry the payment data as a JSON string, while the Qiwi events take
         * SendPayArgs, the same type the view passes to showQiwiActivity.
         */
        fun sendDataAboutCompleteNativePay(payJson: String)

        fun sendDataAboutCompleteQiwiPay(data: SendPayArgs)

        fun sendDataAboutYookassaCancel()

        fun sendDataAboutQiwiCancel(data: SendPayArgs)

        fun sendDataAboutCreateQiwiPay()

        fun sendDataAboutCreateNativePay()

        var isNativeReady: Boolean

        val listOfPurchase: List<String>

        val premiumSelectedOfferId: String

        var yookassaToken: String
    }
}
