/*
 * Declares the splash screen's presenter and view roles: the presenter loads main info, handles it
 * or reports a load error, and the view answers with status, popups, dialogs and navigation to
 * policy, onboarding or the main screen.
 */
package com.bravadex.domain.mvp.ui.splash_screen

import com.bravadex.domain.data.server.MainInfoResponse
import com.bravadex.domain.model.textsOfUi.HomeVpnFragmentTexts
import presentation.PresenterContract

interface SplashContract {

    interface SplashPresenter : PresenterContract.Presenter<SplashView> {
        fun loadMainInfo()
        fun showLoadError(message: String)
        fun handleMainInfo(mainInfo: MainInfoResponse)

    }

    interface SplashView : PresenterContract.View2 {
        fun showSplash()
        fun initListeners()
        fun showVpnStatus(status: String)
        fun navigateToOnboarding(texts: HomeVpnFragmentTexts)
        fun navigateToPolicy()
        fun showMainScreen(texts: HomeVpnFragmentTexts)
        fun showUpdatePopup(title: String, text: String, okText: String)
        /**
         * Unlike showUpdatePopup, this also takes a cancel label and the whole main info response.
         */
        fun showForcedUpdatePopup(
            title: String, text: String, okText: String, cancelText: String,
            mainInfo: MainInfoResponse,
        )
        fun onVpnConnected()
        fun showDialog(title: String, text: String)
    }
}
