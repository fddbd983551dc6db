/*
 * Wraps the Checkout SDK's tokenize screen as an activity result contract. The input pair carries
 * payment parameters plus optional test parameters, and createIntent picks the SDK overload based
 * on whether test parameters are present. parseResult turns the returned Intent into a payment
 * token string. It returns null for any result code other than RESULT_OK or when no data Intent
 * comes back.
 */
package com.bravadex.app.contracts_of_activity_result

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ru.evtatia.sdk.kassa.payments.Checkout
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters

class ContractToInitYandexPayment :
    ActivityResultContract<Pair<PaymentParameters, TestParameters?>, String?>() {

    override fun createIntent(context: Context, params: Pair<PaymentParameters, TestParameters?>): Intent {
        // Checking the second element here keeps the !! below from throwing; a null second element
        // takes the overload without test parameters.
        return if (params.second != null) {
            Checkout.createTokenizeIntent(
                context = context,
                paymentParameters = params.first,
                testParameters = params.second!!
            )
        } else {
            Checkout.createTokenizeIntent(
                context = context,
                paymentParameters = params.first
            )
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        val isOk = resultCode == Activity.RESULT_OK
        println("yandex yookassa result $resultCode is  OK $isOk intent $intent")
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            Checkout.createTokenizationResult(intent).paymentToken
        } else null.also {
            println("yandex yookassa parseResult null")
        }
    }
}
