/*
 * Writes the fragment's current email property into the given Bundle under the "email" key.
 */
package ru.evtatia.sdk.auth.email.confirm

import android.os.Bundle

internal class EmailConfirmSaveEmailArgument(private val fragment: EmailConfirmFragment) :
    Function1<Bundle, Unit> {

    override fun invoke(bundle: Bundle) {
        bundle.putString("email", fragment.email)
    }
}
