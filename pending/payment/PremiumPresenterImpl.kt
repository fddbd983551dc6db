/*
 * Drives a premium-subscription screen: it either shows the user's active premium or lists the
 * purchasable plans, and it starts payment through the channel in
 * appState.settings.typeOfPayForAndroid (native store, qiwi or yookassa). Plans come from
 * appState.settings.listOfPurchase, sorted by price; in native mode each plan is first matched to
 * a store product before going into the adapter. Selecting a plan sets selectedPurchase and
 * selectedTypeId, which every pay method reads to build SendPayArgs. The yookassa and native flows
 * keep the server's order response so that later confirm, check and finish calls can send the
 * order id and its sign. Each successful payment step ends in getUserData, which refreshes the
 * user and reruns loadPremiumState, so the screen switches to active once the server reports
 * premium.
 */
package payment

import com.bravadex.domain.data.args.CheckYookassaPayArgs
import com.bravadex.domain.data.args.SendPayArgs
import com.bravadex.domain.data.enums.TypeOfPurchase
import com.bravadex.domain.data.server.EnumTypeOfPay
import com.bravadex.domain.data.server.NativeResponse
import com.bravadex.domain.data.server.Purchase
import com.bravadex.domain.data.server.YookassaResponse
import com.bravadex.domain.model.NativePurchase

import java.util.Comparator

import kotlin.comparisons.compareValues

import presentation.BasePresenter
import purchases.PurchaseAdapterContract

/**
 * Acts as both the screen presenter and the purchase adapter listener, so it receives
 * onPurchaseSelected and onPurchasesChanged from the list it fills.
 */
