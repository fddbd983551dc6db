/*
 * Public entry point that forwards each consent call to a CmpWrapper. By default this is the
 * process-wide wrapper from CmpWrapperProvider, so every default ConsentManager shares one cached
 * presenter. All methods suspend and switch threads inside the wrapper. They may throw
 * CmpDependencyNotFoundException when the CMP presenter class cannot be created.
 */
package com.quarilin.ads.base.consentmanagement

import android.content.Context
import com.quarilin.ads.consentmanagement.base.CmpDebugParameters
import com.quarilin.ads.consentmanagement.base.CmpPresentationResult

/**
 * This tool enables developers to manage user consent for personalized ads.
 *
 * @param cmpWrapper The wrapper used to handle user consent.
 */
class ConsentManager(
    private val cmpWrapper: CmpWrapper = CmpWrapperProvider.getWrapper()
) {
    /**
     * Checks whether obtaining the proper consent is necessary to collect user data,
     * such as information about the device and its interaction with the app.
     * If necessary, it will display the consent form.
     *
     * @param context
     * For the banner to be displayed, this should be an activity context.
     * Otherwise, the current activity is used, if there is one.
     */
    suspend fun presentConsentFormIfRequired(
        context: Context,
    ): CmpPresentationResult {
        // Even when no activity is found and NOT_REQUIRED comes back, an expired stored TC string
        // has already been removed.
        return cmpWrapper.requestCmpConsentIfRequired(context)
    }

    /**
     * Resets the state of the consent manager.
     *
     * @param context The current context, which can be an Activity or other context.
     */
    suspend fun resetConsentStatus(context: Context) {
        cmpWrapper.reset(context)
    }

    /**
     * Like reset, this always needs the presenter, so it creates one if none is cached and throws
     * when creation fails.
     */
    suspend fun setDebugParameters(parameters: CmpDebugParameters) {
        cmpWrapper.setDebugParameters(parameters)
    }
}
