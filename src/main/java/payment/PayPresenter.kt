/*
 * Drives a special-offer purchase dialog over several payment back ends, chosen by
 * prefs.premium.typeOfPayForAndroid. Each action builds a SendPayArgs with the fixed offerKey,
 * runs a use case through subscribeSingle and hands the result to a PayResultHandler (or an
 * ActionDispatcher) whose index names the step, which reports it to the nullable view. Three
 * fields hold state between calls: payJson, set by showPaymentMessage and sent as the payment
 * type; yookassaResponse; and nativeResponse. The two responses carry orderId and orderIdSign into
 * later confirm and check requests. So a create call (refreshPremiumUi, checkPaymentStatus or
 * dismissPayDialog) has to succeed before the matching check or confirm call can send real order
 * ids.
 */
package payment

import com.bravadex.domain.data.args.CheckYookassaPayArgs
import com.bravadex.domain.data.args.SendPayArgs
import com.bravadex.domain.data.enums.TypeOfPurchase
import com.bravadex.domain.data.server.EnumTypeOfPay
import com.bravadex.domain.data.server.NativeResponse
import com.bravadex.domain.data.server.Purchase
import com.bravadex.domain.data.server.YookassaResponse
import app.payment.ui.PayContract
import app.payment.ui.PayResultHandler
import com.bravadex.app.base.ui.ActionDispatcher
import presentation.BasePresenter

/**
 * Every view call is null-safe, so a result that arrives after the view is detached is dropped
 * without effect.
 */
class PayPresenter : BasePresenter<PayContract.PayDialogView>(), PayContract.PayView {

    /**
     * Each use case is taken from the component's server calls only on first access, so creating
     * the presenter does not touch the component.
     */
    private val qiwiPayUseCase by lazy {
        rxProvider.serverInfo.sendQiwiPayment()
    }
    private val sendPayUseCase by lazy {
        rxProvider.serverInfo.sendPaymentByPaypal()
    }
    private val checkPayUseCase by lazy {
        rxProvider.serverInfo.sendPaymentByBank()
    }
    private val nativePayUseCase by lazy {
        rxProvider.serverInfo.sendNativePayment()
    }
    private val payWithJsonUseCase by lazy {
        rxProvider.serverInfo.sendPaymentByCrypto()
    }
    private val payJsonUseCase by lazy {
        rxProvider.serverInfo.sendPaymentByMobile()
    }
    private val yookassaPayUseCase by lazy {
        rxProvider.serverInfo.sendYookassaPayment()
    }
    private val yookassaCheckUseCase by lazy {
        rxProvider.serverInfo.sendPaymentByInvoice()
    }
    private val yookassaFallbackUseCase by lazy {
        rxProvider.serverInfo.sendPaymentByCard()
    }
    private val yookassaStatusUseCase by lazy {
        rxProvider.serverInfo.checkYookassaPayment()
    }
    private val purchasesUseCase by lazy {
        rxProvider.serverInfo.fetchUser()
    }
    /**
     * The first stored purchase whose typeId equals SPECIAL_OFFER.id. It is computed once on first
     * read, so later changes to prefs.premium.listOfPurchase are not seen. It is null when there
     * is no such entry.
     */
    private val specialOfferPurchase: Purchase? by lazy {
        prefs.premium.listOfPurchase
            .firstOrNull { it.typeId == TypeOfPurchase.SPECIAL_OFFER.id }
    }

    private val configUseCase by lazy {
        rxProvider.translationsSource.getLanguageStrings()
    }