class PremiumPresenterImpl :
    BasePresenter<PremiumContract.View>(),
    PremiumContract.Presenter,
    PurchaseAdapterContract.Listener {
    /**
     * Each use case is built on first use; its execute result is passed to observe or subscribe,
     * which run the given callbacks.
     */
    private val localizationUseCase: LocalizationUseCase by lazy {
        LocalizationUseCase()
    }
    private val getUserDataUseCase: GetUserDataUseCase by lazy {
        GetUserDataUseCase()
    }
    private val qiwiPayUseCase: QiwiPayUseCase by lazy {
        QiwiPayUseCase()
    }
    private val sendPayUseCase: SendPayUseCase by lazy {
        SendPayUseCase()
    }
    private val purchaseUseCase: PurchaseUseCase by lazy {
        PurchaseUseCase()
    }
    private val nativePayUseCase: NativePayUseCase by lazy {
        NativePayUseCase()
    }
    private val checkNativePayUseCase: CheckNativePayUseCase by lazy {
        CheckNativePayUseCase()
    }
    private val acknowledgeNativePayUseCase: AcknowledgeNativePayUseCase by lazy {
        AcknowledgeNativePayUseCase()
    }
    private val yookassaUseCase: YookassaUseCase by lazy {
        YookassaUseCase()
    }
    private val confirmYookassaPayUseCase: ConfirmYookassaPayUseCase by lazy {
        ConfirmYookassaPayUseCase()
    }
    private val finishYookassaPayUseCase: FinishYookassaPayUseCase by lazy {
        FinishYookassaPayUseCase()
    }
    private val checkYookassaPayUseCase: CheckYookassaPayUseCase by lazy {
        CheckYookassaPayUseCase()
    }
    /**
     * Set by createYookassaPay and repeatYookassaPay; while it is null, yookassaPayArgs sends null
     * order fields and checkYookassaPay goes straight to finishYookassaPay.
     */
    var yookassaResponse: YookassaResponse? = null
    /**
     * Holds the order id and sign for the native flow; nativePayArgs copies them into every native
     * request.
     */
    var nativeResponse: NativeResponse? = null
    override var purchaseAdapter: PurchaseAdapterContract.Adapter? = null
    /**
     * Kept so that fillAdapter can rebuild the native list later without loading the store
     * products again.
     */
    var nativePurchases: List<NativePurchase>? = null
    var selectedPurchase: Purchase? = null
    /**
     * Stays empty until onPurchaseSelected runs; only that method assigns it.
     */
    override var selectedTypeId: String = ""
        private set
    /**
     * Sent as the token argument of the yookassa create, repeat, confirm and finish requests.
     */
    override var paymentToken: String = ""

    /**
     * Clears the adapter, then refills it. Outside native mode it adds every configured plan once
     * localization has loaded. In native mode it refills only if store products are already known,
     * through onNativePurchasesLoaded, which writes to purchaseAdapter (the same adapter that
     * updatePurchaseList passes in).
     */
    fun fillAdapter(adapter: PurchaseAdapterContract.Adapter) {
        adapter.items.clear()
        if (appState.settings.typeOfPayForAndroid != EnumTypeOfPay.native) {
            observe(localizationUseCase.execute(), {
                adapter.items.addAll(appState.settings.listOfPurchase.sortedWith(PriceComparator()))
            })
        } else {
            val purchases = nativePurchases
            if (purchases != null) {
                onNativePurchasesLoaded(purchases)
            }
        }
    }

    /**
     * Does nothing until the view has set purchaseAdapter.
     */
    fun updatePurchaseList() {
        val adapter = purchaseAdapter
        if (adapter != null) {
            fillAdapter(adapter)
        }
    }

    fun loadPremiumState() {
        // A non-logged-in user who has the premium flag still sees the purchase screen.
        if (appState.user.loggedIn && appState.user.isPremium) {
            showActivePremium()
        } else {
            view?.showPremiumIsInactive()
            // Adapters are created only once, on the first load
            if (view?.adapter1 == null && view?.adapter2 == null) {
                view?.onPurchaseAdapterCreated(this)
                observe(localizationUseCase.execute(), { updatePurchaseList() })
            }
        }
    }

    /**
     * Sends the stored order id and sign; after success, getUserData reloads the premium state.
     * The loading indicator is cleared on both outcomes.
     */
    override fun confirmYookassaPay() {
        view?.setLoading(true)
        subscribe(
            confirmYookassaPayUseCase.execute(yookassaPayArgs()),
            {
                view?.setLoading(false)
                getUserData()
            },
            { view?.setLoading(false) }
        )
    }

    override fun confirmNativePay(payJson: String) {
        view?.setLoading(true)
        subscribe(
            checkNativePayUseCase.execute(nativePayArgs().copy(payJson = payJson)),
            {
                view?.setLoading(false)
                getUserData()
            },
            { view?.setLoading(false) }
        )
    }

    override fun onNativePurchasesLoaded(listOfPurchase: List<NativePurchase>) {
        nativePurchases = listOfPurchase
        // filter builds a new list but holds the same Purchase objects, so the nativePurchase
        // assignment below also changes the entries in appState settings; special offers are left
        // out.
        val purchases = appState.settings.listOfPurchase.filter {
            it.typeId != TypeOfPurchase.SPECIAL_OFFER.id
        }
        observe(localizationUseCase.execute(), {
            purchases.forEach { purchase ->
                purchase.nativePurchase = listOfPurchase.firstOrNull { it.productId == purchase.typeId }
            }
            // Adds to the existing items; the list is emptied only by fillAdapter, which clears
            // before it calls this method.
            purchaseAdapter?.items?.addAll(purchases.sortedWith(PriceComparator()))
        })
    }

    fun showActivePremium() {
        val premiumType = appState.user.premiumType
        val premiumEnd = appState.user.premiumEnd
        // premiumEnd is given in seconds
        val premiumEndMillis = (premiumEnd?.toLong() ?: 0L) * 1000
        observe(localizationUseCase.execute(), {
            view?.showPremiumIsActive(premiumType, premiumEndMillis)
        })
    }

    /**
     * Shows no loading indicator, and failures are ignored; success refreshes the user data.
     */
    override fun acknowledgeNativePay(payJson: String) {
        subscribe(
            acknowledgeNativePayUseCase.execute(nativePayArgs().copy(payJson = payJson)),
            { getUserData() },
            { }
        )
    }

    override fun reloadPremiumState() {
        loadPremiumState()
    }

    override fun sendPay(data: SendPayArgs) {
        view?.setLoading(true)
        subscribe(
            sendPayUseCase.execute(data),
            {
                view?.setLoading(false)
                getUserData()
            },
            { view?.setLoading(false) }
        )
    }

    /**
     * Before createYookassaPay has succeeded, orderId and orderIdSign are null.
     */
    fun yookassaPayArgs(): SendPayArgs {
        return SendPayArgs(
            EnumTypeOfPay.yookassa,
            selectedTypeId,
            paymentToken,
            yookassaResponse?.orderId,
            yookassaResponse?.orderIdSign
        )
    }

    override fun onTermsOfUseClick() {
        openTermsOfUse()
    }

    /**
     * With currencyChar "$", price "5" gives "$ 5".
     */
    override fun formatPrice(price: String): String {
        return appState.settings.currencyChar + " " + price
    }

    override fun startNativePay() {
        // Covers both "nothing selected" and "no matching store product": native pay is set up
        // again and nothing is charged.
        if (selectedPurchase?.nativePurchase == null) {
            view?.initNativePay()
            reloadNativePurchases()
            return
        }
        // Cleared first so that nativePayArgs for the new order does not carry ids from an earlier
        // one.
        nativeResponse = null
        view?.setLoading(true)
        subscribe(
            nativePayUseCase.execute(nativePayArgs()),
            { response ->
                view?.setLoading(false)
                nativeResponse = response
            },
            { view?.setLoading(false) }
        )
    }

    override fun getPurchaseTypeIds(): List<String> {
        return appState.settings.listOfPurchase.map { it.typeId }
    }

    /**
     * The response is not used; the only effect here is turning off the loading indicator.
     */
    override fun startQiwiPay() {
        view?.setLoading(true)
        subscribe(
            qiwiPayUseCase.execute(SendPayArgs(EnumTypeOfPay.qiwi, selectedTypeId)),
            { view?.setLoading(false) },
            { view?.setLoading(false) }
        )
    }

    // Describes the selected purchase as a JSON string for the server
    fun nativePayArgs(): SendPayArgs {
        val orderId = nativeResponse?.orderId
        val orderIdSign = nativeResponse?.orderIdSign
        val payJson = "{\"typeId\" : \"${selectedPurchase?.typeId}" +
            "\", \"price\" : \"${selectedPurchase?.price}" +
            "\", \"priceOfMonth\" : \"${selectedPurchase?.priceOfMonth}" +
            "\", \"priceWithCurrencyChar\" : \"${selectedPurchase?.priceWithCurrencyChar}" +
            "\", \"typeText\" : \"${selectedPurchase?.typeText}" +
            "\", \"hint\" : \"${selectedPurchase?.hint}" +
            "\", \"isSelected\" : \"${selectedPurchase?.isSelected}" +
            "\", \"currency\" : \"${selectedPurchase?.currency}" +
            "\", \"priceWithoutCurrency\" : \"${selectedPurchase?.priceWithoutCurrency}" +
            "\", \"name\" : \"${selectedPurchase?.nativePurchase?.name}" +
            "\", \"title\" : \"${selectedPurchase?.nativePurchase?.title}" +
            "\", \"productId\" : \"${selectedPurchase?.nativePurchase?.productId}" +
            "\", \"description\" : \"${selectedPurchase?.nativePurchase?.description}" +
            "\", \"productType\" : \"${selectedPurchase?.nativePurchase?.productType}" +
            "\", \"formattedPrice\" : \"${selectedPurchase?.nativePurchase?.formattedPrice}" +
            "\", \"priceCurrencyCode\" : \"${selectedPurchase?.nativePurchase?.priceCurrencyCode}" +
            "\", \"priceAmountMicros\" : \"${selectedPurchase?.nativePurchase?.priceAmountMicros}" +
            "\", \"billingPeriod\" : \"${selectedPurchase?.nativePurchase?.billingPeriod}" +
            "\", \"billingCycleCount\" : \"${selectedPurchase?.nativePurchase?.billingCycleCount}" +
            "\", \"recurrenceMode\" : \"${selectedPurchase?.nativePurchase?.recurrenceMode}" +
            "\", \"offerId\" : \"${selectedPurchase?.nativePurchase?.offerId}" +
            "\", \"offerTags\" : \"${selectedPurchase?.nativePurchase?.offerTags}" +
            "\", \"basePlanId\" : \"${selectedPurchase?.nativePurchase?.basePlanId}" +
            "\", \"amount\" : \"${selectedPurchase?.priceWithoutCurrency}" +
            "\", \"currency\" : \"${selectedPurchase?.currency}\"  }"
        return SendPayArgs(EnumTypeOfPay.native, selectedTypeId, payJson, orderId, orderIdSign)
    }

    fun openTermsOfUse() {
        view?.showBrowserByUrl(appState.links.premiumTermsOfUseLink)
    }

    /**
     * The id of the nested payment object decides which way to go: with an id, a successful check
     * refreshes the user and a failed check finishes the payment; without one, the payment is
     * finished at once.
     */
    override fun checkYookassaPay() {
        val id = yookassaResponse?.yookassaResponse?.id
        if (id != null) {
            subscribe(
                checkYookassaPayUseCase.execute(CheckYookassaPayArgs(id)),
                { getUserData() },
                { finishYookassaPay() }
            )
        } else {
            finishYookassaPay()
        }
    }

    override fun onPayClick() {
        // Users who are not logged in are sent to registration whatever the pay type is.
        if (!appState.user.loggedIn) {
            view?.showRegistrationActivity()
        } else {
            when (appState.settings.typeOfPayForAndroid) {
                EnumTypeOfPay.native -> startNativePay()
                EnumTypeOfPay.qiwi -> view?.prepareShowQiwiActivity(selectedTypeId)
                EnumTypeOfPay.yookassa -> {
                    val purchase = selectedPurchase
                    if (purchase != null) {
                        // The currency is fixed as "RUB", and price must parse as a number, for
                        // example "299" gives 299.0.
                        view?.initYkassaPay("RUB", purchase.price.toDouble())
                    }
                }
            }
        }
    }

    /**
     * Only waits for localization and then turns off loading; the store products themselves arrive
     * through onNativePurchasesLoaded.
     */
    fun reloadNativePurchases() {
        observe(localizationUseCase.execute(), { view?.setLoading(false) })
    }

    override fun onPurchaseSelected(purchase: Purchase, position: Int) {
        // The global selection and both adapters use the same position, so the two lists stay in
        // sync; adapters with no items are skipped.
        appState.selectPurchase(position)
        selectedPurchase = purchase
        selectedTypeId = purchase.typeId
        if (!view?.adapter1?.items.isNullOrEmpty()) {
            view?.adapter1?.selectItem(position)
        }
        if (!view?.adapter2?.items.isNullOrEmpty()) {
            view?.adapter2?.selectItem(position)
        }
    }

    override fun onPurchasesChanged() {
        updatePurchaseList()
    }

    /**
     * Shared end point of the payment flows; on success it reruns loadPremiumState, which shows
     * either the active or the purchase state.
     */
    override fun getUserData() {
        view?.setLoading(true)
        subscribe(
            getUserDataUseCase.execute(),
            {
                view?.setLoading(false)
                loadPremiumState()
            },
            { view?.setLoading(false) }
        )
    }

    /**
     * Reuses yookassaPayArgs, so the previous order id and sign are sent, and the reply replaces
     * yookassaResponse.
     */
    override fun repeatYookassaPay() {
        view?.setLoading(true)
        subscribe(
            yookassaUseCase.execute(yookassaPayArgs()),
            { response ->
                view?.setLoading(false)
                yookassaResponse = response
            },
            { view?.setLoading(false) }
        )
    }

    override fun onCreate() {
        loadPremiumState()
        // User changes reload the premium state, and payment changes rebuild the plan list.
        listen(appEvents.userUpdates().observe(), { loadPremiumState() })
        listen(appEvents.payUpdates().observe(), { updatePurchaseList() })
        // Native pay is set up at creation time; onPayClick starts it later.
        if (appState.settings.typeOfPayForAndroid == EnumTypeOfPay.native) {
            view?.initNativePay()
        }
    }

    override fun onResume() {
        resumePresenter()
    }

    override fun formatPricePerMonth(price: String, perMonth: String): String {
        return appState.settings.currencyChar + " " + price + " " + perMonth
    }

    fun resumePresenter() {
        // Calls the BasePresenter onResume, not this class's override, which avoids recursing back
        // into resumePresenter.
        super.onResume()
        // Unlike loadPremiumState, this check does not require loggedIn.
        if (appState.user.isPremium) {
            showActivePremium()
        }
    }

    /**
     * Sends the stored order fields; failures are ignored and success refreshes the user data.
     */
    override fun finishYookassaPay() {
        subscribe(
            finishYookassaPayUseCase.execute(yookassaPayArgs()),
            { getUserData() },
            { }
        )
    }

    // prices holds comma separated values, the second one carries the native currency after a space
    fun updateSpecialOfferPrice(prices: String, period: String) {
        // If either argument is empty, nothing is shown.
        if (prices.isNotEmpty() && period.isNotEmpty()) {
            val parts = prices.split(',')
            val currency = when (appState.settings.typeOfPayForAndroid) {
                // Native example: prices "499,4.99 USD" splits into ["499", "4.99 USD"], the
                // currency becomes " USD", and priceText becomes "499 USD".
                EnumTypeOfPay.native -> " " + if (parts.size > 1) {
                    parts[1].split(" ")[1]
                } else if (parts.size == 1) {
                    parts[0].split(" ")[1]
                } else {
                    ""
                }
                else -> " " + appState.settings.currencyChar
            }
            var priceText = ""
            if (parts.size > 1) {
                priceText = parts[0] + currency
            } else if (parts.size == 1) {
                // A single value is shown as given, with the currency text it already contains.
                priceText = parts[0]
            }
            if (appState.settings.typeOfPayForAndroid != EnumTypeOfPay.native) {
                priceText = priceText + " " + appState.settings.currencyChar
            }
            // The period is shown as a suffix, for example "month" becomes " / month".
            view?.showSpecialOfferPrice(priceText, " / $period")
        }
    }

    /**
     * Starts a new order without order id or sign; the reply is stored for the confirm, check and
     * finish calls.
     */
    override fun createYookassaPay() {
        view?.setLoading(true)
        subscribe(
            yookassaUseCase.execute(SendPayArgs(EnumTypeOfPay.yookassa, selectedTypeId, paymentToken)),
            { response ->
                view?.setLoading(false)
                yookassaResponse = response
            },
            { view?.setLoading(false) }
        )
    }
}

// Orders purchases by their price without currency, ascending
class PriceComparator : Comparator<Purchase> {
    /**
     * Compares numerically, so "9.99" sorts before "19.99", unlike string order. A value that is
     * not a number throws NumberFormatException; equal prices return 0, and sortedWith keeps their
     * original order.
     */
    override fun compare(o1: Purchase, o2: Purchase): Int {
        return compareValues(
            o1.priceWithoutCurrency.toFloat(),
            o2.priceWithoutCurrency.toFloat()
        )
    }
}
