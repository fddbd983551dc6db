/*
 * Renders the premium subscription screen as the view half of an MVP pair with PaymentPresenter,
 * which pushes in texts, reviews, plan lists, special-offer prices and either the purchase layout
 * or the active-premium panel. For Google Play purchases, initNativePay creates and connects a
 * BillingClient, onBillingConnected queries subscription products for the presenter's ids, caches
 * the raw ProductDetails and sends simplified NativePurchase records to the presenter, and
 * buyNative later finds the cached product and launches the billing flow. Purchase outcomes come
 * back through the client's purchases listener and are forwarded to the presenter. The buy and
 * special-offer buttons are disabled on a buy tap and re-enabled on resume, on an error dialog or
 * when registration opens.
 */
package com.bravadex.app.ui.premium_screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.android.gms.wallet.PaymentData
import com.bravadex.app.R
import com.bravadex.app.adapter.comment.CommentAdapter
import com.bravadex.app.adapter.premium_advantages_adapter.PremiumAdvantagesAdapter
import com.bravadex.app.adapter.premium_purchase_adapter.PremiumPurchaseAdapter
import com.bravadex.app.base.ui.BaseFragmentMvp
import com.bravadex.app.payments.qiwi.QiwiActivity
import com.bravadex.app.payments.ykassa.YookassaConfirmActivity
import com.bravadex.app.ui.registration.RegistrationActivity
import com.bravadex.domain.data.args.SendPayArgs
import com.bravadex.domain.data.server.QiwiResponse
import com.bravadex.domain.model.ItemComment
import com.bravadex.domain.model.NativePurchase
import com.bravadex.domain.model.textsOfUi.PremiumScreenFragmentTexts
import com.bravadex.domain.util.priceMicrosOrZero
import app.ui.binding.PremiumScreenBinding
import app.context.ext.colorToHex
import app.context.ext.htmlToSpanned
import app.context.ext.openBrowser
import app.context.ext.setClickableAndFocusable
import app.context.ext.startActivityWithCodeAndCallback
import payment.PaymentPresenter
import payment.PremiumContract
import app.prefs.AppComponent
import app.purchase.list.PurchaseListContract