    /**
     * The last payload given to showPaymentMessage. paymentType returns it, so yookassa
     * requests send an empty string until that call has happened.
     */
    private var payJson = ""
    /**
     * Sent as the second argument of every SendPayArgs, and also returned by confirmationUrl.
     */
    val offerKey = "special_offer"
    val purchaseId get() = offerKey
    /**
     * Stays false until the config request in initPresenter succeeds or onCheckedChanged
     * changes it.
     */
    override var isPayButtonEnabled: Boolean = false
    /**
     * Stored by refreshPremiumUi and checkPaymentStatus. Its orderId and orderIdSign feed
     * buildYookassaPayArgs, and its nested id lets openSupportChat query the status.
     */
    var yookassaResponse: YookassaResponse? = null
    /**
     * Set when dismissPayDialog succeeds. Its order ids go into every native SendPayArgs.
     */
    var nativeResponse: NativeResponse? = null

    fun initPresenter() {
        // The button is enabled only in the success callback. The failure path leaves the flag
        // unchanged.
        subscribeSingleDefaults(
            configUseCase.observeItems(),
            {
                isPayButtonEnabled = true
            }
        )
    }

    override fun onCreate() {
        // With no special-offer purchase, ?.priceOfMonth is null, and toString() on null yields
        // the text "null", which is then shown on the button.
        val maxPrice = prefs.premium.listOfPurchase
            .firstOrNull { it.typeId == TypeOfPurchase.SPECIAL_OFFER.id }
            ?.priceOfMonth.toString()

        // The texts are shown only after the strings are loaded, while the native flow below
        // starts at once.
        subscribeSingleDefaults(configUseCase.observeItems(), ActionDispatcher(18, this, maxPrice))
        if (prefs.premium.typeOfPayForAndroid == EnumTypeOfPay.native) {
            view?.startPaymentFlow()
        }
    }

    override fun onResume() {
        super.onResume()
        val user = prefs.user
        // This is checked on every resume, so a user who has become premium since the last resume
        // closes the screen straight away.
        if (user.isPremium) {
            // Dismiss if premium is valid
            view?.onBackPressed()
        }
    }

    override fun showPaymentMessage(payload: String) {
        payJson = payload
    }

    fun loadPurchases() {
        // Loading is switched on here; the user callbacks switch it off.
        view?.setLoading(true)
        // обновить пользователя
        subscribeSingle(purchasesUseCase.get(), PayResultHandler(this, 15), PayResultHandler(this, 16))
    }

    /** Shows the payment error dialog with its texts from the language strings. */
    fun observeConfig() {
        subscribeSingle(configUseCase.observeItems(), PayResultHandler(this, 17))
    }

    override fun openPaymentMethodsList() {

        // The yookassa branch does nothing when specialOfferPurchase is null. Otherwise it starts
        // the view's payment with a fixed "RUB" currency and the offer price converted to Double.
        // The native branch requests a new native order through dismissPayDialog.
        when (prefs.premium.typeOfPayForAndroid) {
            EnumTypeOfPay.yookassa -> {
                specialOfferPurchase?.apply {
                    view?.initYkassaPay("RUB", price.toDouble())
                }
            }
            EnumTypeOfPay.qiwi -> {
                view?.showRetryDialog()
            }
            EnumTypeOfPay.native -> {
                dismissPayDialog()
            }
        }
    }

    // The typeId of each stored purchase, in stored order. The list is empty when there are none.
    override val paymentMethods: List<String>
        get() = prefs.premium.listOfPurchase.map {
            it.typeId
        }

    override fun onCheckedChanged(isEnabled: Boolean) {
        isPayButtonEnabled = isEnabled
    }

    /**
     * On success the same args object that was sent goes with the response to the Qiwi screen.
     */
    override fun showPaymentHistory() {
        val payModel = SendPayArgs(
            EnumTypeOfPay.qiwi,
            offerKey
        )
        view?.setLoading(true)
        subscribeSingle(qiwiPayUseCase.handle(payModel), ActionDispatcher(17, this, payModel), PayResultHandler(this, 11))
    }

