/*
 * Takes Play Billing and activity-result callbacks and passes each to the special-offer activity.
 * Product details are stored on the activity, and activity results and purchase updates call
 * methods on its presenter.
 */
package premium.billing

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsResult
import com.bravadex.app.ui.premium_screen.SpecialOfferActivity

class BillingListener(private val activity: SpecialOfferActivity): PurchasesUpdatedListener,
    ProductDetailsResponseListener, ActivityResultCallback<ActivityResult>{

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        queryProductDetailsResult: QueryProductDetailsResult,
    ) {
        // The list replaces whatever the activity held before, and the billing result's response
        // code is not checked.
        val productDetailsList = queryProductDetailsResult.productDetailsList
        activity.productDetailsList = productDetailsList
    }

    override fun onActivityResult(result: ActivityResult) {
        // Every result, whatever its result code, opens the support chat.
        activity.presenter.openSupportChat()
    }


    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?,
    ) {
        // The last purchase in the list is the one that gets reported
        var purchase: Purchase? = null
        purchases?.map {
            purchase = it
        }

        val responseCode = billingResult.responseCode

        when(responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // If the purchase list is null or empty, purchase stays null and an empty string
                // is passed.
                activity.presenter.showYookassaError(
                    purchase?.originalJson ?: ""
                )
            }
            else -> {
                // Every non-OK code, including user cancellation, comes here with an empty
                // message.
                activity.presenter.showPromoMessage("")
            }
        }
    }
}
