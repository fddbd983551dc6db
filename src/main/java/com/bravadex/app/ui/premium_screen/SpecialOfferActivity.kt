/*
 * Shows a subscription offer screen and runs its purchase through Google Play Billing, with the
 * presenter deciding each step and calling back into the view methods here. startPaymentFlow
 * builds and connects a BillingClient. A successful setup queries subscription details for the
 * presenter's product ids and marks billing ready. buyNative later launches the purchase for the
 * matching entry in productDetailsList, so it does nothing while that list is still empty. The buy
 * button is disabled while a purchase starts and re-enabled on resume, on cancellation and before
 * registration.
 */
package com.bravadex.app.ui.premium_screen

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import app.ui.binding.SpecialOfferBinding
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.bravadex.app.R
import com.bravadex.app.adapter.premium_advantages_adapter.PremiumAdvantagesAdapter
import com.bravadex.app.base.ui.BaseActivity
import com.bravadex.app.base.ui.BaseActivityMvp
import com.bravadex.app.payments.qiwi.QiwiActivity
import com.bravadex.app.payments.ykassa.YookassaConfirmActivity
import com.bravadex.app.ui.registration.RegistrationActivity
import com.bravadex.domain.data.args.SendPayArgs
import com.bravadex.domain.data.server.QiwiResponse
import com.bravadex.domain.model.textsOfUi.SpecialOfferActivityTexts
import androidx.activity.result.contract.ActivityResultContracts
import app.context.ext.setClickableAndFocusable
import app.context.ext.startActivityByClass
import app.payment.ui.PayContract
import payment.PayPresenter
import premium.billing.BackClickListener
import premium.billing.BillingListener
import premium.billing.ScrollChangeListener

