/*
 * Bundles three callback roles (activity result, product details response and purchase update)
 * into one object. Each event is forwarded to a matching static method on PremiumScreenFragment,
 * unchanged except for one cast, with the stored fragment passed as the first argument. The object
 * holds no other state, so every callback acts on that one fragment instance.
 */
package premium.billing;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.bravadex.app.ui.premium_screen.PremiumScreenFragment;

import java.util.List;

public final class PremiumCallbacks implements ActivityResultCallback, ProductDetailsResponseListener, PurchasesUpdatedListener {
    public final PremiumScreenFragment premiumScreenFragment;

    public PremiumCallbacks(PremiumScreenFragment premiumScreenFragment) {
        this.premiumScreenFragment = premiumScreenFragment;
    }

    @Override
    public void onActivityResult(Object activityResult) {
        // The raw ActivityResultCallback hands over an Object, and the cast assumes it is an
        // ActivityResult.
        PremiumScreenFragment.onYookassaPaymentResult(premiumScreenFragment, (ActivityResult) activityResult);
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult productDetailsResult) {
        PremiumScreenFragment.onBillingConnectedResult(premiumScreenFragment, billingResult, productDetailsResult);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        PremiumScreenFragment.onPurchasesUpdated(premiumScreenFragment, billingResult, list);
    }
}
