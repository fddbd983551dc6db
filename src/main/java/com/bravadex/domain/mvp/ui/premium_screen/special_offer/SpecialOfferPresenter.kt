/*
 * Runs the purchase screen for the special premium offer: it loads screen texts, starts a payment
 * through whichever provider the stored preferences name (Qiwi, native or YooKassa), and reports
 * each payment's outcome to the back end. Each provider follows the same order: a create use case
 * returns order ids, the view or the presenter then finishes the payment, and a complete or cancel
 * use case is sent with those ids. A successful complete reloads the user and closes the screen
 * once the user is premium. Every failure ends in the same error dialog, built from texts read
 * from the local database.
 */
package com.bravadex.domain.mvp.ui.premium_screen.special_offer

import com.bravadex.domain.data.args.CheckYookassaPayArgs
import com.bravadex.domain.data.args.SendPayArgs
import com.bravadex.domain.data.enums.TypeOfPurchase
import com.bravadex.domain.data.server.EnumTypeOfPay
import com.bravadex.domain.data.server.NativeResponse
import com.bravadex.domain.data.server.Purchase
import com.bravadex.domain.data.server.YookassaResponse
import com.bravadex.domain.model.YookassaPayStatus
import com.bravadex.domain.model.textsOfUi.SpecialOfferActivityTexts
import com.bravadex.domain.mvp.base.ui.BasePresenterImpl

class SpecialOfferPresenter: BasePresenterImpl<SpecialOfferMvp.View>(), SpecialOfferMvp.Presenter {
    /**
     * Order id and signature returned by the native create call. getNativeData reads them, so the
     * complete and cancel calls are tied to the order the create call opened.
     */
    private var nativeResponse: NativeResponse? = null
    /**
     * Last YooKassa create response. It supplies the order ids for getYookassaData and the payment
     * id that prepareToCheckYookassaPay polls.
     */
    private var yookassaResponse: YookassaResponse? = null
    /**
     * Set from outside the presenter through the interface. It is sent with both the YooKassa
     * create call and getYookassaData.
     */
    override var yookassaToken = ""
    override var isNativeReady = false
    override val premiumSelectedOfferId = "special_offer"
    private val createQiwiPayUseCase by lazy { useCases.createQiwiPay }
    private val completeQiwiPayUseCase by lazy { useCases.completeQiwiPay }
    private val cancelQiwiPayUseCase by lazy { useCases.cancelQiwiPay }
    private val createNativePayUseCase by lazy { useCases.createNativePay }
    private val completeNativePayUseCase by lazy { useCases.completeNativePay }
    private val cancelNativePayUseCase by lazy { useCases.cancelNativePay }
    private val createYookassaPayUseCase by lazy { useCases.createYookassaPay }
    private val completeYookassaPayUseCase by lazy { useCases.completeYookassaPay }
    private val cancelYookassaPayUseCase by lazy { useCases.cancelYookassaPay }
    private val checkYookassaPayUseCase by lazy { useCases.checkYookassaPay }
    private val getUserDataUseCase by lazy { useCases.getUser }
    /**
     * Lazy, so the offer is looked up once, on first use. Later changes to the stored purchase
     * list are not seen, and it stays null if no entry has the typeId "special_offer".
     */
    private val premiumSelectedOffer: Purchase? by lazy {
        preferences.purchasePremium.listOfPurchase.firstOrNull{ it.typeId == premiumSelectedOfferId }
    }
    private val db by lazy { dataRepository.db }

