/*
 * Stand-in for the YooKassa payments SDK's Checkout entry point, which is not served here. The
 * tokenize intent carries the payment parameters but no screen answers it, so its result is a
 * cancel and a tokenization result read from any intent holds an empty token: nothing is ever
 * tokenized or paid. The card-scan intent carries what the scanner read.
 */
package ru.evtatia.sdk.kassa.payments

import android.content.Context
import android.content.Intent
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters

object Checkout {
    const val ACTION_TOKENIZE = "ru.evtatia.sdk.kassa.payments.TOKENIZE"
    const val EXTRA_PAYMENT_TOKEN = "ru.evtatia.sdk.kassa.payments.extra.PAYMENT_TOKEN"
    const val EXTRA_CARD_NUMBER = "ru.evtatia.sdk.kassa.payments.extra.CARD_NUMBER"
    const val EXTRA_EXPIRY_MONTH = "ru.evtatia.sdk.kassa.payments.extra.EXPIRY_MONTH"
    const val EXTRA_EXPIRY_YEAR = "ru.evtatia.sdk.kassa.payments.extra.EXPIRY_YEAR"

    fun createTokenizeIntent(
        context: Context,
        paymentParameters: PaymentParameters,
        testParameters: TestParameters = TestParameters(),
    ): Intent = Intent(ACTION_TOKENIZE).setPackage(context.packageName)

    /** The token a tokenize screen put in its result; none does here, so it is empty. */
    fun createTokenizationResult(intent: Intent): TokenizationResult =
        TokenizationResult(intent.getStringExtra(EXTRA_PAYMENT_TOKEN).orEmpty())

    fun createScanBankCardIntent(cardNumber: String?, expirationMonth: Int, expirationYear: Int): Intent =
        Intent()
            .putExtra(EXTRA_CARD_NUMBER, cardNumber)
            .putExtra(EXTRA_EXPIRY_MONTH, expirationMonth)
            .putExtra(EXTRA_EXPIRY_YEAR, expirationYear)
}

class TokenizationResult(val paymentToken: String)
