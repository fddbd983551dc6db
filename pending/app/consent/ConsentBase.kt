/*
 * Shared base for consent records, holding a type label and an untyped value, and reporting errors
 * raised while creating them.
 */
package app.consent

import app.analytics.ConsentLogger
import com.chartboost.sdk.impl.MPLwqT9tAa_2

abstract class ConsentBase : Consent {
    override var consentType: String = ""
    /**
     * Subclasses store their value here and cast it back in their consent getter.
     */
    var consentValue: Any = ""

    /*
     * Logs a consent creation error, then throws and catches it so only the stack trace is printed
     */
    @Suppress("TooGenericExceptionCaught")
    fun reportError(msg: String?) {
        try {
            ConsentLogger.log(MPLwqT9tAa_2("consent_creation_error", msg, "", ""))
            throw Exception(msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
