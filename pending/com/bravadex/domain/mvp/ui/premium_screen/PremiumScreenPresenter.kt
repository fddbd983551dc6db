/*
 * Drives the premium subscription screen: it shows either the user's active premium details or a
 * list of purchasable offers, and it runs the payment flows for the qiwi, native and yookassa
 * providers. Texts for every view come from the first entry of db.loadData, whose contentsAndError
 * map is looked up by fixed or numbered keys. The offer list is built from
 * preferences.purchasePremium into one or two view adapters, and the first offer becomes the
 * current selection until onItemClick changes it. Each payment follows create, then complete or
 * cancel. The create response's orderId and orderIdSign are kept in fields and resent by the later
 * calls, so a provider's create must succeed before its complete or cancel carries an order. A
 * successful completion ends in getUserData, which refreshes the stored user and re-renders the
 * screen through checkForUserPremiumForBuyButton.
 */
package com.bravadex.domain.mvp.ui.premium_screen

import com.bravadex.domain.component.LanguageListeners
import com.bravadex.domain.component.UserListeners
import com.bravadex.domain.data.args.CheckYookassaPayArgs
import com.bravadex.domain.data.args.SendPayArgs
import com.bravadex.domain.data.enums.TypeOfPurchase
import com.bravadex.domain.data.server.EnumTypeOfPay
import com.bravadex.domain.data.server.NativeResponse
import com.bravadex.domain.data.server.Purchase
import com.bravadex.domain.data.server.YookassaResponse
import com.bravadex.domain.model.ItemComment
import com.bravadex.domain.model.NativePurchase
import com.bravadex.domain.model.YookassaPayStatus
import com.bravadex.domain.model.textsOfUi.PremiumScreenFragmentTexts
import com.bravadex.domain.mvp.adapter.PremiumPurchaseAdapterMvp
import com.bravadex.domain.mvp.base.ui.BasePresenterImpl
import com.bravadex.domain.util.compileIdByTypeForPurchaseHint
import com.bravadex.domain.util.compileIdByTypeForPurchasePerMonth
import com.bravadex.domain.util.compileIdByTypeForPurchaseTitle
import com.bravadex.domain.util.formatDate
import com.bravadex.domain.util.toIntOrZero

import java.util.TimeZone

