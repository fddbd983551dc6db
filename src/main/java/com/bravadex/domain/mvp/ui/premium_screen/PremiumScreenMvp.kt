/*
 * Contract between the premium screen and its presenter. The presenter drives several payment
 * routes: native billing, Yookassa, Qiwi and a 3-D Secure check by URL. It reports each create,
 * complete or cancel step. The view renders the purchase lists, the subscription status and
 * special offers, and it launches the payment screens. Prices reach the view as ready-made
 * strings.
 */
package com.bravadex.domain.mvp.ui.premium_screen

import com.bravadex.domain.data.args.SendPayArgs
import com.bravadex.domain.data.server.QiwiResponse
import com.bravadex.domain.model.ItemComment
import com.bravadex.domain.model.NativePurchase
import com.bravadex.domain.model.textsOfUi.PremiumScreenFragmentTexts
import com.bravadex.domain.mvp.adapter.PremiumPurchaseAdapterMvp
import com.bravadex.domain.mvp.base.ui.BaseMvp

interface PremiumScreenMvp {
     interface View : BaseMvp.BaseView {
        /**
         * OnShowNativePurchaseAction clears both adapters, fills them with the same items and then
         * refreshes them.
         */
        val adapter1: PremiumPurchaseAdapterMvp.Adapter
        val adapter2: PremiumPurchaseAdapterMvp.Adapter
        fun initTexts(texts: PremiumScreenFragmentTexts, listOfReview: List<ItemComment>)
        fun onAdapterOfAdvantagesCreated(items: List<String>)
        fun showPremiumIsInactive()
        fun buyNative()
        fun initNativePay()
        /**
         * Every status field arrives as preformatted text, including the end date and its labels.
         */
        fun showPremiumIsActive(typeOfSubs: String, dateOfEndSubs: String, premiumActiveTitle: String, premiumActiveHeader: String, premiumActiveTypeSubscribePrefix: String, premiumActiveDateOfTheEnd: String,)
        fun showRegistrationActivity()
        /**
         * Takes a currency character and a numeric amount rather than a formatted price.
         */
        fun initYkassaPay(currencyChar: String, amount: Double)
        fun showBrowserByUrl(url: String)
        fun prepareShowQiwiActivity(type: String): Any
        /**
         * Receives the payment arguments together with the server's Qiwi response.
         */
        fun showQiwiActivity(qiwiArgs: SendPayArgs, response: QiwiResponse)
        fun showBtnSpecialOffer(vis: Boolean)
        fun start3dsActivityForCheck(confirmUrl: String)
        fun onPurchaseAdapterCreated(presenter:  PremiumPurchaseAdapterMvp.Presenter): Unit?
        fun onShowDialogCancelPay(title: String, message: String)
        /**
         * The special offer price and its label arrive as separate strings.
         */
        fun showSpecialOfferPrice(
            specialOfferPrice: String,
            specialOfferPerMonthText: String
        )
    }

    interface Presenter : BaseMvp.BasePresenter<View> {
        fun onBuyClick()
        fun onTermsOfUseClick(): Unit?
        fun sendAmplitudePayIsError(typePay: String)
        fun sendDataAboutCompleteNativePay(payJson: String)
        fun sendDataAboutNativeCancel(payJson: String)
        fun getUserData()
        /**
         * Takes the raw store products, which are then turned into display purchases.
         */
        fun onShowNativePurchase(listOfPurchase: List<NativePurchase>)
        fun sendDataAboutCreateYookassaPay()
        fun sendDataAboutCompleteYookassaPay()
        fun sendDataAboutYookassaCancel()
        val premiumSelectedOffer: String
        fun sendDataAboutCreateQiwiPay()
        fun sendDataAboutCreateNativePay()
        fun sendDataAboutCompleteQiwiPay(data: SendPayArgs)
        fun refreshUser()
        /**
         * Both price helpers build display strings from raw price text, and the second adds a
         * per-month part.
         */
        fun makePriceWithRubleSymbol(price: String): String
        fun makePriceWithRubleSymbolPerMonth(price: String, perMonth  : String): String
        fun prepareToCheckYookassaPay()
        var yookassaToken: String
        fun initYookassaCancel()

    }
}
