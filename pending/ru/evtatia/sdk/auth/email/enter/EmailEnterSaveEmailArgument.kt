/*
 * Puts the email TextInputView's text under "email", turned into a String by the template; the
 * fragment's view must exist when this runs, or the cast throws.
 */
package ru.evtatia.sdk.auth.email.enter

import android.os.Bundle
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.ui.TextInputView

internal class EmailEnterSaveEmailArgument(private val fragment: EmailEnterFragment) :
    Function1<Bundle, Unit> {

    override fun invoke(bundle: Bundle) {
        bundle.putString(
            "email",
            "${(fragment.view?.findViewById<TextInputView>(R.id.email) as TextInputView).text}"
        )
    }
}