    /**
     * Args shared by the YooKassa complete, cancel and re-create calls. The order ids are null
     * until a create response has been stored.
     */
    private fun getYookassaData(): SendPayArgs {
        return SendPayArgs(
            EnumTypeOfPay.yookassa,
            premiumSelectedOfferId,
            yookassaToken,
            yookassaResponse?.orderId,
            yookassaResponse?.orderIdSign
        )
    }
    /**
     * Builds the data field as a hand-assembled JSON-shaped string from the selected offer. Every
     * value is written inside quotes, and a missing offer or field comes out as the text null. The
     * complete and cancel calls replace this field with the payment JSON through copy.
     */
    private fun getNativeData() = SendPayArgs(
        EnumTypeOfPay.native,
        premiumSelectedOfferId,
        orderId = nativeResponse?.orderId,
        orderIdSign = nativeResponse?.orderIdSign,
        data =
        "{" +
            " \"typeId\" : \"${premiumSelectedOffer?.typeId}\"," +
            " \"price\" : \"${premiumSelectedOffer?.price}\"," +
            " \"priceOfMonth\" : \"${premiumSelectedOffer?.priceOfMonth}\"," +
            " \"priceWithCurrencyChar\" : \"${premiumSelectedOffer?.priceWithCurrencyChar}\"," +
            " \"typeText\" : \"${premiumSelectedOffer?.typeText}\"," +
            " \"hint\" : \"${premiumSelectedOffer?.hint}\"," +
            " \"isSelected\" : \"${premiumSelectedOffer?.isSelected}\"," +
            " \"currency\" : \"${premiumSelectedOffer?.currency}\"," +
            " \"priceWithoutCurrency\" : \"${premiumSelectedOffer?.priceWithoutCurrency}\"," +

            " \"name\" : \"${premiumSelectedOffer?.nativePurchase?.name}\"," +
            " \"title\" : \"${premiumSelectedOffer?.nativePurchase?.title}\"," +
            " \"productId\" : \"${premiumSelectedOffer?.nativePurchase?.productId}\"," +
            " \"description\" : \"${premiumSelectedOffer?.nativePurchase?.description}\"," +
            " \"productType\" : \"${premiumSelectedOffer?.nativePurchase?.productType}\"," +
            " \"formattedPrice\" : \"${premiumSelectedOffer?.nativePurchase?.formattedPrice}\"," +
            " \"priceCurrencyCode\" : \"${premiumSelectedOffer?.nativePurchase?.priceCurrencyCode}\"," +
            " \"priceAmountMicros\" : \"${premiumSelectedOffer?.nativePurchase?.priceAmountMicros}\"," +
            " \"billingPeriod\" : \"${premiumSelectedOffer?.nativePurchase?.billingPeriod}\"," +
            " \"billingCycleCount\" : \"${premiumSelectedOffer?.nativePurchase?.billingCycleCount}\"," +
            " \"recurrenceMode\" : \"${premiumSelectedOffer?.nativePurchase?.recurrenceMode}\"," +
            " \"offerId\" : \"${premiumSelectedOffer?.nativePurchase?.offerId}\"," +
            " \"offerTags\" : \"${premiumSelectedOffer?.nativePurchase?.offerTags}\"," +
            " \"basePlanId\" : \"${premiumSelectedOffer?.nativePurchase?.basePlanId}\"," +

            " \"amount\" : \"${premiumSelectedOffer?.priceWithoutCurrency}\"," +
            " \"currency\" : \"${premiumSelectedOffer?.currency}\"" +
        "  }"
    )

    /**
     * Reads the monthly price before the text load starts, then fills the screen from the first
     * loaded record. A key that is absent from that record becomes an empty string.
     */
    override fun onCreate() {
        sendAmplitudeSpecialOfferScreenIsOpened()
        // If no purchase matches, the ?. chain gives null and toString turns it into the text
        // "null". That text then appears in the price label.
        val pricePerMonth = preferences.purchasePremium.listOfPurchase
            .firstOrNull { it.typeId == TypeOfPurchase.SPECIAL_OFFER.id }?.priceOfMonth.toString()
        // The advantage list is built from the same map as the four fixed advantage fields. It can
        // therefore hold more or fewer entries than those four.
        this.subscribeUi(db.loadData, {
            val res = it[0].contentsAndError
            view?.initTexts(SpecialOfferActivityTexts(
                res["premium_special_title"] ?: "",
                res["premium_special_header"] ?: "",
                res["premium_special_advantages.1"] ?: "",
                res["premium_special_advantages.2"] ?: "",
                res["premium_special_advantages.3"] ?: "",
                res["premium_special_advantages.4"] ?: "",
                res["premium_special_btn_buy"] ?: "",
                res["premium_special_buy_hint"] ?: "",
                res["premium_alert_error_title"] ?: "",
                res["premium_alert_error_text"] ?: "",
                "$pricePerMonth ${preferences.purchasePremium.currencyChar}",
                "/ ${res["premium_special_time_mark"] ?: ""}",
                getSpecialAdvantagesList(res)
            ))
        })

        // The native pay flow is prepared as soon as the screen opens, so it is in place before
        // the buy click reaches checkPaymentType.
        if (preferences.purchasePremium.typeOfPayForAndroid == EnumTypeOfPay.native) {
            view?.initAndShowNativePay()
        }
    }

