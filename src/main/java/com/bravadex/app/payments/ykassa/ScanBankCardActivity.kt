/*
 * Returns a scanned card number and expiry to the launching activity as an OK result, then closes.
 */
package com.bravadex.app.payments.ykassa

import android.app.Activity
import ru.evtatia.sdk.kassa.payments.Checkout

class ScanBankCardActivity: Activity() {

    private fun onScanningDone(cardNumber: String?, expirationMonth: Int, expirationYear: Int) {
        setResult(RESULT_OK, Checkout.createScanBankCardIntent(cardNumber, expirationMonth, expirationYear))
        // Called after setResult so the caller receives this result.
        finish()
    }

}