    override fun refreshPremiumUi() {
        view?.setLoading(true)
        // Creates a yookassa payment with payJson as its type but without order ids. The response
        // is kept so that later checks can send its orderId and orderIdSign.
        subscribeSingle(
            yookassaPayUseCase.handle(
                SendPayArgs(
                    EnumTypeOfPay.yookassa,
                    offerKey,
                    paymentType
                )
            ),
            PayResultHandler(this, 0),
            PayResultHandler(this, 1)
        )
    }

    /** Cancels the yookassa order. */
    override fun onPaymentFailed() {
        subscribeSingle(yookassaFallbackUseCase.handle(buildYookassaPayArgs()), PayResultHandler(this, 4), PayResultHandler(this, 5))
    }

    /** Completes the yookassa order; the user is reloaded after it. */
    override fun onPaymentSucceeded() {
        view?.setLoading(true)
        subscribeSingle(yookassaCheckUseCase.handle(buildYookassaPayArgs()), PayResultHandler(this, 19), PayResultHandler(this, 20))
    }

    override fun startQiwiPayment(payUrl: SendPayArgs) {
        // Passes the caller's args straight to checkPayUseCase without adding stored order ids.
        subscribeSingle(checkPayUseCase.handle(payUrl), PayResultHandler(this, 12), PayResultHandler(this, 13))
    }

    /**
     * The payJson parameter shadows the field, so the argument is sent, not the stored payload.
     * The order ids come from nativeResponse and are null if no native order was created.
     */
    override fun showPromoMessage(payJson: String) {
        subscribeSingle(
            payJsonUseCase.handle(
                SendPayArgs(
                    EnumTypeOfPay.native,
                    offerKey,
                    payJson,
                    nativeResponse?.orderId,
                    nativeResponse?.orderIdSign
                )
            ),
            PayResultHandler(this, 9),
            PayResultHandler(this, 10)
        )
    }

    /**
     * Sends the same args as showPromoMessage but through payWithJsonUseCase. On success the user
     * is reloaded, which closes a premium user's screen.
     */
    override fun showYookassaError(payJson: String) {
        view?.setLoading(true)
        subscribeSingle(
            payWithJsonUseCase.handle(
                SendPayArgs(
                    EnumTypeOfPay.native,
                    offerKey,
                    payJson,
                    nativeResponse?.orderId,
                    nativeResponse?.orderIdSign
                )
            ),
            PayResultHandler(this, 23),
            PayResultHandler(this, 18)
        )
    }

    override fun dismissPayDialog() {
        // Copies nativeResponse with its first two constructor fields set to empty strings before
        // the new request is built. It stays null if there was no earlier response.
        nativeResponse = nativeResponse?.copy("", "")
        view?.setLoading(true)
        // Loading is cleared on both success and failure, and a successful response replaces the
        // stored one.
        subscribeSingle(nativePayUseCase.handle(buildNativePayArgs()), PayResultHandler(this, 14), PayResultHandler(this, 8))
    }

    override fun startPayment(orderRequest: SendPayArgs) {
        view?.setLoading(true)
        // On success the user is reloaded, and loadPurchases sets loading again.
        subscribeSingle(sendPayUseCase.handle(orderRequest), PayResultHandler(this, 21), PayResultHandler(this, 22))
    }

    /**
     * A signed-in user goes on to the payment; a guest is sent to registration.
     */
    override fun refreshUserState() {
        if (prefs.user.loggedIn) {
            view?.showPaymentSuccess()
        } else {
            view?.showRegistrationActivity()
        }
    }

    override fun checkPaymentStatus() {
        view?.setLoading(true)

        // check payment result
        subscribeSingle(yookassaPayUseCase.handle(buildYookassaPayArgs()), PayResultHandler(this, 6), PayResultHandler(this, 7))
    }

    override fun openSupportChat() {
        // Null until a yookassa payment response has been stored. In that case the order is
        // cancelled through onPaymentFailed instead.
        val purchaseId = yookassaResponse?.yookassaResponse?.id
        if (purchaseId != null) {
            subscribeSingle(
                yookassaStatusUseCase.handle(CheckYookassaPayArgs(purchaseId)),
                PayResultHandler(this, 2),
                PayResultHandler(this, 3)
            )
        } else {
            onPaymentFailed()
        }
    }