    /**
     * Builds a new list on every read, holding the typeId of each stored purchase in stored order.
     */
    override val listOfPurchase: List<String> get() {
        val result = mutableListOf<String>()
        preferences.purchasePremium.listOfPurchase.forEach {
            result.add(it.typeId)
        }
        return result
    }

    override fun onBuyClick() {
        sendAmplitudeButtonBuyClicked()
        checkPaymentType()
    }

    /**
     * Qiwi and YooKassa first go through the view, which calls back into this presenter. Native
     * goes straight to the create request. Any other pay type does nothing.
     */
    private fun checkPaymentType() {
        when(preferences.purchasePremium.typeOfPayForAndroid) {
            EnumTypeOfPay.qiwi -> {
                view?.prepareShowQiwiActivity()
            }
            EnumTypeOfPay.native -> {
                sendDataAboutCreateNativePay()
            }

            // The amount is the selected offer's price converted to a double, sent in RUB. Nothing
            // happens when no offer was found.
            EnumTypeOfPay.yookassa -> {
                premiumSelectedOffer?.let {
                    view?.initYkassaPay("RUB", it.price.toDouble())
                }
            }

            else -> {

            }
        }
    }

    /**
     * Final step of each successful complete call. It refreshes the stored user from the server.
     */
    private fun getUserData() {
        view?.setLoading(true)
        this.subscribeUi(getUserDataUseCase.perform(), {
            // Marks the user as logged in and copies the premium fields from the response. Fields
            // not listed keep their stored values.
            preferences.user = preferences.user.copy(
                loggedIn = true,
                email = it.user.email,
                isPremium = it.user.isPremium,
                premiumEnd = it.user.premiumEnd,
                premiumType = it.user.premiumType
            )
            view?.setLoading(false)
            // The screen closes only when the server reports premium. Otherwise it stays open with
            // loading turned off.
            if (it.user.isPremium) {
                view?.onBackPressed()
            }
        }, {
            view?.setLoading(false)
        })
    }

    /**
     * Collects advantages from key .1 upward and stops at the first key that is missing or empty.
     * Example: with .1, .2 and .3 set and .4 absent, it returns three items. With .1 set, .2
     * missing and .3 set, it returns one.
     */
    private fun getSpecialAdvantagesList(res: Map<String, String>): MutableList<String> {
        val result = mutableListOf<String>()
        var i = 1
        var advantage = res["premium_special_advantages.$i"] ?: ""
        // i is raised before the add, so the next lookup reads the following key.
        while (advantage.isNotEmpty()) {
            i++
            result.add(advantage)
            advantage = res["premium_special_advantages.$i"] ?: ""
        }

        return result
    }

    /**
     * The same args object goes to the Qiwi activity, so the activity works on the request that
     * created the order.
     */
    override fun sendDataAboutCreateQiwiPay() {
        val data = SendPayArgs(typeOfPay = EnumTypeOfPay.qiwi, premiumOffer = premiumSelectedOfferId)
        view?.setLoading(true)
        this.subscribeUi(createQiwiPayUseCase.perform(data), {
            view?.setLoading(false)
            // A response without a link cannot be paid. The order is cancelled at once using the
            // ids from this response.
            if (it.qiwiLink.isNullOrEmpty())
                sendDataAboutQiwiCancel(SendPayArgs(typeOfPay = EnumTypeOfPay.qiwi, premiumOffer = premiumSelectedOfferId, orderId = it.orderId, orderIdSign = it.orderIdSign))
            else
                view?.showQiwiActivity(data, it)
        }, {
            view?.setLoading(false)
            showDialogCancelPay()
        })
    }