class SpecialOfferActivity :
    BaseActivityMvp<PayContract.PayView, PayContract.PayDialogView, SpecialOfferBinding>(),
    PayContract.PayDialogView {

    /**
     * Null until startPaymentFlow runs, and every use goes through ?., so calls made before then
     * are skipped.
     */
    var billingClient: BillingClient? = null
    /**
     * Created on first access; every presenter use shares this one instance.
     */
    override val presenter: PayPresenter by lazy { PayPresenter() }

    override fun inflateBinding(inflater: LayoutInflater): SpecialOfferBinding {
        return SpecialOfferBinding.inflate(inflater)
    }

    override fun onShowDialogCancelPay(title: String, message: String) {
        // Re-enables the button that onBuyStarted disabled, so the user can try again after the
        // dialog.
        binding?.btnBuy?.setClickableAndFocusable(true)
        getErrorDialog(this, title, message).show()
    }

    override fun showPaymentSuccess() {
        // Disabled before processing so repeated taps cannot start a second purchase while the
        // first is running.
        binding?.btnBuy?.setClickableAndFocusable(false)
        presenter.openPaymentMethodsList()
    }

    /**
     * The currency and amount are not used; the call only asks the presenter to refresh the
     * premium UI.
     */
    override fun initYkassaPay(currencyChar: String, amount: Double) {
        presenter.refreshPremiumUi()
    }

    override fun startPaymentFlow() {
        // Each call builds a new client that replaces any earlier one; pending one-time purchases
        // are enabled before build, as the library requires.
        billingClient = BillingClient.newBuilder(this)
            .setListener(BillingListener(this))
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // 0 is BillingResponseCode.OK. On any other code the product query is skipped and
                // billing is never marked ready; a disconnect is ignored, so no reconnection is
                // attempted.
                if (billingResult.responseCode == 0) {
                    queryProductDetails(this@SpecialOfferActivity)
                    presenter.onCheckedChanged(true)
                }
            }
            override fun onBillingServiceDisconnected() {}
        })
    }

    override fun buyNative(orderId: String) {
        // Launches a flow for every product whose id equals the presenter's confirmation URL
        // value; with no match, or an empty list, nothing happens.
        for (pr in productDetailsList) {
            if (pr.productId == presenter.confirmationUrl) {
                // Retrieve a value for "offerToken" by querying a product's offers.
                val offerToken = pr.subscriptionOfferDetails?.get(0)?.offerToken ?: ""
                val productDetailsParamsList = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(pr)
                        .setOfferToken(offerToken)
                        .build()
                )
                val flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)

                // An empty orderId leaves the account id unset; otherwise the id is prefixed with
                // "o", so orderId 42 becomes o42.
                if (orderId.isNotEmpty()) {
                    flowParams.setObfuscatedAccountId("o$orderId")
                }
                billingClient?.launchBillingFlow(
                    this,
                    flowParams.build()
                )
            }
        }
    }

    /**
     * Builds one SUBS product entry per id from getPaymentMethods, so two ids give a two-item
     * product list. All entries go out in a single async query, whose result is delivered to a
     * BillingListener bound to this activity.
     */
    private fun queryProductDetails(activity: SpecialOfferActivity){
        val productDetail = mutableListOf<QueryProductDetailsParams.Product>()
        for(productId in activity.presenter.paymentMethods){
            val query = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()

            productDetail.add(query)
        }

        // query details
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(productDetail)
                .build()

        activity.billingClient?.queryProductDetailsAsync(queryProductDetailsParams,
           BillingListener(activity)
        )

    }

    /**
     * Holds the details that buyNative searches; it starts empty and can only be replaced as a
     * whole.
     */
    var productDetailsList = emptyList<ProductDetails>()

    override fun showSpecialOffer(texts: SpecialOfferActivityTexts) {
        binding?.apply {
            titleText.text = texts.title
            specialHeaderText.text = texts.header
            buyButtonText.text = texts.btnText
            cancelText.text = texts.youCanCancelItText
            // Tapping buy does not start billing directly; it only asks the presenter to refresh
            // the user state.
            btnBuy.setOnClickListener {
                presenter.refreshUserState()
            }

            advantagesList.adapter = PremiumAdvantagesAdapter(texts.specialAdvantagesList)
        }
    }

    override fun showRetryDialog() {
        presenter.showPaymentHistory()
    }

    /**
     * The type argument is unused; like showRetryDialog, this only asks the presenter to show
     * payment history.
     */
    override fun prepareShowQiwiActivity(type: String) {
        presenter.showPaymentHistory()
    }

    override fun showQiwiActivity(qiwiArgs: SendPayArgs, response: QiwiResponse) {
        // The args and response travel as extras under the keys args and response.
        val intent = Intent(this, QiwiActivity::class.java).apply {
            putExtra("args", qiwiArgs)
            putExtra("response", response)
        }
        startActivity(intent)
        overridePendingTransition(R.anim.open_screen, R.anim.nothing)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding?.apply {
            arrowBack.setOnClickListener(BackClickListener(this@SpecialOfferActivity))
            scrollView.setOnScrollChangeListener(ScrollChangeListener(this))

            val priceKey = "special_offer_price_key"
            val perMonthKey = "special_offer_per_month_text_key"

            // Each value is read from an extra first and falls back to a query parameter of the
            // intent's data URI. If neither is present, the layout's own text stays.
            val priceText = intent.getStringExtra(priceKey) ?: intent.data?.getQueryParameter(priceKey)
            val perMonthText = intent.getStringExtra(perMonthKey) ?: intent.data?.getQueryParameter(perMonthKey)

            if (priceText != null) priceText.let { priceTextView.text = it }
            if (perMonthText != null) perMonthText.let { perMonthTextView.text = it }
        }
    }

    override fun showRegistrationActivity() {
        binding?.btnBuy?.setClickableAndFocusable(true)
        startActivityByClass(RegistrationActivity::class)
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.nothing)
    }

    override fun start3dsActivityForCheck(confirmUrl: String) {
        // The confirmation result arrives at the BillingListener registered with confirmLauncher.
        confirmLauncher.launch(YookassaConfirmActivity.createIntent(this, confirmUrl))
    }

    override fun onDestroy() {
        // Closes the connection opened by startPaymentFlow before the activity is torn down; with
        // no client, nothing happens.
        billingClient?.endConnection()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        binding?.btnBuy?.setClickableAndFocusable(true)
    }

    /**
     * Registered as the activity is constructed, because result launchers must be registered
     * before the activity starts.
     */
    val confirmLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BillingListener(this))

    companion object {
        const val DEFAULT_CODE = 0
    }
}
