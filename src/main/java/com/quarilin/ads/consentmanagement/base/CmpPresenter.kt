package com.quarilin.ads.consentmanagement.base

import android.app.Activity
import android.content.Context

/**
 * Interface that defines methods to work with CMP.
 */
interface CmpPresenter {
    /**
     * Sets test data to conveniently test CMP with advertising mediation networks.
     *
     * @param parameters Test information, or `null`.
     */
    suspend fun setDebugParameters(parameters: CmpDebugParameters?)

    /**
     * Prepares consent form for presentation.
     * This function doesn't guarantee presentation of the consent form, but only prepares for it.
     *
     * @param activity An `Activity` in the current context.
     */
    suspend fun prepareConsentInfo(activity: Activity)

    /**
     * Shows a form if needed.
     *
     * @param activity An `Activity` in the current context.
     *
     * @return [CmpPresentationResult] containing the status of the call result
     */
    suspend fun presentIfRequired(activity: Activity): CmpPresentationResult

    /**
     * Resets settings to show the consent form again when [presentIfRequired] is called.
     *
     * @param context Current application `Context`
     */
    fun reset(context: Context)
}