    /**
     * Clears any earlier order ids before the new request. If no response exists yet,
     * nativeResponse stays null.
     */
    override fun sendDataAboutCreateNativePay() {
        // The buy step in the view starts only after the new order ids are stored.
        nativeResponse = nativeResponse?.copy(orderId = "", orderIdSign = "")
        view?.setLoading(true)
        this.subscribeUi(createNativePayUseCase.perform(getNativeData()), {
            nativeResponse = it
            view?.setLoading(false)
            println("sendDataAboutCreateNativePay Success $it")
            view?.buyNative()
        }, {
            println("sendDataAboutCreateNativePay Error $it")
            view?.setLoading(false)
            showDialogCancelPay()
        })
    }

    /**
     * Sends only the token, because no order exists yet. The response is kept so that later steps
     * can reuse its ids.
     */
    override fun sendDataAboutCreateYookassaPay() {
        view?.setLoading(true)
        this.subscribeUi(createYookassaPayUseCase.perform(
            SendPayArgs(EnumTypeOfPay.yookassa, premiumSelectedOfferId, yookassaToken)
        ), {
            view?.setLoading(false)
            yookassaResponse = it
            start3DSecure(it)
        }, {
            view?.setLoading(false)
            showDialogCancelPay()
        })
    }

    /**
     * Routes on the payment status. Pending with a URL opens the 3-D Secure page, and pending
     * without one cancels. Canceled cancels, succeeded completes, and any other status does
     * nothing.
     */
    private fun start3DSecure(response: YookassaResponse) {
        when (response.yookassaResponse.status) {
            YookassaPayStatus.pending -> {
                // Payment still has to be confirmed on the 3-D Secure page
                if (response.yookassaResponse.confirmation_url != null) {
                    view?.start3dsActivityForCheck(response.yookassaResponse.confirmation_url)
                } else {
                    sendDataAboutYookassaCancel()
                }
            }

            YookassaPayStatus.canceled -> {
                sendDataAboutYookassaCancel()
            }
            YookassaPayStatus.succeeded -> {
                sendDataAboutCompleteYookassaPay()
            }
            else -> {}
        }
    }

    /**
     * Called after the 3-D Secure page. If no payment id was stored, the order is cancelled
     * instead of checked.
     */
    override fun prepareToCheckYookassaPay() {
        val nn_yookassaId = yookassaResponse?.yookassaResponse?.id
        if (nn_yookassaId != null) checkYookassaPay(nn_yookassaId)
        else sendDataAboutYookassaCancel()
    }

    /**
     * Only a succeeded status leads to complete. Every other status, and any request error,
     * cancels the order.
     */
    private fun checkYookassaPay(yookassaId: String) {
        this.subscribeUi(checkYookassaPayUseCase.perform(CheckYookassaPayArgs(yookassaId)), {
            if (it.status == YookassaPayStatus.succeeded) {
                sendDataAboutCompleteYookassaPay()
            } else {
                sendDataAboutYookassaCancel()
            }
        }, {
            sendDataAboutYookassaCancel()
        })
    }

    /**
     * Sends a new create request that carries the current token and order ids. It stores the
     * response and then cancels using the ids in that response.
     */
    override fun initYookassaCancel() {
        sendAmplitudePayIsError(EnumTypeOfPay.yookassa.toString())
        view?.setLoading(true)
        this.subscribeUi(createYookassaPayUseCase.perform(getYookassaData()), {
            yookassaResponse = it
            view?.setLoading(false)
            sendDataAboutYookassaCancel()
        }, {
            view?.setLoading(false)
            showDialogCancelPay()
        })
    }

    /**
     * Loads the error title and text on each call. Either one is empty if its key is missing.
     */
    private fun showDialogCancelPay() {
        this.subscribeUi(db.loadData, {
            val res = it[0].contentsAndError
            view?.onShowDialogCancelPay(
                res["premium_alert_error_title"] ?: "",
                res["premium_alert_error_text"] ?: ""
            )
        })
    }

