/*
 * Presenter of the premium tab (PremiumScreenFragment). A signed-in premium user gets the
 * active-premium panel; everyone else gets the plans of prefs.premium (store-priced through
 * showNativePurchases when the pay type is native), the reviews and the advantages. A buy goes to
 * registration for a guest, else to the pay type the server set: native (Play Billing), qiwi or
 * yookassa. Each way creates an order on the server and then completes it (and reloads the user)
 * or cancels it; every result comes back through PremiumPaymentCallback, whose action id names
 * the step.
 */
package payment

import PridaTix.PurchaseListLambda
import app.purchase.list.PurchaseListContract
import com.bravadex.domain.data.args.CheckYookassaPayArgs
import com.bravadex.domain.data.args.SendPayArgs
import com.bravadex.domain.data.enums.TypeOfPurchase
import com.bravadex.domain.data.server.EnumTypeOfPay
import com.bravadex.domain.data.server.NativeResponse
import com.bravadex.domain.data.server.Purchase
import com.bravadex.domain.data.server.YookassaResponse
import com.bravadex.domain.model.NativePurchase
import com.bravadex.domain.util.compileIdByTypeForPurchaseHint
import com.bravadex.domain.util.compileIdByTypeForPurchasePerMonth
import com.bravadex.domain.util.compileIdByTypeForPurchaseTitle
import com.bravadex.domain.util.formatDate
import presentation.BasePresenter
import java.util.TimeZone