class PremiumScreenPresenter : BasePresenterImpl<PremiumScreenMvp.View>(), PremiumScreenMvp.Presenter,
    PremiumPurchaseAdapterMvp.Presenter {
    /**
     * Adapter handed in from outside; onAdapterCreated rebuilds it, and onShowNativePurchase
     * writes store products into it and skips its work when it is null.
     */
    override var adapter: PremiumPurchaseAdapterMvp.Adapter? = null

    private val db by lazy { dataRepository.db }
    private val getUserUseCase by lazy { useCases.getUser }

    /**
     * Each provider has create, complete and cancel use cases, and yookassa also has a status
     * check. All are lazy, so useCases is read only when a payment step first runs.
     */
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

    /**
     * Offer id sent as typeOfPurchase in every SendPayArgs. It stays empty until onItemClick runs
     * or an adapter fill picks its first item.
     */
    private var premiumSelectedOfferId = ""
    /**
     * Source of the price fields in the native JSON and of the yookassa amount. While it is null,
     * checkPaymentType does nothing for yookassa.
     */
    private var premiumSelectedOffer: Purchase? = null
    /**
     * Native create response. It is cleared before each create request, so after a failed create
     * the later native calls send null order ids.
     */
    private var nativeResponse: NativeResponse? = null
    /**
     * Last yookassa create response. getYookassaData reads its order id and sign, and
     * prepareToCheckYookassaPay reads its nested payment id.
     */
    private var yookassaResponse: YookassaResponse? = null
    /**
     * Store products from the last onShowNativePurchase call, kept so onRecreateAdapter can
     * rebuild the native list without a new product list.
     */
    private var listOfNativePurchase: List<NativePurchase>? = null

    /**
     * Token supplied from outside and sent as payJson in the yookassa create and in every call
     * built by getYookassaData.
     */
    override var yookassaToken = ""

    /**
     * Builds yookassa args from current state. orderId and orderIdSign are null until a yookassa
     * create has succeeded.
     */
    private fun getYookassaData(): SendPayArgs{
        return SendPayArgs(
            typeOfPayment = EnumTypeOfPay.yookassa,
            typeOfPurchase = premiumSelectedOfferId,
            payJson = yookassaToken,
            orderId = yookassaResponse?.orderId,
            orderIdSign = yookassaResponse?.orderIdSign
        )
    }

    /**
     * Builds a JSON-shaped text by joining fragments with single spaces. Every value is wrapped in
     * quotes, including booleans and numbers, so for a typeId of month the text starts with
     * {"typeId" : "month", "price" : ... . Kotlin string templates print a missing offer or native
     * product as the word null inside the quotes.
     */
    private fun getNativeData(): SendPayArgs{
        return SendPayArgs(
            typeOfPayment = EnumTypeOfPay.native,
            typeOfPurchase = premiumSelectedOfferId,
            payJson = arrayOf("{\"typeId\" : \"${premiumSelectedOffer?.typeId}\",",
                    "\"price\" : \"${premiumSelectedOffer?.price}\",",
                    "\"priceOfMonth\" : \"${premiumSelectedOffer?.priceOfMonth}\",",
                    "\"priceWithCurrencyChar\" : \"${premiumSelectedOffer?.priceWithCurrencyChar}\",",
                    "\"typeText\" : \"${premiumSelectedOffer?.typeText}\",",
                    "\"hint\" : \"${premiumSelectedOffer?.hint}\",",
                    "\"isSelected\" : \"${premiumSelectedOffer?.isSelected}\",",
                    "\"currency\" : \"${premiumSelectedOffer?.currency}\",",
                    "\"priceWithoutCurrency\" : \"${premiumSelectedOffer?.priceWithoutCurrency}\",",
                    "\"name\" : \"${premiumSelectedOffer?.nativePurchase?.name}\",",
                    "\"title\" : \"${premiumSelectedOffer?.nativePurchase?.title}\",",
                    "\"productId\" : \"${premiumSelectedOffer?.nativePurchase?.productId}\",",
                    "\"description\" : \"${premiumSelectedOffer?.nativePurchase?.description}\",",
                    "\"productType\" : \"${premiumSelectedOffer?.nativePurchase?.productType}\",",
                    "\"formattedPrice\" : \"${premiumSelectedOffer?.nativePurchase?.formattedPrice}\",",
                    "\"priceCurrencyCode\" : \"${premiumSelectedOffer?.nativePurchase?.priceCurrencyCode}\",",
                    "\"priceAmountMicros\" : \"${premiumSelectedOffer?.nativePurchase?.priceAmountMicros}\",",
                    "\"billingPeriod\" : \"${premiumSelectedOffer?.nativePurchase?.billingPeriod}\",",
                    "\"billingCycleCount\" : \"${premiumSelectedOffer?.nativePurchase?.billingCycleCount}\",",
                    "\"recurrenceMode\" : \"${premiumSelectedOffer?.nativePurchase?.recurrenceMode}\",",
                    "\"offerId\" : \"${premiumSelectedOffer?.nativePurchase?.offerId}\",",
                    "\"offerTags\" : \"${premiumSelectedOffer?.nativePurchase?.offerTags}\",",
                    "\"basePlanId\" : \"${premiumSelectedOffer?.nativePurchase?.basePlanId}\",",
                    "\"amount\" : \"${premiumSelectedOffer?.priceWithoutCurrency}\",",
                    "\"currency\" : \"${premiumSelectedOffer?.currency}\"",
                    " }").joinToString(" "),
            orderId = nativeResponse?.orderId,
            orderIdSign = nativeResponse?.orderIdSign
        )
    }

    /**
     * Runs the premium check once, then keeps the screen in sync with language and user events.
     */
    override fun onCreate() {
        checkForUserPremiumForBuyButton()

        // A language change reloads all texts, and getTextsFromDb also rebuilds both adapters with
        // the new wording.
        subscribeUi(languageListeners.subscribe(), {
            if (it is LanguageListeners.Events.Update) getTextsFromDb()
        })

        subscribeUi(userListeners.subscribe(), {
            if (it is UserListeners.Events.Update) {
                refreshUser()
            }
        })

        // The view sets up native payments only when the configured Android pay type is native.
        if (preferences.purchasePremium.typeOfPayForAndroid == EnumTypeOfPay.native){
            view?.initNativePay()
        }
    }

    /**
     * Re-renders the active-premium block on every resume, so a premium status gained elsewhere
     * shows once the screen is visible again.
     */
    override fun onResume() {
        super.onResume()
        sendAmplitudePremiumScreenIsOpened()

        if (preferences.user.isPremium) {
            prepareToShowDataAboutActivatedPremium()
        }
    }

    /**
     * Logged-in premium users get the active-premium block. Everyone else gets the offer form.
     */
    private fun checkForUserPremiumForBuyButton() {
        if (preferences.user.loggedIn && preferences.user.isPremium) {
            //authorise and premium active
            prepareToShowDataAboutActivatedPremium()
        } else {
            //not authorised or no premium
            view?.showPremiumIsInactive()
            // Adapters are created and texts loaded only while both view adapters are null, so
            // repeated calls from refreshUser or getUserData do not recreate them.
            if (view?.adapter1 == null && view?.adapter2 == null) {
                view?.onPurchaseAdapterCreated(this)
                getTextsFromDb()
            }
        }
    }

    override fun refreshUser(){
        checkForUserPremiumForBuyButton()
    }

    /**
     * Loads the localized texts and fills the screen. The special offer price is the currency
     * char, a space, then the special_offer priceOfMonth: a char of ₽ and 99 give "₽ 99", shown as
     * "₽ 99 / " plus the time mark. Without a special offer it is the char followed by a space.
     */
    private fun getTextsFromDb() {
        subscribeUi(db.loadData, { lang ->
            val res = lang[0].contentsAndError

            // The special offer button is only ever hidden here and is never shown.
            if (!preferences.showSpecialOffer){
                view?.showBtnSpecialOffer(false)
            }

            val specialOfferPrice = "${preferences.purchasePremium.currencyChar} ${
                preferences.purchasePremium.listOfPurchase.find {
                    it.typeId == "special_offer"
                }?.priceOfMonth ?: ""
            }"

            view?.onAdapterOfAdvantagesCreated(getListOfAdvantages(res))

            //update adapter
            view?.adapter1?.let { onRecreateAdapter(it) }
            // Both adapters are rebuilt so their offer titles and hints pick up the newly loaded
            // language.
            view?.adapter2?.let { onRecreateAdapter(it) }

            //update texts
            view?.initTexts(
                PremiumScreenFragmentTexts(
                    mainTitle = res["premium_main_title"] ?: "",
                    titleSpecial = res["premium_main_special_offer_title"] ?: "",
                    priceSpecial = "$specialOfferPrice / ${res["premium_main_special_offer_time_mark"]
                        ?: ""}",
                    advantages = res["premium_main_advantages_title"] ?: "",
                    reviewTitle = res["premium_main_review_title"] ?: "",
                    termsText = res["premium_main_terms_text"] ?: "",
                    btnOkText = res["premium_main_btn_buy_text"] ?: "",
                    specialBuyHint = res["premium_special_buy_hint"] ?: ""
                ),
                listOfReview= getListOfReview(res))
        })
    }

    /**
     * Collects advantages from keys numbered from 1 upward and stops at the first missing or empty
     * one. With keys .1, .2 and .4 present, only two items are returned.
     */
    private fun getListOfAdvantages(res: Map<String, String>): MutableList<String>{

        var advantage = res["premium_main_advantages.1"] ?: ""

        val listOfAdvantages = mutableListOf<String>()

        var counter = 1
        while (advantage.isNotEmpty()){
            listOfAdvantages.add(advantage)
            counter += 1
            advantage = res["premium_main_advantages.$counter"] ?: ""
        }

        return listOfAdvantages
    }

    /**
     * Collects reviews while the numbered text key is non-empty. The rating goes through
     * toIntOrZero, and a missing name becomes an empty string.
     */
    private fun getListOfReview(res: Map<String, String>): MutableList<ItemComment>{

        var ratingStr = res["premium_main_reviews.1.rating"] ?: ""
        var userName = res["premium_main_reviews.1.name"] ?: ""
        var reviewText = res["premium_main_reviews.1.text"] ?: ""

        val listOfReview = mutableListOf<ItemComment>()

        var counter = 1
        // The loop stops on the text key alone, so a review with a rating and name but no text
        // ends the list.
        while (reviewText.isNotEmpty()){
            listOfReview.add(
                ItemComment(
                    rating = ratingStr.toIntOrZero,
                    userName = userName,
                    commentText = reviewText
                )
            )

            counter += 1

            ratingStr = res["premium_main_reviews.$counter.rating"] ?: ""
            userName = res["premium_main_reviews.$counter.name"] ?: ""
            reviewText = res["premium_main_reviews.$counter.text"] ?: ""
        }

        return listOfReview
    }

    override fun onTermsOfUseClick() {
        sendAmplitudeButtonTermsOfUseIsClicked()
        view?.showBrowserByUrl(preferences.allLinks.premiumTermsOfUseLink)
    }

    /**
     * A guest is sent to registration first. A logged-in user goes straight to the configured
     * payment method.
     */
    override fun onBuyClick() {
        sendAmplitudeButtonBuyClicked()
        if (preferences.user.loggedIn.not()) {
            view?.showRegistrationActivity()
        } else {
            checkPaymentType()
        }
    }

    /**
     * Returns every configured offer id, the special offer included, in configuration order.
     */
    override fun getListOfPurchase(): MutableList<String> = preferences.purchasePremium.listOfPurchase.map { it.typeId }.toMutableList()

    /**
     * Dispatches on the configured pay type. Yookassa asks the view to start its flow with RUB and
     * the selected price, qiwi passes only the selected id, native starts a server-side create,
     * and any other type does nothing.
     */
    private fun checkPaymentType() {
        when (preferences.purchasePremium.typeOfPayForAndroid) {
            EnumTypeOfPay.yookassa -> premiumSelectedOffer?.let{view?.initYkassaPay(
                currency = "RUB",
                amount = it.price.toDouble()
            )}
            EnumTypeOfPay.native -> sendDataAboutCreateNativePay()
            EnumTypeOfPay.qiwi -> view?.prepareShowQiwiActivity(paymentTypeId = premiumSelectedOfferId)
            else -> {}
        }
    }

    /**
     * Fetches the user, copies email and premium fields into preferences with loggedIn forced
     * true, then re-evaluates which form to show. The loading indicator is cleared on both
     * outcomes.
     */
    override fun getUserData() {
        view?.setLoading(true)
        subscribeUi(getUserUseCase.perform(), {

            preferences.user = preferences.user.copy(
                loggedIn =  true,
                email = it.user.email,
                isPremium =  it.user.isPremium,
                premiumEnd = it.user.premiumEnd,
                premiumType  = it.user.premiumType
            )
            //update premium form if user is Premium
            checkForUserPremiumForBuyButton()
            view?.setLoading(false)
        },
            {

                view?.setLoading(false)

            })
    }

    /**
     * Creates a qiwi order for the selected offer. The returned order id and sign go into the args
     * used by the later complete or cancel.
     */
    override fun sendDataAboutCreateQiwiPay(){

        view?.setLoading(true)
        subscribeUi(createQiwiPayUseCase.perform(
            SendPayArgs(
                typeOfPayment = EnumTypeOfPay.qiwi,
                typeOfPurchase = premiumSelectedOfferId
            )
        ), {
            val sendData = SendPayArgs(
                typeOfPayment = EnumTypeOfPay.qiwi,
                typeOfPurchase = premiumSelectedOfferId,
                orderId = it.orderId,
                orderIdSign = it.orderIdSign
            )

            println("dpaoihwjdoiwau orderId ${it.orderId}   orderIdSign ${it.orderIdSign}")

            view?.setLoading(false)

            // An empty or missing payment link cancels the fresh order right away with its ids, so
            // no qiwi activity opens for it.
            if (it.qiwiLink.isNullOrEmpty()) {
                sendDataAboutQiwiCancel(sendData)
            } else {
                view?.showQiwiActivity(
                    data = sendData,
                    qiwiLink = it
                )
            }
        }, {
            // Any create failure shows the generic payment error dialog.
            view?.setLoading(false)
            showDialogCancelPay()
        })
    }

    /**
     * Registers a native purchase on the server with the offer JSON. Only after success does the
     * view start the store purchase, so nativeResponse is set by the time complete or cancel runs.
     */
    override fun sendDataAboutCreateNativePay(){
        nativeResponse = null
        view?.setLoading(true)

        subscribeUi(createNativePayUseCase.perform(getNativeData()), {
            println("sendDataAboutCreateNativePay Success $it")
            nativeResponse = it
            view?.setLoading(false)
            view?.buyNative()
        }, {
            println("sendDataAboutCreateNativePay Error $it")
            view?.setLoading(false)
            showDialogCancelPay()
        })
    }

    /**
     * Sends the yookassa token to create a payment, stores the response for later calls, and
     * routes by payment status.
     */
    override fun sendDataAboutCreateYookassaPay(){
        view?.setLoading(true)
        subscribeUi(createYookassaPayUseCase.perform(
            SendPayArgs(
                typeOfPayment = EnumTypeOfPay.yookassa,
                typeOfPurchase = premiumSelectedOfferId,
                payJson = yookassaToken
            )), {
            view?.setLoading(false)
            yookassaResponse = it
            start3DSecure(it)
        }, {
            view?.setLoading(false)
            showDialogCancelPay()
        })
    }

    /**
     * Routes by status. Pending with a confirmation link opens 3-D Secure, pending without one
     * cancels, canceled cancels, succeeded completes, and any other status does nothing, with
     * loading already cleared.
     */
    private fun start3DSecure(response: YookassaResponse) {
        when (response.yookassaResponse.status) {
            YookassaPayStatus.pending -> {
                if (response.yookassaResponse.confirmation_url != null){
                    view?.start3dsActivityForCheck(
                        link3DS = response.yookassaResponse.confirmation_url
                    )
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
     * Uses the payment id from the last create response. With no response or id, the payment is
     * cancelled instead of checked.
     */
    override fun prepareToCheckYookassaPay(){
        val yookassaId = yookassaResponse?.yookassaResponse?.id
        if (yookassaId != null){
            checkYookassaPay(yookassaId)
        } else {
            sendDataAboutYookassaCancel()
        }
    }

    /**
     * Only a succeeded status completes the payment. Every other status, and any request error,
     * cancels it.
     */
    private fun checkYookassaPay(yookassaId: String) {
        subscribeUi(checkYookassaPayUseCase.perform(CheckYookassaPayArgs(yookassaId = yookassaId)), {
            if (it.status == YookassaPayStatus.succeeded){
                sendDataAboutCompleteYookassaPay()
            } else {
                sendDataAboutYookassaCancel()
            }
        },{
            sendDataAboutYookassaCancel()
        })
    }

    /**
     * Runs a create with the current yookassa data first, then cancels, so the cancel call carries
     * the order id and sign from that fresh response.
     */
    override fun initYookassaCancel(){
        view?.setLoading(true)
        subscribeUi(createYookassaPayUseCase.perform(getYookassaData()), {
            yookassaResponse = it
            view?.setLoading(false)
            sendDataAboutYookassaCancel()
        }, {
            view?.setLoading(false)
            showDialogCancelPay()
        })
    }

    /**
     * Loads the error title and text each time. Missing keys become empty strings.
     */
    private fun showDialogCancelPay() {
        subscribeUi(db.loadData, { lang ->
            val res = lang[0].contentsAndError
            view?.onShowDialogCancelPay(
                title = res["premium_alert_error_title"] ?: "",
                text = res["premium_alert_error_text"] ?: ""
            )
        })
    }

    /**
     * Cancels with the args passed in, not with presenter state, so it uses the ids from the
     * create that just returned.
     */
    private fun sendDataAboutQiwiCancel(data: SendPayArgs) {
        sendAmplitudePayIsCanceled(EnumTypeOfPay.qiwi.toString())
        subscribeUi(cancelQiwiPayUseCase.perform(data), {
            view?.setLoading(false)
        }, {
            view?.setLoading(false)
            showDialogCancelPay()
        })
    }


    /**
     * Keeps the order id and sign from nativeResponse but replaces the offer JSON with the
     * caller's payJson.
     */
    override fun sendDataAboutNativeCancel(payJson: String) {
        sendAmplitudePayIsCanceled(EnumTypeOfPay.native.toString())

        val data = getNativeData().copy(
            payJson = payJson
        )

        subscribeUi(cancelNativePayUseCase.perform(data), {
            view?.setLoading(false)
        }, {
            view?.setLoading(false)
            showDialogCancelPay()
        })
    }

    /**
     * Cancels with the order from the last yookassa create. If none succeeded, both ids are null.
     */
    override fun sendDataAboutYookassaCancel() {
        sendAmplitudePayIsCanceled(EnumTypeOfPay.yookassa.toString())

        subscribeUi(cancelYookassaPayUseCase.perform(getYookassaData()), {
            view?.setLoading(false)
        }, {
            view?.setLoading(false)
            showDialogCancelPay()
        })
    }



    /**
     * On success the loading indicator stays on, because getUserData clears it after the user
     * refresh.
     */
    override fun sendDataAboutCompleteQiwiPay(data: SendPayArgs) {
        sendAmplitudePayIsCompleted(EnumTypeOfPay.qiwi.toString())
        view?.setLoading(true)
        subscribeUi(completeQiwiPayUseCase.perform(data), {
            getUserData()
        }, {
            view?.setLoading(false)
            showDialogCancelPay()
        })
    }

    /**
     * Like the native cancel, it reuses the stored order ids with the caller's payJson, then
     * refreshes the user on success.
     */
    override fun sendDataAboutCompleteNativePay(payJson: String) {
        sendAmplitudePayIsCompleted(EnumTypeOfPay.native.toString())

        val data = getNativeData().copy(
            payJson = payJson
        )

        view?.setLoading(true)
        subscribeUi(completeNativePayUseCase.perform(data), {
            getUserData()
        }, {
            view?.setLoading(false)
            showDialogCancelPay()
        })
    }

   /**
    * Completes with the stored yookassa order and token. On failure it shows the error dialog.
    */
   override fun sendDataAboutCompleteYookassaPay() {
        sendAmplitudePayIsCompleted(EnumTypeOfPay.yookassa.toString())
        view?.setLoading(true)
        subscribeUi(completeYookassaPayUseCase.perform(getYookassaData()), {
            getUserData()
        }, {
            view?.setLoading(false)
            showDialogCancelPay()
        })
    }

    /*------------------show info if user already has active premium-------------------------------*/
    private fun prepareToShowDataAboutActivatedPremium() {

        // premiumEnd is read as seconds and converted to milliseconds for formatDate, so 86400
        // becomes 86400000. A null end becomes 0.
        val premiumType = preferences.user.premiumType
        val premiumEnd = (preferences.user.premiumEnd?.toLong() ?: 0L) * 1000

        subscribeUi(db.loadData, { lang ->
            val res = lang[0].contentsAndError

            // A known premium type selects its numbered subscription label. A null type falls back
            // to the free subscription text.
            val subsExpireType = if (premiumType != null)
                res["premium_active_type_subs.$premiumType"] ?: ""
                else res["account_free_subscription_type"] ?: ""

            val subsExpireTypeText = res["premium_active_type_sub_text"] ?: ""

            val startTitleText = res["premium_active_header"] ?: ""

            // Formatted as day.month.year in the device's default time zone, with a leading space
            // so it can follow a label directly.
            val expire = " ${formatDate(premiumEnd,"dd.MM.yyyy", TimeZone.getDefault())}"
            val expireTitle = res["premium_active_title"] ?: ""

            val expireTimeText = res["premium_active_time_expire"] ?: ""

            view?.showPremiumIsActive(
                premiumType = subsExpireType,
                premiumExpire = expire,
                premiumTypeTitle = expireTitle,
                premiumStartTitleText = startTitleText,
                premiumTypeSubsText = subsExpireTypeText,
                premiumTimeExpiredText = expireTimeText
            )
        })
    }

    /**
     * Prefixes the configured currency char and a space, so ₽ and 199 give "₽ 199".
     */
    override fun makePriceWithRubleSymbol(price: String): String{
            return "${preferences.purchasePremium.currencyChar} $price"
    }

    /**
     * Same prefix, followed by the price and the per-month text, each separated by a space.
     */
    override fun makePriceWithRubleSymbolPerMonth(price: String, perMonth: String):String{
        return "${preferences.purchasePremium.currencyChar} $price $perMonth"
    }

    /**
     * Stores the clicked offer as the current selection and saves its index in
     * preferences.testInt. Selection is redrawn only in adapters that already hold items.
     */
    override fun onItemClick(purchase: Purchase, indexOfPurchase: Int) {
        preferences.testInt = indexOfPurchase
        premiumSelectedOffer = purchase
        premiumSelectedOfferId = purchase.typeId
        if (!view?.adapter1?.items.isNullOrEmpty()) view?.adapter1?.showSelect(indexOfPurchase)
        if (!view?.adapter2?.items.isNullOrEmpty()) view?.adapter2?.showSelect(indexOfPurchase)
    }

    override fun getPremiumSelectedOffer(): String {
        return premiumSelectedOfferId
    }

    /**
     * Rebuilds the view-supplied adapter, if one has been set.
     */
    override fun onAdapterCreated() {
        adapter?.let { onRecreateAdapter(it) }
    }

    /**
     * Clears the adapter, then refills it from configured offers, or from cached store products in
     * native mode. In native mode with no cached products it stays empty, and onShowNativePurchase
     * fills the adapter property, not the argument.
     */
    private fun onRecreateAdapter(adapter: PremiumPurchaseAdapterMvp.Adapter){
        adapter.items.clear()

        if (preferences.purchasePremium.typeOfPayForAndroid != EnumTypeOfPay.native){
            showDefaultPurchase(adapter)
        } else {
            listOfNativePurchase?.let { onShowNativePurchase(it) }
        }
    }

    /**
     * Caches the store products, pairs each one with the configured offer whose typeId equals its
     * productId, and appends an enriched copy to the adapter. Items are appended, not cleared;
     * clearing happens in onRecreateAdapter.
     */
    override fun onShowNativePurchase(listOfPurchase: List<NativePurchase>) {
        //show native purchase
        listOfNativePurchase = listOfPurchase

        val purchases = preferences.purchasePremium.listOfPurchase.filter {
            it.typeId != TypeOfPurchase.SPECIAL_OFFER.id
        }

        subscribeUi(db.loadData, { lang ->
            val res = lang[0].contentsAndError

            val specialOffer = preferences.purchasePremium.listOfPurchase.find {
                it.typeId == TypeOfPurchase.SPECIAL_OFFER.id
            }

            // Without an adapter the texts load but nothing is shown, the special offer included.
            val adapter = adapter ?: return@subscribeUi

            listOfPurchase.forEachIndexed { indexProduct, nativePurchase ->
                // server offer matching the store product
                val purchase = purchases.find { it.typeId == nativePurchase.productId } ?: return@forEachIndexed

                var mString = res[compileIdByTypeForPurchasePerMonth(purchase.typeId)] ?: ""

                if (mString.isNotEmpty()) mString = " $mString"

                // The flag is set on the configured offer before copying, so the copy carries it
                // too. This happens only when product 0 has a match.
                if (indexProduct == 0) purchase.isSelected = true

                adapter.items.add(
                    purchase.copy(
                        priceOfMonth = "${purchase.priceOfMonth}$mString",
                        typeText = res[compileIdByTypeForPurchaseTitle(purchase.typeId)] ?: "",
                        hint = res[compileIdByTypeForPurchaseHint(purchase.typeId)] ?: "",
                        nativePurchase = nativePurchase
                    )
                )
            }

            showSpecialOffer(
                specialOfferPrice = specialOffer?.priceOfMonth ?: "",
                specialOfferPerMonthText =  res["premium_special_time_mark"] ?: "")

            // The first added item becomes the current selection. With no matches the previous
            // selection is kept.
            adapter.items.firstOrNull()?.let {
                premiumSelectedOfferId = it.typeId
                premiumSelectedOffer = it
            }

            adapter.notifyDataSetChanged()
        })

    }

    /**
     * Shows the special offer only when both its price and time text are non-empty. In native
     * mode, the currency is the second space-separated word after the first comma: "99,00 USD"
     * gives currency USD and the text "99 USD". A price with no comma is shown as given.
     */
    fun showSpecialOffer(specialOfferPrice: String, specialOfferPerMonthText: String) {
        if (specialOfferPrice.isNotEmpty() && specialOfferPerMonthText.isNotEmpty()){
            val priceOfSpecialOfferList = specialOfferPrice.split(',')

            var specialOfferPriceStr = ""

            val currencyTitle = when (preferences.purchasePremium.typeOfPayForAndroid) {
                EnumTypeOfPay.native -> {
                    " ${
                        if (priceOfSpecialOfferList.size > 1) {
                            priceOfSpecialOfferList[1].split(" ")[1]
                        } else {
                            if (priceOfSpecialOfferList.size == 1) {
                                priceOfSpecialOfferList[0].split(" ")[1]
                            } else {
                                ""
                            }
                        }
                    }"
                }
                else -> {
                    " " + preferences.purchasePremium.currencyChar
                }
            }

            if (priceOfSpecialOfferList.size > 1) {
                specialOfferPriceStr = "${priceOfSpecialOfferList[0]}$currencyTitle"
            } else if (priceOfSpecialOfferList.size == 1) {
                specialOfferPriceStr = priceOfSpecialOfferList[0]
            }

            // In non-native modes the configured currency char is appended after the price, so 149
            // becomes "149 ₽".
            if (preferences.purchasePremium.typeOfPayForAndroid != EnumTypeOfPay.native) {
                specialOfferPriceStr = "$specialOfferPriceStr ${preferences.purchasePremium.currencyChar}"
            }

            view?.showSpecialOfferPrice(
                price = specialOfferPriceStr,
                perMonthText = " / $specialOfferPerMonthText")
        }
    }

    /**
     * Adds a copy of each configured offer except the special offer. Each copy gets a
     * currency-prefixed monthly price, a currency-prefixed full price, and localized title and
     * hint. With ₽, 99 and a per-month text of mo, the monthly price is "₽ 99 mo".
     */
    private fun showDefaultPurchase(adapter: PremiumPurchaseAdapterMvp.Adapter){
        subscribeUi(db.loadData, { lang ->
            val res = lang[0].contentsAndError

            val specialOffer = preferences.purchasePremium.listOfPurchase.find {
                it.typeId == TypeOfPurchase.SPECIAL_OFFER.id
            }

            preferences.purchasePremium.listOfPurchase.filter {
                it.typeId != TypeOfPurchase.SPECIAL_OFFER.id
            }.forEachIndexed { indx, purchase ->

                if (indx == 0) purchase.isSelected = true

                val pricePerMonthString =
                    res[compileIdByTypeForPurchasePerMonth(purchase.typeId)] ?: ""

                adapter.items.add(
                    purchase.copy(
                        priceOfMonth = "${preferences.purchasePremium.currencyChar} ${purchase.priceOfMonth}${
                            if (pricePerMonthString.isNotEmpty()) {
                                " $pricePerMonthString"
                            } else {
                                ""
                            }
                        }",
                        priceWithCurrencyChar = "${preferences.purchasePremium.currencyChar} ${purchase.price}",
                        typeText= res[compileIdByTypeForPurchaseTitle(purchase.typeId)] ?: "",
                        hint = res[compileIdByTypeForPurchaseHint(purchase.typeId)] ?: ""
                    )
                )

                // Set on every pass but always to items[0], so after the loop the selection is the
                // first offer. With no offers it is unchanged.
                premiumSelectedOfferId = adapter.items[0].typeId
                premiumSelectedOffer = adapter.items[0]
            }

            // Updates the special offer from the configured special offer's monthly price, even
            // when the adapter stays empty.
            showSpecialOffer(
                specialOfferPrice = specialOffer?.priceOfMonth ?: "",
                specialOfferPerMonthText =  res["premium_special_time_mark"] ?: "")

            adapter.notifyDataSetChanged()
        })
    }


    /*---------------------------------------amplitude--------------------------------------------*/
    private fun sendAmplitudePremiumScreenIsOpened(){
    }


    private fun sendAmplitudeButtonTermsOfUseIsClicked(){
    }


    private fun sendAmplitudeButtonBuyClicked(){
    }

    override fun sendAmplitudePayIsError(typePay: String){
    }

    private fun sendAmplitudePayIsCanceled(type: String){
    }

    private fun sendAmplitudePayIsCompleted(type: String){
    }
}
