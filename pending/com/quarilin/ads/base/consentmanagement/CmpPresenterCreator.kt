/*
 * Creates a CmpPresenter from a class name through ClassInstantiator and turns every failure into
 * a null result. A class that cannot be found or linked is reported as an absent presenter. A null
 * instance or any other throwable is reported as a creation failure instead.
 */
package com.quarilin.ads.base.consentmanagement

import com.quarilin.ads.consentmanagement.base.CmpPresenter
import yads.ClassInstantiator

/**
 * This is the creation adapter to maintain Google CMP dependency as optional.
 */
class CmpPresenterCreator {
    fun createCmpPresenter(className: String): CmpPresenter? {
        try {
            val cmpPresenter = ClassInstantiator.instantiate<CmpPresenter>(className)
            if (cmpPresenter == null) {
                CmpIntegrationLogger.logPresenterCreationFailed(
                    IllegalStateException("Couldn't instantiate CMP presenter: $className")
                )
            }
            return cmpPresenter
        } catch (_: ClassNotFoundException) {
            // These specific catches must come before the Throwable catch, or that catch would
            // also handle the missing-class cases as creation failures.
            CmpIntegrationLogger.logPresenterNotPresent()
        } catch (_: NoClassDefFoundError) {
            CmpIntegrationLogger.logPresenterNotPresent()
        } catch (throwable: Throwable) {
            CmpIntegrationLogger.logPresenterCreationFailed(throwable)
        }
        return null
    }
}
