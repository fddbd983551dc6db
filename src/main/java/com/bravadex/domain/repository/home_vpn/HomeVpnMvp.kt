/*
 * Defines the contract between the home VPN screen and its presenter as two nested interfaces. The
 * presenter receives user actions, such as toggling the switch, pressing the VPN button or
 * returning with a chosen location. It drives the screen back through View calls that set the
 * server name, connection status, timer text, banner, dialogs and texts. Many presenter methods
 * only report analytics events, and the prepare methods gather data before the view is asked to
 * show a dialog.
 */
package com.bravadex.domain.repository.home_vpn

import com.bravadex.domain.data.server.Banner
import com.bravadex.domain.data.server.Locations
import com.bravadex.domain.data.server.SelectedVpnServerData
import com.bravadex.domain.model.StatusOfVpn
import com.bravadex.domain.model.textsOfUi.HomeVpnFragmentTexts
import com.bravadex.domain.mvp.base.ui.BaseMvp

interface HomeVpnMvp {

	interface View : BaseMvp.BaseView {

		fun setVpnServerName(serverName: String)
		fun setStatusOfConnection(text: String)
		fun showConnectedState()
		fun setConnection(isEnabled: Boolean)
		fun showRegistrationActivity()
		fun getStringNotNerwork(): String
		fun restoreLoadingState()
		fun setRestoredConnectedStatus()
		fun cancelAll()
		fun setStatus(status: StatusOfVpn)
		fun onTimerTick(time: String)
		fun showBottomDialogAboutVpnProfile(title: String, message: String, positiveButtonText: String)
		fun initBanner(banner: Banner)
		/**
		 * One of the few view methods that reports state back to the presenter instead of changing
		 * the screen.
		 */
		fun isCancelVisible(): Boolean
		fun showCountry(id: Int, countryCode: String, iconName: String)
		fun setRsyaLoadListener(serverData: SelectedVpnServerData)
		fun showInterstitial()
		fun sendIsLoadPremiumToActivity()
		fun initTexts(texts: HomeVpnFragmentTexts)
		/**
		 * Declared as Unit? rather than Unit, so implementations may return null.
		 */
		fun setFragmentArgTexts(texts: HomeVpnFragmentTexts): Unit?
		fun showQuestionMarkBottomDialog(title: String, message: String, positiveButtonText: String)
		fun onShowStateOfSwitcherOnlyForSocialMedia(showSpecialOffer: Boolean)
		fun showSocialOnlyButton()
		fun showBottomSheetDialogDoYouLikeBravaDex(title: String, message: String, firstBtn: String, secondBtn: String)
		fun showPromtView(isVisible: Boolean)
	}

	interface Presenter : BaseMvp.BasePresenter<View> {
		fun onChecked()
		fun onUnchecked()
		/**
		 * Receives the error itself rather than a ready message.
		 */
		fun prepareToShowNoInternetError(e: Throwable)
		fun prepareToShowBottomDialogAboutVpnProfile()
		fun prepareToConnection()
		fun onClickedVpnButton()
		fun changeConnectionsStatus(isConnected: Boolean)
		/**
		 * Carries the chosen Locations item together with whether premium content should be
		 * loaded.
		 */
		fun onCountryResult(item: Locations, isLoadPremium: Boolean)
		fun sendAmplitudeBannerClosed(bannerId: Int)
		fun sendAmplitudeEnableVpn()
		fun sendAmplitudeDisableVpn()
		fun sendAmplitudeDidYouLikePopUpIsOpened()
		fun sendAmplitudeDidYouLikePopUpNoIsClicked()
		fun sendAmplitudeDidYouLikePopUpYesIsClicked()
		fun sendAmplitudeBannerClicked(bannerId: Int)
		fun sendAmplitudeButtonInSetVpnPopUpClicked()
		fun sendAmplitudeButtonInAddVpnToBackgroundModePopUpClicked()
		fun sendAmplitudeSetVpnPopUpOpened()
		fun sendAmplitudeAddVpnToBackgroundModePopUpOpened()
		fun sendAmplitudeCancelConnectionBtn()
		fun sendYandexData(data: String)
		fun setVpnOnlyForSocialMedia(isChecked: Boolean)
		fun prepareShowQuestionMarkBottomDialog()
		fun addToCountNewSuccessfulConnection()
	}
}
