/*
 * Declares the two sides of a payment dialog. PayDialogView lists what the presenter can ask the
 * screen to show or launch, such as success, retry, cancel and offer dialogs, and card, QIWI, 3-D
 * Secure and native purchase flows. PayView lists the state and user actions the presenter
 * exposes. Because PayView is typed to PayDialogView, the presenter always calls back into the
 * same kind of screen that drives it.
 */
package app.payment.ui

import com.bravadex.domain.data.args.SendPayArgs
import com.bravadex.domain.data.server.QiwiResponse
import com.bravadex.domain.model.textsOfUi.SpecialOfferActivityTexts
import presentation.PresenterContract

interface PayContract{
    interface PayDialogView : PresenterContract.View2{
        fun showPaymentSuccess()
        fun initYkassaPay(currencyChar: String, amount: Double)
        fun showQiwiActivity(qiwiArgs: SendPayArgs, response: QiwiResponse)
        fun prepareShowQiwiActivity(type: String)
        fun showRegistrationActivity()
        fun startPaymentFlow()
        fun onShowDialogCancelPay(title: String, message: String)

        /**
         * Called with the confirmation URL of a pending YooKassa payment, so the user can finish
         * the bank check.
         */
        fun start3dsActivityForCheck(confirmUrl: String)

        /**
         * Receives the orderId taken from a NativeResponse once the server has created the order.
         */
        fun buyNative(orderId: String)

        fun showSpecialOffer(texts: SpecialOfferActivityTexts)


        fun showRetryDialog()
    }

    interface PayView : PresenterContract.Presenter<PayDialogView> {
        val paymentType: String
        val confirmationUrl: String
        val paymentMethods: List<String>
        val isPayButtonEnabled: Boolean

        fun onPaymentSucceeded()
        fun onCheckedChanged(isChecked: Boolean)
        fun startPayment(sendPayArgs: SendPayArgs)
        fun startQiwiPayment(args: SendPayArgs)
        fun openSupportChat()
        fun onPaymentFailed()
        fun refreshPremiumUi()
        fun showPaymentHistory()
        fun showPromoMessage(title: String)
        fun openPaymentMethodsList()
        fun refreshUserState()
        fun showYookassaError(errorMessage: String)
        fun checkPaymentStatus()
        fun dismissPayDialog(): Unit?
        fun showPaymentMessage(message: String)
    }
}
