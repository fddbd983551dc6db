/*
 * Requests the presenter under one fixed class name. The result is null when that class is missing
 * from the app or cannot be instantiated.
 */
package com.quarilin.ads.base.consentmanagement

import com.quarilin.ads.consentmanagement.base.CmpPresenter

class CmpPresenterFactory(
    private val cmpPresenterCreator: CmpPresenterCreator = CmpPresenterCreator(),
) {
    fun makePresenter(): CmpPresenter? {
        return cmpPresenterCreator.createCmpPresenter(GOOGLE_CMP_PRESENTER_FULL_NAME)
    }

    private companion object {
        private const val GOOGLE_CMP_PRESENTER_FULL_NAME =
            "com.yandex.mobile.ads.consentmanagement.GoogleCmpPresenter"
    }
}
