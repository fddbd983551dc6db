/*
 * Holds the one CmpWrapper that default ConsentManager instances share, along with its cached
 * presenter.
 */
package com.quarilin.ads.base.consentmanagement

object CmpWrapperProvider {
    private val wrapper: CmpWrapper = CmpWrapper()

    fun getWrapper(): CmpWrapper {
        return wrapper
    }
}
