/*
 * Puts the selector FormSelectView's value under "email" as a String; the fragment's view must
 * exist when this runs, or the cast throws.
 */
package ru.evtatia.sdk.auth.email.select

import android.os.Bundle
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.ui.FormSelectView

internal class EmailSelectSaveEmailArgument(private val fragment: EmailSelectFragment) :
    Function1<Bundle, Unit> {

    override fun invoke(bundle: Bundle) {
        bundle.putString(
            "email",
            "${(fragment.view?.findViewById<FormSelectView>(R.id.selector) as FormSelectView).value}"
        )
    }
}
