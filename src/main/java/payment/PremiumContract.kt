/*
 * Pairs a premium-screen presenter with its view. The presenter holds the entered email and phone,
 * formats prices, builds pay URLs and drives loading, input errors and purchase options. The view
 * renders texts, reviews, active or inactive premium status and special offers, and it hands off
 * to the external pay, 3DS check and browser screens. PresenterContract.Presenter is generic over
 * PremiumView, so the presenter calls back into the view it is bound to. The view exposes its two
 * purchase list views so the presenter can reach them.
 */
package payment

import app.purchase.list.PurchaseListContract
import com.bravadex.domain.data.args.SendPayArgs
import com.bravadex.domain.data.server.QiwiResponse
import com.bravadex.domain.model.ItemComment
import com.bravadex.domain.model.NativePurchase
import com.bravadex.domain.model.textsOfUi.PremiumScreenFragmentTexts
import presentation.BaseMvp.PresenterContract

interface PremiumContract {
    interface PremiumPresenter : PresenterContract.Presenter<PremiumView> {
        /**
         * These are declared as val, so callers can only read them, and the way they get filled is
         * left to the implementation.
         */
        val paymentEmail: String
        val paymentPhone: String
        fun getUserData()
        fun initViews()
        fun retryClicked()
        fun onPayClicked()
        fun onCloseClicked()
        /**
         * The price goes in and comes out as a String, so any parsing, and what happens when
         * parsing fails, belongs to the implementation.
         */
        fun formatPrice(s: String): String
        fun showPromoMessage(title: String)
        fun onViewDestroyed(): Unit?
        fun onRestoreClicked()
        fun startQiwiPay(qiwiArgs: SendPayArgs)
        fun showEmailError(textError: String)
        fun showPhoneError(textError: String)
        fun clearInputs()
        /**
         * Both tokens are plain Strings, so any escaping needed before they go into the URL is up
         * to the implementation.
         */
        fun buildPayUrl(tokenCard: String, token: String): String
        fun hideLoading()
        fun showLoading()
        fun showSubscriptionOptions()
        fun showNativePurchases(nativePurchases: List<NativePurchase>)
    }

    interface PremiumView : PresenterContract.View2 {
        fun initTexts(texts: PremiumScreenFragmentTexts, listOfReview: List<ItemComment>)
        fun showPremiumIsActive(
            typeOfSubs: String, dateOfEndSubs: String,
            premiumActiveTitle: String, premiumActiveHeader: String,
            premiumActiveTypeSubscribePrefix: String,
            premiumActiveDateOfTheEnd: String
        )

        fun showPremiumIsInactive()
        fun onAdapterOfAdvantagesCreated(items: List<String>)
        /**
         * The return type is Unit?, like onViewDestroyed, so an implementation can end in a safe
         * call whose result may be null.
         */
        fun onPurchaseAdapterCreated(purchaseListPresenter: PurchaseListContract.PurchaseListPresenter): Unit?
        val adapter1: PurchaseListContract.PurchaseListView?
        val adapter2: PurchaseListContract.PurchaseListView?
        fun showRegistrationActivity()
        fun initYkassaPay(currencyChar: String, amount: Double)
        fun start3dsActivityForCheck(confirmUrl: String)
        fun showBrowserByUrl(url: String)
        fun showQiwiActivity(qiwiArgs: SendPayArgs, response: QiwiResponse)
        fun onShowDialogCancelPay(title: String, message: String)
        /**
         * The return type is Any, so callers get no typed result and must cast it or ignore it.
         */
        fun prepareShowQiwiActivity(type: String): Any
        fun showBtnSpecialOffer(vis: Boolean)
        fun showSpecialOfferPrice(specialOfferPrice: String, specialOfferPerMonthText: String)
        fun initNativePay()
        fun buyNative(orderId: String)
    }
}
