/*
 * Declares the contract for the splash screen, where the presenter starts from a token and decides
 * whether to show the policy, an update prompt, onboarding or the main screen. The view reports
 * policy acceptance and a cancelled update back.
 */
package com.bravadex.domain.mvp.ui.splash_screen

import com.bravadex.domain.data.server.MainInfoResponse
import com.bravadex.domain.model.textsOfUi.HomeVpnFragmentTexts
import com.bravadex.domain.mvp.base.ui.BaseMvp

interface SplashMvp {

    interface View : BaseMvp.BaseView {

        fun logEvent(key: String, value: String)
        fun setUserProperty(baseId: String)
        fun openPolicy()
        /**
         * The optional update dialog carries the response item so that a cancel can be handed back
         * through onUpdaterCanceled.
         */
        fun showUpdateDialog(title: String, message: String, btnOk: String, btnCancel: String, item: MainInfoResponse)
        /**
         * The forced variant has only an OK button, so it offers no cancel path.
         */
        fun showUpdateDialogForce(title: String, message: String, btnOk: String)
        fun openMainActivity(texts: HomeVpnFragmentTexts)
        fun openMainActivityForStop()
        fun openOnboarding(texts: HomeVpnFragmentTexts)
        fun initListeners()
        fun initAds()
    }

    interface Presenter : BaseMvp.BasePresenter<View> {

        fun start(token: String)
        fun onPolicySuccess()
        fun onUpdaterCanceled(item: MainInfoResponse)
    }
}