class PaymentPresenter : BasePresenter<PremiumContract.PremiumView>(), PremiumContract.PremiumPresenter,
    PurchaseListContract.PurchaseListPresenter {

    val dataRepository = lazy { rxProvider.translationsSource.getLanguageStrings() }
    private val getUserUseCase by lazy { rxProvider.serverInfo.fetchUser() }
    private val createQiwiPayUseCase by lazy { rxProvider.serverInfo.sendQiwiPayment() }
    private val completeQiwiPayUseCase by lazy { rxProvider.serverInfo.sendPaymentByPaypal() }
    /** Cancels a Qiwi order that came back without a checkout link. */
    val checkoutUseCase = lazy { rxProvider.serverInfo.sendPaymentByBank() }
    private val createNativePayUseCase by lazy { rxProvider.serverInfo.sendNativePayment() }
    private val completeNativePayUseCase by lazy { rxProvider.serverInfo.sendPaymentByCrypto() }
    private val cancelNativePayUseCase by lazy { rxProvider.serverInfo.sendPaymentByMobile() }
    private val createYookassaPayUseCase by lazy { rxProvider.serverInfo.sendYookassaPayment() }
    private val completeYookassaPayUseCase by lazy { rxProvider.serverInfo.sendPaymentByInvoice() }
    private val cancelYookassaPayUseCase by lazy { rxProvider.serverInfo.sendPaymentByCard() }
    private val checkYookassaPayUseCase by lazy { rxProvider.serverInfo.checkYookassaPayment() }

    override var itemsHolder: PurchaseListContract.PurchaseListView? = null

    /** Type id of the chosen plan, sent as premium_offer; empty until a plan is chosen. */
    var selectedPurchase = ""
    private var selectedOffer: Purchase? = null
    var nativeResponse: NativeResponse? = null
    var yookassaResponse: YookassaResponse? = null
    /** Kept so the plan list can be rebuilt without asking the store again. */
    private var nativePurchases: List<NativePurchase>? = null

    /** The YooKassa payment token, sent as the data of the yookassa requests. */
    override var paymentEmail = ""

    override val paymentPhone: String get() = selectedPurchase

    /** Order ids are null until a create call has stored yookassaResponse. */
    private fun yookassaArgs() = SendPayArgs(
        EnumTypeOfPay.yookassa, selectedPurchase, paymentEmail,
        yookassaResponse?.orderId, yookassaResponse?.orderIdSign
    )

    /** The chosen plan as JSON text, every value quoted; a missing plan gives "null" values. */
    private fun nativeArgs() = SendPayArgs(
        EnumTypeOfPay.native, selectedPurchase,
        "{\"typeId\" : \"${selectedOffer?.typeId}\", \"price\" : \"${selectedOffer?.price}\", " +
            "\"priceOfMonth\" : \"${selectedOffer?.priceOfMonth}\", \"productId\" : \"${selectedOffer?.nativePurchase?.productId}\", " +
            "\"formattedPrice\" : \"${selectedOffer?.nativePurchase?.formattedPrice}\", " +
            "\"priceCurrencyCode\" : \"${selectedOffer?.nativePurchase?.priceCurrencyCode}\", " +
            "\"priceAmountMicros\" : \"${selectedOffer?.nativePurchase?.priceAmountMicros}\", " +
            "\"billingPeriod\" : \"${selectedOffer?.nativePurchase?.billingPeriod}\", " +
            "\"basePlanId\" : \"${selectedOffer?.nativePurchase?.basePlanId}\", " +
            "\"amount\" : \"${selectedOffer?.priceWithoutCurrency}\", \"currency\" : \"${selectedOffer?.currency}\" }",
        nativeResponse?.orderId, nativeResponse?.orderIdSign
    )

    override fun onCreate() {
        checkPremiumStatus()
        // New language strings redraw the texts; a user change redraws the whole tab.
        subscribeObservableDefaults(rxProvider.scheduler.observeUpdates(), PremiumPaymentCallback(this, 9))
        subscribeObservableDefaults(rxProvider.stateStream.states, PremiumPaymentCallback(this, 18))
        if (prefs.premium.typeOfPayForAndroid == EnumTypeOfPay.native) {
            view?.initNativePay()
        }
    }

    /** A payment may have finished while the tab was away, so active premium is shown again. */
    override fun onResume() {
        super.onResume()
        if (prefs.user.isPremium) showActivePremium()
    }

    /** The active panel for a signed-in premium user, else the plans (adapters made once). */
    fun checkPremiumStatus() {
        if (prefs.user.loggedIn && prefs.user.isPremium) {
            showActivePremium()
        } else {
            view?.showPremiumIsInactive()
            if (view?.adapter1 == null && view?.adapter2 == null) {
                view?.onPurchaseAdapterCreated(this)
                initViews()
            }
        }
    }

    override fun hideLoading() = checkPremiumStatus()

    /** Texts, reviews, advantages and both plan lists, from the stored language strings. */
    override fun initViews() {
        subscribeSingle(dataRepository.value.observeItems(), PremiumPaymentCallback(this, 4))
    }

    fun showPaymentError() {
        subscribeSingle(dataRepository.value.observeItems(), PremiumPaymentCallback(this, 19))
    }

    /** Items are cleared first; in native mode the list stays empty until the store answered. */
    fun fillAdapter(adapter: PurchaseListContract.PurchaseListView) {
        adapter.items.clear()
        if (prefs.premium.typeOfPayForAndroid != EnumTypeOfPay.native) {
            showDefaultPurchase(adapter)
        } else {
            nativePurchases?.let { showNativePurchases(it) }
        }
    }

    /**
     * The server's plans without the special offer, each with the currency char and its texts,
     * e.g. "₽ 166 / month"; the first plan is chosen.
     */
    private fun showDefaultPurchase(adapter: PurchaseListContract.PurchaseListView) {
        subscribeSingle(dataRepository.value.observeItems(), { lang ->
            val res = lang[0].contentsAndError
            val premium = prefs.premium
            premium.listOfPurchase.filter { it.typeId != TypeOfPurchase.SPECIAL_OFFER.id }.forEachIndexed { index, purchase ->
                if (index == 0) purchase.isSelected = true
                val perMonth = res[compileIdByTypeForPurchasePerMonth(purchase.typeId)] ?: ""
                adapter.items.add(
                    purchase.copy(
                        priceOfMonth = "${premium.currencyChar} ${purchase.priceOfMonth}" + if (perMonth.isNotEmpty()) " $perMonth" else "",
                        priceWithCurrencyChar = "${premium.currencyChar} ${purchase.price}",
                        typeText = res[compileIdByTypeForPurchaseTitle(purchase.typeId)] ?: "",
                        hint = res[compileIdByTypeForPurchaseHint(purchase.typeId)] ?: ""
                    )
                )
            }
            adapter.items.firstOrNull()?.let {
                selectedPurchase = it.typeId
                selectedOffer = it
            }
            showSpecialOffer(
                premium.listOfPurchase.find { it.typeId == TypeOfPurchase.SPECIAL_OFFER.id }?.priceOfMonth ?: "",
                res["premium_special_time_mark"] ?: ""
            )
            adapter.notifyDataSetChanged()
        })
    }

    /** The store's products, paired with the server's plans and texts, fill both lists. */
    override fun showNativePurchases(nativePurchases: List<NativePurchase>) {
        this.nativePurchases = nativePurchases
        subscribeSingle(
            dataRepository.value.observeItems(),
            PurchaseListLambda(nativePurchases, 13, this, ArrayList(prefs.premium.listOfPurchase))
        )
    }

    /**
     * Nothing is shown unless both parts are given. Native prices carry their currency after a
     * space ("149,00 RUB" gives "149 RUB"); others get the currency char appended ("99 ₽").
     */
    fun showSpecialOffer(specialOfferPrice: String, specialOfferPerMonthText: String) {
        if (specialOfferPrice.isEmpty() || specialOfferPerMonthText.isEmpty()) return
        val parts = specialOfferPrice.split(',')
        val native = prefs.premium.typeOfPayForAndroid == EnumTypeOfPay.native
        val currency = if (native) " " + parts.last().split(" ")[1] else " " + prefs.premium.currencyChar
        var price = if (parts.size > 1) parts[0] + currency else parts[0]
        if (!native) price = "$price ${prefs.premium.currencyChar}"
        view?.showSpecialOfferPrice(price, " / $specialOfferPerMonthText")
    }

    /** Both lists mirror the same position; a list with no items is skipped. */
    override fun onPurchaseClick(item: Purchase, position: Int) {
        selectedOffer = item
        selectedPurchase = item.typeId
        if (!view?.adapter1?.items.isNullOrEmpty()) view?.adapter1?.selectItem(position)
        if (!view?.adapter2?.items.isNullOrEmpty()) view?.adapter2?.selectItem(position)
    }

    override fun onRefresh() {
        itemsHolder?.notifyDataSetChanged()
    }

    fun getProductIds(): List<String> = prefs.premium.listOfPurchase.map { it.typeId }

    fun showTermsOfUse() {
        view?.showBrowserByUrl(prefs.allLinks.premiumTermsOfUseLink)
    }

    /** A guest is sent to registration and no payment starts. */
    fun onBuyClicked() {
        if (!prefs.user.loggedIn) {
            view?.showRegistrationActivity()
            return
        }
        when (prefs.premium.typeOfPayForAndroid) {
            // The currency sent is always RUB; without a chosen plan nothing happens.
            EnumTypeOfPay.yookassa -> selectedOffer?.let { view?.initYkassaPay("RUB", it.price.toDouble()) }
            EnumTypeOfPay.native -> onPayClicked()
            EnumTypeOfPay.qiwi -> view?.prepareShowQiwiActivity(selectedPurchase)
        }
    }

    /** Reloads the user; the callback copies the premium fields and redraws the tab. */
    override fun getUserData() {
        view?.setLoading(true)
        subscribeSingle(getUserUseCase.get(), PremiumPaymentCallback(this, 22), PremiumPaymentCallback(this, 23))
    }

    override fun onRestoreClicked() = getUserData()

    /** Creates the Qiwi order; its link opens the Qiwi screen. */
    override fun onViewDestroyed(): Unit? {
        view?.setLoading(true)
        subscribeSingle(
            createQiwiPayUseCase.handle(SendPayArgs(EnumTypeOfPay.qiwi, selectedPurchase)),
            PremiumPaymentCallback(this, 14), PremiumPaymentCallback(this, 15)
        )
        return Unit
    }

    override fun startQiwiPay(qiwiArgs: SendPayArgs) {
        view?.setLoading(true)
        subscribeSingle(completeQiwiPayUseCase.handle(qiwiArgs), PremiumPaymentCallback(this, 16), PremiumPaymentCallback(this, 17))
    }

    /** Creates the store order; its id goes into the billing flow. The old order is dropped first. */
    override fun onPayClicked() {
        nativeResponse = null
        view?.setLoading(true)
        subscribeSingle(createNativePayUseCase.handle(nativeArgs()), PremiumPaymentCallback(this, 24), PremiumPaymentCallback(this, 25))
    }

    /** The store reported the purchase: the order is completed with the store's purchase JSON. */
    override fun showEmailError(textError: String) {
        view?.setLoading(true)
        subscribeSingle(
            completeNativePayUseCase.handle(nativeArgs().copy(data = textError)),
            PremiumPaymentCallback(this, 26), PremiumPaymentCallback(this, 27)
        )
    }

    /** The store reported a failure or a cancel: the order is cancelled. */
    override fun showPhoneError(textError: String) {
        subscribeSingle(
            cancelNativePayUseCase.handle(nativeArgs().copy(data = textError)),
            PremiumPaymentCallback(this, 5), PremiumPaymentCallback(this, 6)
        )
    }

    /** Creates the YooKassa order; a pending one opens its 3-D Secure page. */
    override fun onCloseClicked() {
        view?.setLoading(true)
        subscribeSingle(
            createYookassaPayUseCase.handle(SendPayArgs(EnumTypeOfPay.yookassa, selectedPurchase, paymentEmail)),
            PremiumPaymentCallback(this, 7), PremiumPaymentCallback(this, 8)
        )
    }

    /** Creates an order only so that a cancel can be sent for it. */
    override fun retryClicked() {
        view?.setLoading(true)
        subscribeSingle(createYookassaPayUseCase.handle(yookassaArgs()), PremiumPaymentCallback(this, 0), PremiumPaymentCallback(this, 3))
    }

    /** Back from the 3-D Secure page: the payment is checked, or cancelled when there is no id. */
    override fun showLoading() {
        val id = yookassaResponse?.yookassaResponse?.id
        if (id != null) {
            subscribeSingle(
                checkYookassaPayUseCase.handle(CheckYookassaPayArgs(id)),
                PremiumPaymentCallback(this, 12), PremiumPaymentCallback(this, 13)
            )
        } else {
            showSubscriptionOptions()
        }
    }

    /** Cancels the YooKassa order. */
    override fun showSubscriptionOptions() {
        subscribeSingle(cancelYookassaPayUseCase.handle(yookassaArgs()), PremiumPaymentCallback(this, 1), PremiumPaymentCallback(this, 2))
    }

    /** Completes the YooKassa order; loading stays on until the user is reloaded. */
    fun onPaymentSucceeded() {
        view?.setLoading(true)
        subscribeSingle(completeYookassaPayUseCase.handle(yookassaArgs()), PremiumPaymentCallback(this, 10), PremiumPaymentCallback(this, 11))
    }

    override fun clearInputs() {
        paymentEmail = ""
    }

    override fun showPromoMessage(title: String) {
    }

    override fun formatPrice(s: String): String = "${prefs.premium.currencyChar} $s"

    override fun buildPayUrl(tokenCard: String, token: String): String = "${prefs.premium.currencyChar} $tokenCard $token"

    /**
     * premium_end is in seconds; with no premium type the free-subscription label is shown.
     */
    private fun showActivePremium() {
        val premiumType = prefs.user.premiumType
        val premiumEnd = (prefs.user.premiumEnd?.toLong() ?: 0L) * 1000
        subscribeSingle(dataRepository.value.observeItems(), { lang ->
            val res = lang[0].contentsAndError
            view?.showPremiumIsActive(
                if (premiumType != null) res["premium_active_type_subs.$premiumType"] ?: "" else res["account_free_subscription_type"] ?: "",
                " ${formatDate(premiumEnd, "dd.MM.yyyy", TimeZone.getDefault())}",
                res["premium_active_title"] ?: "",
                res["premium_active_header"] ?: "",
                res["premium_active_type_sub_text"] ?: "",
                res["premium_active_time_expire"] ?: ""
            )
        })
    }
}
