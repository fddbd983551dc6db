/*
 * Receives reports of an absent CMP presenter class, failed presenter creation and failed consent
 * info updates.
 */
package com.quarilin.ads.base.consentmanagement

internal object CmpIntegrationLogger {
    fun logPresenterNotPresent() {
    }

    fun logPresenterCreationFailed(exception: Throwable) {
    }

    fun logConsentInfoUpdateFailed(error: Throwable) {
    }
}
