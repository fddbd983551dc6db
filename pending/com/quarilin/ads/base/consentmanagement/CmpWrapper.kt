/*
 * Routes consent presentation, reset and debug settings to one lazily created CMP presenter,
 * always on the main thread. Before presenting, the TC string is checked by the cleaner on the IO
 * dispatcher. It is read from the storage file named after the package plus "_preferences", and
 * cleanup finishes before presentation starts. Whichever call runs first creates the presenter and
 * caches it in a field. If creation fails, CmpDependencyNotFoundException reaches the caller, and
 * a later call tries again.
 */
package com.quarilin.ads.base.consentmanagement

import android.app.Activity
import android.content.Context
import com.quarilin.ads.consentmanagement.base.CmpDebugParameters
import com.quarilin.ads.consentmanagement.base.CmpPresentationResult
import com.quarilin.ads.consentmanagement.base.CmpPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import yads.CurrentActivity
import yads.StorageFactory

/**
 * This is a wrapper that maintains Google CMP dependency as optional, even when in use by
 * [ConsentManager].
 */
class CmpWrapper(
    private val cmpPresenterFactory: CmpPresenterFactory = CmpPresenterFactory(),
    private val cmpCleaner: CmpCleanerImpl = CmpCleanerImpl(),
) {
    /**
     * Read and written only inside Main.immediate blocks, so each check-then-set runs on the main
     * thread.
     */
    private var presenter: CmpPresenter? = null

    private fun initializePresenter(): CmpPresenter {
        return cmpPresenterFactory.makePresenter()
            ?: throw CmpDependencyNotFoundException()
    }

    /**
     * An Activity context is used as is. Otherwise the current activity is used, which may be
     * null.
     */
    private fun resolveActivity(context: Context): Activity? {
        return if (context is Activity) {
            context
        } else {
            CurrentActivity.get()
        }
    }

    /**
     * Checks whether a consent form is required and presents it if necessary.
     * An outdated stored TC string is removed first.
     *
     * @param context The current context, which can be an Activity or other context.
     * @return The result of consent form presentation.
     */
    suspend fun requestCmpConsentIfRequired(context: Context): CmpPresentationResult {
        val appContext = context.applicationContext
        val defaultPreferenceFilename = appContext.packageName.plus("_preferences")

        withContext(Dispatchers.IO) {
            cmpCleaner.cleanUpIfNeeded(
                StorageFactory.create(appContext, defaultPreferenceFilename)
            )
        }

        return withContext(Dispatchers.Main.immediate) {
            // With no activity, NOT_REQUIRED is returned before any presenter is created, so a
            // missing dependency does not throw on this path.
            val activity = resolveActivity(context) ?: return@withContext CmpPresentationResult.NOT_REQUIRED
            val cmpPresenter = presenter ?: initializePresenter().also {
                presenter = it
            }
            cmpPresenter.presentIfRequired(activity)
        }
    }

    /**
     * Resets the state of the consent manager.
     *
     * @param context The current context, which can be an Activity or other context.
     */
    suspend fun reset(context: Context) {
        withContext(Dispatchers.Main.immediate) {
            val cmpPresenter = presenter ?: initializePresenter().also {
                presenter = it
            }
            // The presenter gets the application context, even when an Activity is passed.
            cmpPresenter.reset(context.applicationContext)
        }
    }

    /**
     * Sets debug parameters for the consent manager.
     *
     * @param parameters Debug parameters to be set for the consent.
     */
    suspend fun setDebugParameters(parameters: CmpDebugParameters) {
        withContext(Dispatchers.Main.immediate) {
            val cmpPresenter = presenter ?: initializePresenter().also {
                presenter = it
            }
            cmpPresenter.setDebugParameters(parameters)
        }
    }
}