class PremiumScreenFragment : BaseFragmentMvp<PremiumContract.PremiumPresenter, PremiumContract.PremiumView, PremiumScreenBinding>(),
	PremiumContract.PremiumView {

	/**
	 * Created with the fragment so initTexts can fill it and onViewCreated can attach it to
	 * reviewsRecycler; both use this same instance.
	 */
	private val adapter = CommentAdapter()

	companion object {
		const val TAG_MONTH_SUBS = "month_subs"
		const val TAG_YEAR_SUBS = "year_subs"
		const val BUNDLE_PAY_RESPONSE_ID = "bundle_pay_response_id"
		const val TYPE_ONE_SPECIAL_OFFER = "1year"
		// Matched in onActivityResult to route a Google Pay result; results with any other request
		// code are ignored there.
		const val LOAD_PAYMENT_DATA_REQUEST_CODE = 2417846

		@JvmStatic
		fun createPresenter() = PaymentPresenter()
	}



	/**
	 * Lazy, so the presenter is built on first access from this fragment or its base class.
	 */
	override val presenter: PaymentPresenter by lazy { PaymentPresenter() }

	/**
	 * Looked up through the service locator on every access rather than cached in a field.
	 */
	private val preferences
		get() = AppComponent.instance.apiClient

	/**
	 * Null until initNativePay first runs, which rebuilds it whenever it is disconnected or
	 * closed; showSpecialOfferScreen ends its connection, so the next initNativePay builds a fresh
	 * client.
	 */
	private var billingClient: BillingClient? = null

	/**
	 * Raw products from the last query; buyNative searches only this list, so a buy does nothing
	 * until the query has returned.
	 */
	private var listOfNativePurchase: List<ProductDetails> = emptyList()

	/**
	 * Registered while the fragment is constructed, as the Activity Result API requires; the
	 * result code is not checked, so any return from the confirmation screen shows loading.
	 */
	private val getConfirmYookassaPayment =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
			presenter.showLoading()
		}

	/**
	 * Lazy because requireContext needs an attached fragment. The same Intent gets extras in
	 * showSpecialOfferPrice and is started by showSpecialOfferScreen, so prices reach that screen
	 * only if shown first.
	 */
	private val intentOfSpecialOfferActivity by lazy {
		Intent(requireContext(), SpecialOfferActivity::class.java)
	}

	/**
	 * Called with the payment data of a successful Google Pay result.
	 */
	private fun handlePaymentSuccess(paymentData: PaymentData) {
		paymentData.toJson()
	}

	override fun showBrowserByUrl(url: String) {
		openBrowser(url)
	}

	/**
	 * Builds a flow for exactly one product, using the given offer token to pick the subscription
	 * offer.
	 */
	private fun launchPurchaseFlow(productDetails: ProductDetails, orderId:String,  selectedOfferToken: String) {
		val activity = requireActivity()
		val params =
			listOf(
				BillingFlowParams.ProductDetailsParams.newBuilder()
					.setProductDetails(productDetails)
					.setOfferToken(selectedOfferToken)
					.build()
			)

		val billingParams = BillingFlowParams.newBuilder()
			.setProductDetailsParamsList(params)

			// An empty orderId sends no account id; otherwise it is sent with an "o" prefix, e.g.
			// orderId "123" goes out as "o123".
			if (orderId.isNotEmpty()) {
				billingParams.setObfuscatedAccountId("o$orderId")
			}

			val billingFlowParams = billingParams.build()
			// With no client the launch is skipped without any callback.
			billingClient?.launchBillingFlow(activity, billingFlowParams)
	}


	/**
	 * Queries the subscription products and hands them to the presenter.
	 */
	private fun onBillingConnected() {
		// One SUBS product entry is built per id returned by the presenter.
		val queryProductDetailsParams =
			QueryProductDetailsParams.newBuilder()
				.setProductList(
					presenter.getProductIds()
						.map { productId ->
							QueryProductDetailsParams.Product.newBuilder()
								.setProductId(productId)
								.setProductType(BillingClient.ProductType.SUBS)
								.build()
						}
				)
				.build()

		// The result code is not checked; the cache is replaced with whatever list the query
		// returns.
		billingClient?.queryProductDetailsAsync(queryProductDetailsParams)
		{ _, productDetailsList ->
			listOfNativePurchase = productDetailsList.productDetailsList

			val listOfProductDetails = productDetailsList.productDetailsList.map { product ->
				val subscriptionOfferDetails = product.subscriptionOfferDetails?.get(0)
				// Takes the first pricing phase in infinite-recurring mode (Play Billing value 1),
				// skipping finite intro or trial phases; if none matches, price fields are null,
				// micros fall back through priceMicrosOrZero and billingPeriod becomes "".
				val pr = product.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.firstOrNull {
					it.recurrenceMode == 1
				}
				NativePurchase(
					product.name,
					product.title,
					product.productId,
					product.description,
					product.productType,
					pr?.formattedPrice,
					pr?.priceCurrencyCode,
					pr?.priceAmountMicros.priceMicrosOrZero(),
					pr?.billingPeriod ?: "",
					pr?.billingCycleCount,
					pr?.recurrenceMode,
					subscriptionOfferDetails?.offerToken,
					subscriptionOfferDetails?.offerId,
					subscriptionOfferDetails?.offerTags,
					subscriptionOfferDetails?.basePlanId
					)
			}
			// The callback can arrive after the fragment is detached, where requireActivity would
			// throw; the presenter is then updated on the main thread.
			if (isAdded) {
				requireActivity().runOnUiThread {
					presenter.showNativePurchases(listOfProductDetails)
				}
			}
		}
	}

	/**
	 * Looks for cached products whose productId equals presenter.getPaymentPhone(); each match
	 * launches a flow, and with no match nothing happens.
	 */
	override fun buyNative(orderId : String) {
		listOfNativePurchase.forEach { offer ->
			if (offer.productId == presenter.paymentPhone) {

				// When the first offer has no token, an empty string is passed on instead.
				val selectedOfferToken : String = offer.subscriptionOfferDetails?.get(0)?.offerToken
					?: "".also { debugToastAboutNullTokenInGoogleBilling() }
				launchPurchaseFlow(offer, orderId, selectedOfferToken)
			}
		}
	}



	/**
	 * Creates and connects the billing client, or loads the products if it is already connected.
	 */
	override fun initNativePay() {
		// Products are loaded only after a successful setup; any other code leaves the cache as it
		// was.
		val listener = object : BillingClientStateListener {
			override fun onBillingServiceDisconnected() {
			}

			override fun onBillingSetupFinished(billingResult: BillingResult) {
				if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
					onBillingConnected()
				}
			}
		}

		// A new client is built when none exists or the old one is disconnected or closed; while a
		// client is still connecting neither branch runs, and its pending setup callback loads the
		// products.
		if (billingClient == null
			|| billingClient?.connectionState == BillingClient.ConnectionState.DISCONNECTED
			|| billingClient?.connectionState == BillingClient.ConnectionState.CLOSED) {
			billingClient = BillingClient
				.newBuilder(requireContext())
				.setListener { billingResult, purchases ->
					// the last purchase of the update is reported
					var purchase: Purchase? = null
					purchases?.map { purchase = it }
					// The purchase JSON, or "" when the update carries no purchases, goes to
					// showEmailError on OK and to showPhoneError for every other code, so the
					// presenter reads the outcome from which method is called.
					val connectionIsActive = billingResult.responseCode == BillingClient.BillingResponseCode.OK

					if (connectionIsActive) {
						presenter.showEmailError(purchase?.originalJson ?: "")
					} else {
						presenter.showPhoneError(purchase?.originalJson ?: "")
					}
				}
				.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
				.build()
			billingClient?.startConnection(listener)
		} else if (billingClient?.isReady == true) {
			onBillingConnected()
		}
	}

	override fun initTexts(texts : PremiumScreenFragmentTexts, listOfReview: List<ItemComment>) {
		binding?.apply {
			title.text = texts.title
			specialOfferTitle.text = texts.specialOfferTitle
			advantagesTitle.text = texts.privilegeOfPremiumTitle
			reviewTitle.text = texts.premiumMainReviewTitle
			// The underline covers the whole terms text so it reads as a link to showTermsOfUse.
			tvTermsOfUse.text = SpannableString(texts.premiumTermsOfUse).apply {
				 setSpan(UnderlineSpan(), 0, this.length, 0)
			}
			tryForFreeText.text = texts.tryForFree
			cancelInfoText.text = texts.youCanCancelItAtAnyTime
			adapter.items = (listOfReview)
		}
	}

	/**
	 * The currency and amount are not read; the call only forwards onCloseClicked to the
	 * presenter.
	 */
	override fun initYkassaPay(currencyChar : String, amount: Double) {
		presenter.onCloseClicked()
	}


	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		when (requestCode) {
			LOAD_PAYMENT_DATA_REQUEST_CODE -> {
				when (resultCode) {
					// With RESULT_OK but null data, or an intent holding no payment data, nothing
					// happens.
					Activity.RESULT_OK -> data?.let { intent ->
						PaymentData.getFromIntent(intent)?.let(::handlePaymentSuccess)
					}
					else -> {
						// Every non-OK result, including a user cancel, reports showPhoneError
						// with an empty string.
						presenter.showPhoneError("")
					}
				}
			}
		}
	}

	override fun onAdapterOfAdvantagesCreated(items: List<String>) {
		binding?.advantagesRecycler?.adapter = PremiumAdvantagesAdapter(items)
	}

	/**
	 * Starts the premium animation.
	 */
	override fun onAttach(context: Context) {
		super.onAttach(context)
		binding?.apply {
			premiumAnimation.setAnimation(R.raw.icon_premium)
			premiumAnimation.repeatCount = -1
			premiumAnimation.playAnimation()
		}
	}

	/**
	 * Both lists get their own adapter sharing one list presenter; getAdapter1 and getAdapter2
	 * read them back. Returns null when there is no binding.
	 */
	override fun onPurchaseAdapterCreated(presenter: PurchaseListContract.PurchaseListPresenter): Unit? =
		binding?.run {
			recyclerView.adapter = PremiumPurchaseAdapter(presenter)
			secondaryRecyclerView.adapter = PremiumPurchaseAdapter(presenter)
		}

	/**
	 * Re-enables the buttons that a buy tap disabled, so returning from billing or another screen
	 * makes them usable again.
	 */
	override fun onResume() {
		super.onResume()
		binding?.btnBuy?.apply {
			setClickableAndFocusable(true)
		}
		binding?.btnOpenSpecialOffer?.apply {
			setClickableAndFocusable(true)
		}
	}

	/**
	 * Shows an error dialog when the payment failed.
	 */
	override fun onShowDialogCancelPay(title : String, message : String) {
		binding?.btnBuy?.apply {
			setClickableAndFocusable(true)
		}
		binding?.btnOpenSpecialOffer?.apply {
			setClickableAndFocusable(true)
		}

		getErrorDialog(title, message).show()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding?.apply {
			premiumAnimation.setAnimation(R.raw.icon_premium)
			premiumAnimation.repeatCount = -1
			premiumAnimation.playAnimation()


			// Disabled before the presenter runs to block repeated taps; onResume,
			// onShowDialogCancelPay and showRegistrationActivity enable them again.
			btnBuy.setOnClickListener {
				binding?.btnBuy?.apply { setClickableAndFocusable(false) }
				binding?.btnOpenSpecialOffer?.apply { setClickableAndFocusable(false) }
				presenter.onBuyClicked()
			}

			tvTermsOfUse.setOnClickListener { presenter.showTermsOfUse() }

			reviewsRecycler.adapter = adapter

			btnOpenSpecialOffer.setOnClickListener { showSpecialOfferScreen() }
		}
		resources.getDrawable(R.drawable.ic_arrow_front).isAutoMirrored = true
	}

	/**
	 * Ending the connection here forces initNativePay to build a new client when purchases are
	 * needed again.
	 */
	private fun showSpecialOfferScreen() {
		billingClient?.endConnection()
		startActivity(intentOfSpecialOfferActivity)
		// The new screen animates in while this one stays still.
		requireActivity().overridePendingTransition(R.anim.open_screen,R.anim.nothing)
	}

	private fun debugToastAboutNullTokenInGoogleBilling() {
	}

	override fun showSpecialOfferPrice(specialOfferPrice: String, specialOfferPerMonthText: String) {
		binding?.apply {
			intentOfSpecialOfferActivity.apply {
				putExtra("special_offer_price_key", specialOfferPrice)
				putExtra("special_offer_per_month_text_key", specialOfferPerMonthText)
			}
			// Joined with no separator, e.g. price "4.99" and text "/mo" show as "4.99/mo".
			unlockPerMonthText.text = "$specialOfferPrice$specialOfferPerMonthText"
		}
	}

	override fun start3dsActivityForCheck(confirmUrl : String) {
		val context = requireContext()
		getConfirmYookassaPayment.launch(YookassaConfirmActivity.createIntent(context, confirmUrl))
	}

	/**
	 * Hides the purchase views and fills the active panel with the prefixes followed by the
	 * coloured subscription type and end date.
	 */
	override fun showPremiumIsActive(
		typeOfSubs : String,
		dateOfEndSubs : String,
		premiumActiveTitle : String,
		premiumActiveHeader : String,
		premiumActiveTypeSubscribePrefix : String,
		premiumActiveDateOfTheEnd : String
	) {
		binding?.apply {
			view.visibility = View.GONE
			view2.visibility = View.GONE
			nestedScrollView.visibility = View.GONE
			constraintLayout2.visibility = View.GONE
			premiumIsActivate.root.visibility = View.VISIBLE
			premiumIsActivate.activeTitle.text = premiumActiveTitle
			premiumIsActivate.activeHeader.text = premiumActiveHeader
			premiumIsActivate.activeSubscription.text = showColoredSubs(
				typeColorPrefix = premiumActiveTypeSubscribePrefix,
				colorId = R.color.second_text_color,
				typeOfSubs = typeOfSubs,
			)
			premiumIsActivate.activeDate.text = showColoredDate(
				dateColorPrefix = premiumActiveDateOfTheEnd,
				colorId = R.color.second_text_color,
				dateOfEndSubs = dateOfEndSubs,
			)
		}
	}

	/**
	 * Builds HTML as the prefix, then the date inside a font tag coloured with the hex text from
	 * colorToHex, and parses it with htmlToSpanned; e.g. prefix "Ends: " and date "X" give "Ends:
	 * <font color=C>X</font>", C being that hex text.
	 */
	private fun showColoredDate(
		dateColorPrefix: String,
		@ColorRes colorId: Int,
		dateOfEndSubs: String,
	): Spanned {
		val prefix = "<font color="
		val color = colorToHex(requireContext().getColor(colorId))
		val afterColor = ">"
		val dateOfEndWrapped = "$dateOfEndSubs</font>"
		val dateOfEndSubsFinish = dateColorPrefix
			.plus("$prefix")
			.plus("$color")
			.plus("$afterColor")
			.plus("$dateOfEndWrapped")

		return htmlToSpanned(dateOfEndSubsFinish)
	}

	/**
	 * Like showColoredDate, but the type is wrapped in guillemets after a space, e.g. prefix
	 * "Plan: " and type "Year" give "Plan: <font color=C> «Year»</font>".
	 */
	private fun showColoredSubs(
		typeColorPrefix: String,
		@ColorRes colorId: Int,
		typeOfSubs: String,
	): Spanned {
		val prefix = "<font color="
		val color = colorToHex(requireContext().getColor(colorId))
		val afterColor = "> «"
		val afterSpace = "»</font>"
		val typeOfSubsFinish = typeColorPrefix
			.plus("$prefix")
			.plus("$color")
			.plus("$afterColor")
			.plus("$typeOfSubs")
			.plus("$afterSpace")
		return htmlToSpanned(typeOfSubsFinish)
	}

	/**
	 * Hides the active panel and shows the scroll content and the bottom layout again.
	 */
	override fun showPremiumIsInactive() {
		binding?.apply {

			premiumIsActivate.root.visibility = View.GONE
			nestedScrollView.visibility = View.VISIBLE
			constraintLayout2.visibility = View.VISIBLE
		}
	}

	override fun showRegistrationActivity() {
		binding?.btnBuy?.apply {
			setClickableAndFocusable(true)
		}
		binding?.btnOpenSpecialOffer?.apply {
			setClickableAndFocusable(true)
		}
		startActivityWithCodeAndCallback(RegistrationActivity::class) {}
		requireActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.nothing)
	}

	/**
	 * The receiving activity must read the extras under the keys "args" and "response".
	 */
	override fun showQiwiActivity(qiwiArgs: SendPayArgs, response: QiwiResponse) {
		val intent = Intent(requireContext(), QiwiActivity::class.java)
		intent.putExtra("args", qiwiArgs)
		intent.putExtra("response", response)
		startActivity(intent)
	}

	override fun prepareShowQiwiActivity(type: String) {
		presenter.onViewDestroyed()
	}

	/**
	 * Casts back the adapter set in onPurchaseAdapterCreated; null before that call or without a
	 * binding.
	 */
	override val adapter1: PurchaseListContract.PurchaseListView?
		get() = binding?.recyclerView?.adapter as PremiumPurchaseAdapter?

	override val adapter2: PurchaseListContract.PurchaseListView?
		get() = binding?.secondaryRecyclerView?.adapter as PremiumPurchaseAdapter?

	/**
	 * GONE, not INVISIBLE, so the hidden button takes no layout space.
	 */
	override fun showBtnSpecialOffer(vis: Boolean) {
		binding?.apply {
			btnOpenSpecialOffer.visibility = (if (vis) View.VISIBLE else View.GONE)
		}
	}

	/**
	 * Called by the base fragment to create the view binding for this screen.
	 */
	override fun inflate(
		inflate: LayoutInflater,
		container: ViewGroup?,
		attach: Boolean
	): PremiumScreenBinding = PremiumScreenBinding.inflate(inflate, container, attach)

}
