/*
 * Stand-in for Google Pay's PaymentData (play-services-wallet is not served here). A result intent
 * carries payment data only as the JSON that a Google Pay sheet would put in it; no such sheet
 * runs here, so getFromIntent finds none.
 */
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
    public static final String EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData";

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData getFromIntent(Intent intent) {
        String json = intent.getStringExtra(EXTRA_PAYMENT_DATA);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
