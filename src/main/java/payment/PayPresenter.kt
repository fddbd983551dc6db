/*
 * Drives a special-offer purchase dialog over several payment back ends, chosen by
 * prefs.premium.typeOfPayForAndroid. Each action builds a SendPayArgs with the fixed offerKey,
 * runs a use case through subscribeSingle and reports the result to the nullable view. Three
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
import presentation.BasePresenter

/**
 * Every view call is null-safe, so a result that arrives after the view is detached is dropped
 * without effect.
 */
class PayPresenter : BasePresenter<PayContract.PayDialogView>(), PayContract.PayView {

    /**
     * Each use case is taken from app().uiComponent only on first access, so creating the
     * presenter does not touch the component.
     */
    private val qiwiPayUseCase by lazy {
        app().uiComponent.qiwiPayUseCase()
    }
    private val sendPayUseCase by lazy {
        app().uiComponent.sendPayUseCase()
    }
    private val checkPayUseCase by lazy {
        app().uiComponent.checkPayUseCase()
    }
    private val nativePayUseCase by lazy {
        app().uiComponent.nativePayUseCase()
    }
    private val payWithJsonUseCase by lazy {
        app().uiComponent.payWithJsonUseCase()
    }
    private val payJsonUseCase by lazy {
        app().uiComponent.payJsonUseCase()
    }
    private val yookassaPayUseCase by lazy {
        app().uiComponent.yookassaPayUseCase()
    }
    private val yookassaCheckUseCase by lazy {
        app().uiComponent.yookassaCheckUseCase()
    }
    private val yookassaFallbackUseCase by lazy {
        app().uiComponent.yookassaFallbackUseCase()
    }
    private val yookassaStatusUseCase by lazy {
        app().uiComponent.yookassaStatusUseCase()
    }
    private val purchasesUseCase by lazy {
        app().uiComponent.getAllAvailablePurchasesUseCase()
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
        app().uiComponent.configUseCase()
    }

    /**
     * The last payload given to showPaymentMessage. getPaymentType returns it, so yookassa
     * requests send an empty string until that call has happened.
     */
    private var payJson = ""
    /**
     * Sent as the second argument of every SendPayArgs, and also returned by getConfirmationUrl.
     */
    private val offerKey = "special_offer"
    /**
     * Stays false until the config request in initPresenter succeeds or setPayButtonEnabled
     * changes it.
     */
    private var isPayButtonEnabled: Boolean = false
    /**
     * Stored by refreshPremiumUi and checkPaymentStatus. Its orderId and orderIdSign feed
     * buildYookassaPayArgs, and its nested id lets openSupportDialog query the status.
     */
    private var yookassaResponse: YookassaResponse? = null
    /**
     * Set when dismissPayDialog succeeds. Its order ids go into every native SendPayArgs.
     */
    private var nativeResponse: NativeResponse? = null