    /**
     * Native payment request; the selected purchase is sent as a JSON string.
     */
    private fun buildNativePayArgs(): SendPayArgs {
        val orderId = nativeResponse?.orderId
        val orderIdSign = nativeResponse?.orderIdSign
        // Each value is placed inside quotes through its toString(), so numbers and booleans
        // arrive as strings, and a missing purchase puts "null" in every field. The amount field
        // repeats priceWithoutCurrency.
        val purchaseJson = "{ \"typeId\" : \"${specialOfferPurchase?.typeId}\", " +
            "\"price\" : \"${specialOfferPurchase?.price}\", " +
            "\"priceOfMonth\" : \"${specialOfferPurchase?.priceOfMonth}\", " +
            "\"priceWithCurrencyChar\" : \"${specialOfferPurchase?.priceWithCurrencyChar}\", " +
            "\"typeText\" : \"${specialOfferPurchase?.typeText}\", " +
            "\"hint\" : \"${specialOfferPurchase?.hint}\", " +
            "\"isSelected\" : \"${specialOfferPurchase?.isSelected}\", " +
            "\"currency\" : \"${specialOfferPurchase?.currency}\", " +
            "\"priceWithoutCurrency\" : \"${specialOfferPurchase?.priceWithoutCurrency}\", " +
            "\"name\" : \"${specialOfferPurchase?.nativePurchase?.name}\", " +
            "\"title\" : \"${specialOfferPurchase?.nativePurchase?.title}\", " +
            "\"productId\" : \"${specialOfferPurchase?.nativePurchase?.productId}\", " +
            "\"description\" : \"${specialOfferPurchase?.nativePurchase?.description}\", " +
            "\"productType\" : \"${specialOfferPurchase?.nativePurchase?.productType}\", " +
            "\"formattedPrice\" : \"${specialOfferPurchase?.nativePurchase?.formattedPrice}\", " +
            "\"priceCurrencyCode\" : \"${specialOfferPurchase?.nativePurchase?.priceCurrencyCode}\", " +
            "\"priceAmountMicros\" : \"${specialOfferPurchase?.nativePurchase?.priceAmountMicros}\", " +
            "\"billingPeriod\" : \"${specialOfferPurchase?.nativePurchase?.billingPeriod}\", " +
            "\"billingCycleCount\" : \"${specialOfferPurchase?.nativePurchase?.billingCycleCount}\", " +
            "\"recurrenceMode\" : \"${specialOfferPurchase?.nativePurchase?.recurrenceMode}\", " +
            "\"offerId\" : \"${specialOfferPurchase?.nativePurchase?.offerId}\", " +
            "\"offerTags\" : \"${specialOfferPurchase?.nativePurchase?.offerTags}\", " +
            "\"basePlanId\" : \"${specialOfferPurchase?.nativePurchase?.basePlanId}\", " +
            "\"amount\" : \"${specialOfferPurchase?.priceWithoutCurrency}\", " +
            "\"currency\" : \"${specialOfferPurchase?.currency}\"  }"
        return SendPayArgs(
            EnumTypeOfPay.native,
            offerKey,
            purchaseJson,
            orderId,
            orderIdSign
        )
    }

    /**
     * Both order ids are null until yookassaResponse has been stored, and the payment type is the
     * current payJson.
     */
    private fun buildYookassaPayArgs(): SendPayArgs {
        return SendPayArgs(
            EnumTypeOfPay.yookassa,
            offerKey,
            paymentType,
            yookassaResponse?.orderId,
            yookassaResponse?.orderIdSign
        )
    }

    override val paymentType: String
        get() = payJson

    /**
     * Always the offerKey constant, the store product that buyNative looks for.
     */
    override val confirmationUrl: String
        get() = offerKey
}
