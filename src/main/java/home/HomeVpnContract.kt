/*
 * Declares both sides of the home VPN screen. HomeVpnScreen is what the presenter drives, and
 * HomeVpnView is the presenter contract bound to that screen through PresenterContract.Presenter.
 * Data flows one way: the presenter loads texts, status and server data and pushes them into
 * screen calls such as setStatus, onTimerTick and initTexts. The presenter's view may be absent,
 * so callers check for an attached view before each call.
 */
package home

import com.bravadex.domain.data.error.ServerError
import com.bravadex.domain.data.server.Banner
import com.bravadex.domain.data.server.Locations
import com.bravadex.domain.data.server.SelectedVpnServerData
import com.bravadex.domain.model.StatusOfVpn
import com.bravadex.domain.model.textsOfUi.HomeVpnFragmentTexts
import presentation.PresenterContract

interface HomeVpnContract {

    /**
     * Implemented by the screen, which the presenter reaches only through its view property; that
     * property may be null.
     */
    interface HomeVpnScreen : PresenterContract.View {
        fun setRsyaLoadListener(s: SelectedVpnServerData)
        fun sendIsLoadPremiumToActivity()
        fun onShowStateOfSwitcherOnlyForSocialMedia(showSpecialOffer: Boolean)
        fun initBanner(banner: Banner)
        fun showInterstitial()
        fun showPromtView(isVisible: Boolean)
        fun showRegistrationActivity()
        fun showSocialOnlyButton()
        /**
         * Called with the same texts object just before initTexts.
         */
        fun setFragmentArgTexts(texts: HomeVpnFragmentTexts): Unit?
        val isCancelVisible: Boolean
        fun showBottomDialogAboutVpnProfile(title: String, message: String, positiveButtonText: String)
        fun showQuestionMarkBottomDialog(title: String, message: String, positiveButtonText: String)
        fun showBottomSheetDialogDoYouLikeBravaDex(title: String, message: String, firstBtn: String, secondBtn: String)
        fun cancelAll()
        fun showConnectedState()
        fun setConnection(isEnabled: Boolean)
        fun setStatus(status: StatusOfVpn)
        fun setRestoredConnectedStatus()
        fun setStatusOfConnection(text: String)
        fun setVpnServerName(serverName: String)
        fun showCountry(id: Int, countryCode: String, iconName: String)
        /**
         * hideConnectionText carries the presenter's autoDisconnect flag.
         */
        fun onTimerTick(time: String, hideConnectionText: Boolean)
        val stringNotNerwork: String
        fun initTexts(texts: HomeVpnFragmentTexts)
        fun restoreLoadingState()
        fun showServerError(error: ServerError, message: String)
    }

    interface HomeVpnView : PresenterContract.Presenter<HomeVpnScreen> {
        fun showLoadError(error: Throwable)
        fun onVpnPermissionRequired()
        fun onSwitchClicked()
        fun onSwitchCompleted()
        fun onSwitchCancelled()
        fun onLocationSelected(item: Locations?, isLoadPremium: Boolean)
        fun onSocialOnlyChanged(isChecked: Boolean)
        fun setConnectedState(isConnected: Boolean)
        fun onQuestionMarkClicked()
        fun sendLog(data: String)
        fun onConnected()
        fun connectVpn()
    }
}