    fun initPresenter() {
        // The button is enabled only in the success callback. The failure path leaves the flag
        // unchanged.
        subscribeSingleDefaults(
            configUseCase.invoke(),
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

        // The button text is set only after the config request succeeds, while the native flow
        // below starts at once.
        subscribeSingleDefaults(
            configUseCase.invoke(),
            {
                view?.setTextSpecialPayButton(maxPrice)
            }
        )
        if (prefs.premium.typeOfPayForAndroid == EnumTypeOfPay.native) {
            view?.startPaymentFlow()
        }
    }

    /**
     * Returns Unit? to match the contract's signature. The shown body always returns Unit.
     */
    override fun onResume(): Unit? {
        super.onResume()
        val user = prefs.user
        // This is checked on every resume, so a user who has become premium since the last resume
        // closes the screen straight away.
        if (user.isPremium) {
            // Dismiss if premium is valid
            view?.onBackPressed()
        }
        return Unit
    }

    override fun showPaymentMessage(payload: String) {
        payJson = payload
    }

    private fun loadPurchases() {
        // Loading is switched on here, and neither callback below switches it off.
        view?.setLoading(true)
        // получить все покупки
        subscribeSingle(
            purchasesUseCase.invoke(),
            {
                view?.showPaymentPlans(it)
            },
            {
            }
        )
    }

    override fun startPaymentByType() {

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

    override fun getPaymentMethods(): List<String> {
        // Returns the typeId of each stored purchase, in stored order. The list is empty when
        // there are none.
        return prefs.premium.listOfPurchase.map {
            it.typeId
        }
    }

    override fun isPayButtonEnabled(): Boolean {
        return isPayButtonEnabled
    }

    override fun setPayButtonEnabled(isEnabled: Boolean) {
        isPayButtonEnabled = isEnabled
    }

    /**
     * On success the same args object that was sent, not the response, is handed to
     * showUrlPayment.
     */
    override fun showPaymentHistory() {
        val payModel = SendPayArgs(
            EnumTypeOfPay.qiwi,
            offerKey
        )
        view?.setLoading(true)
        subscribeSingle(
            qiwiPayUseCase.invoke(payModel),
            {
                view?.showUrlPayment(payModel)
            },
            {
                view?.showPaymentFailedMessage(EnumTypeOfPay.qiwi, 1111)
            }
        )
    }

    override fun refreshPremiumUi() {
        view?.setLoading(true)
        // Creates a yookassa payment with payJson as its type but without order ids. The response
        // is kept so that later checks can send its orderId and orderIdSign.
        subscribeSingle(
            yookassaPayUseCase.invoke(
                SendPayArgs(
                    EnumTypeOfPay.yookassa,
                    offerKey,
                    getPaymentType()
                )
            ),
            {
                yookassaResponse = it
                view?.setupSpecialPayButton()
            },
            {
                view?.showPaymentFailedMessage(EnumTypeOfPay.yookassa, 1111)
            }
        )
    }

    override fun dismissDialog() {
        // Only PAYED and PENDING change the view. Any other status returned on success leaves it
        // as it is.
        subscribeSingle(
            yookassaFallbackUseCase.invoke(buildYookassaPayArgs()),
            {
                if (it == PaymentStatusesOutputModel.PAYED) {
                    view?.updateStateSpecialOffer()
                } else if (it == PaymentStatusesOutputModel.PENDING) {
                    view?.setupSpecialPayButton(getConfirmationUrl())
                }
            },
            {
                view?.showPaymentFailedMessage(EnumTypeOfPay.yookassa, 1111)
            }
        )
    }

    override fun startQiwiPayment(payUrl: SendPayArgs) {
        // Passes the caller's args straight to checkPayUseCase without adding stored order ids.
        subscribeSingle(
            checkPayUseCase.invoke(payUrl),
            {
                view?.setupSpecialPayButton()
            },
            {
                view?.showPaymentFailedMessage(EnumTypeOfPay.yookassa, 1111)
            }
        )
    }

    /**
     * The payJson parameter shadows the field, so the argument is sent, not the stored payload.
     * The order ids come from nativeResponse and are null if no native order was created.
     */
    override fun refreshGooglePlayPremiumUi(payJson: String) {
        subscribeSingle(
            payJsonUseCase.invoke(
                SendPayArgs(
                    EnumTypeOfPay.native,
                    offerKey,
                    payJson,
                    nativeResponse?.orderId,
                    nativeResponse?.orderIdSign
                )
            ),
            {
                view?.updateStateSpecialOffer()
            },
            {
            }
        )
    }

    /**
     * Sends the same args as refreshGooglePlayPremiumUi but through payWithJsonUseCase. On success
     * it also closes the screen.
     */
    override fun updateStatePlan(payJson: String) {
        view?.setLoading(true)
        subscribeSingle(
            payWithJsonUseCase.invoke(
                SendPayArgs(
                    EnumTypeOfPay.native,
                    offerKey,
                    payJson,
                    nativeResponse?.orderId,
                    nativeResponse?.orderIdSign
                )
            ),
            {
                view?.updateStateSpecialOffer()
                view?.onBackPressed()
            },
            {
            }
        )
    }

    override fun dismissPayDialog() {
        // Copies nativeResponse with its first two constructor fields set to empty strings before
        // the new request is built. It stays null if there was no earlier response.
        nativeResponse = nativeResponse?.copy("", "")
        view?.setLoading(true)
        // Loading is cleared on both success and failure, and a successful response replaces the
        // stored one.
        subscribeSingle(
            nativePayUseCase.invoke(buildNativePayArgs()),
            {
                nativeResponse = it
                view?.setLoading(false)
            },
            {
                view?.setLoading(false)
            }
        )
    }

    override fun startPayment(orderRequest: SendPayArgs) {
        view?.setLoading(true)
        // On success the purchase list is reloaded, and loadPurchases sets loading again. Failures
        // are ignored.
        subscribeSingle(
            sendPayUseCase.invoke(orderRequest),
            {
                loadPurchases()
            },
            {
            }
        )
    }

    override fun checkYookassaPayment() {
        view?.setLoading(true)
        // check payment result
        subscribeSingle(
            yookassaCheckUseCase.invoke(buildYookassaPayArgs()),
            {
                // A status not listed here takes the empty else branch, so the view is not
                // updated.
                when (it) {
                    PaymentStatusesOutputModel.CANCELED -> {
                        view?.showPaymentFailedMessage(EnumTypeOfPay.yookassa, 5)
                    }
                    PaymentStatusesOutputModel.PENDING -> {
                        view?.setupSpecialPayButton(getConfirmationUrl())
                        view?.showSupportChatDialogToOpenChat()
                    }
                    PaymentStatusesOutputModel.FAILED -> {
                        view?.showPaymentFailedMessage()
                    }
                    PaymentStatusesOutputModel.PAYED -> {
                        view?.showPaymentSuccessful(EnumTypeOfPay.yookassa, 5)
                        // меняем вид кнопки оплаты
                        view?.updateStateSpecialOffer()
                    }
                    else -> {
                    }
                }
            },
            {
            }
        )
    }

    /**
     * Returns whatever the chosen view method returns, or null when the view is detached.
     */
    override fun completeRefreshUserActionStateWithYookassa(): Unit? {
        return if (prefs.user.loggedIn) {
            view?.continuePayment()
        } else {
            view?.showRegistrationActivity()
        }
    }

    override fun checkPaymentStatus() {
        view?.setLoading(true)

        // check payment result
        subscribeSingle(
            yookassaPayUseCase.invoke(buildYookassaPayArgs()),
            {
                yookassaResponse = it
                view?.setupSpecialPayButton()
            },
            {
                view?.showPaymentFailedMessage(EnumTypeOfPay.yookassa, 1111)
            }
        )
    }

    override fun openSupportDialog() {
        // Null until a yookassa payment response has been stored. In that case the fallback status
        // request in dismissDialog runs instead.
        val purchaseId = yookassaResponse?.yookassaResponse?.id
        if (purchaseId != null) {
            subscribeSingle(
                yookassaStatusUseCase.invoke(CheckYookassaPayArgs(purchaseId)),
                {
                },
                {
                }
            )
        } else {
            dismissDialog()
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
            getPaymentType(),
            yookassaResponse?.orderId,
            yookassaResponse?.orderIdSign
        )
    }

    override fun getPaymentType(): String {
        return payJson
    }

    /**
     * Always returns the offerKey constant, so both PENDING branches pass the same value to
     * setupSpecialPayButton.
     */
    override fun getConfirmationUrl(): String {
        return offerKey
    }
}