    /**
     * Success and error both end in the error dialog, since the payment did not go through in
     * either case.
     */
    override fun sendDataAboutQiwiCancel(data: SendPayArgs) {
        sendAmplitudePayIsCanceled(EnumTypeOfPay.qiwi.toString())
        this.subscribeUi(cancelQiwiPayUseCase.perform(data), {
            view?.setLoading(false)
            showDialogCancelPay()
        }, {
            view?.setLoading(false)
            showDialogCancelPay()
        })
    }

    /**
     * The order ids come from the native create response, while the data field becomes the payment
     * JSON passed in by the caller.
     */
    override fun sendDataAboutNativeCancel(payJson: String) {
        sendAmplitudePayIsCanceled(EnumTypeOfPay.native.toString())
        this.subscribeUi(cancelNativePayUseCase.perform(getNativeData().copy(data = payJson)), {
            view?.setLoading(false)
            showDialogCancelPay()
        }, {
            view?.setLoading(false)
            showDialogCancelPay()
        })
    }

    /**
     * Uses whatever YooKassa ids are stored at the moment of the call. They are null if no create
     * response arrived.
     */
    override fun sendDataAboutYookassaCancel() {
        sendAmplitudePayIsCanceled(EnumTypeOfPay.yookassa.toString())
        this.subscribeUi(cancelYookassaPayUseCase.perform(getYookassaData()), {
            view?.setLoading(false)
            showDialogCancelPay()
        }, {
            view?.setLoading(false)
            showDialogCancelPay()
        })
    }

    /**
     * The dialog appears only when the complete request itself fails. On success, getUserData
     * turns loading off.
     */
    override fun sendDataAboutCompleteQiwiPay(data: SendPayArgs) {
        sendAmplitudePayIsCompleted(EnumTypeOfPay.qiwi.toString())
        view?.setLoading(true)
        this.subscribeUi(completeQiwiPayUseCase.perform(data), {
            getUserData()
        }, {
            view?.setLoading(false)
            showDialogCancelPay()
        })
    }

    /**
     * Same flow as the Qiwi complete call, except the native order ids are paired with the payment
     * JSON from the caller.
     */
    override fun sendDataAboutCompleteNativePay(payJson: String) {
        sendAmplitudePayIsCompleted(EnumTypeOfPay.native.toString())
        view?.setLoading(true)
        this.subscribeUi(completeNativePayUseCase.perform(getNativeData().copy(data = payJson)), {
            getUserData()
        }, {
            view?.setLoading(false)
            showDialogCancelPay()
        })
    }

    /**
     * Runs after a succeeded status, whether that status came straight from the create response or
     * from the later check.
     */
    override fun sendDataAboutCompleteYookassaPay() {
        sendAmplitudePayIsCompleted(EnumTypeOfPay.yookassa.toString())
        view?.setLoading(true)
        this.subscribeUi(completeYookassaPayUseCase.perform(getYookassaData()), {
            getUserData()
        }, {
            view?.setLoading(false)
            showDialogCancelPay()
        })
    }

    /**
     * Returns the result of the view call, which is null when no view is attached. Users who are
     * not logged in are sent to registration rather than to buying.
     */
    override fun checkForUserPremiumForOpenSpecialOffer(): Unit? {
        return if (preferences.user.loggedIn.not()) {
            view?.showRegistrationActivity()
        } else {
            view?.onBtnBuyClicked()
        }
    }

    override fun onButtonBuyIsClicked() {
        sendAmplitudeSpecialOfferButtonBuyClicked()
    }

    private fun sendAmplitudePremiumScreenIsOpened() {
    }

    private fun sendAmplitudeSpecialOfferButtonBuyClicked() {
    }

    private fun sendAmplitudeSpecialOfferScreenIsOpened() {
    }

    private fun sendAmplitudeButtonBuyClicked() {
    }

    private fun sendAmplitudeButtonTermsOfUseIsClicked() {
    }

    override fun sendAmplitudePayIsError(typePay: String) {
    }

    private fun sendAmplitudePayIsCompleted(typePay: String) {
    }

    private fun sendAmplitudePayIsCanceled(typePay: String) {
    }
}
