/*
 * Declares both sides of the proxy screen: ProxyUi is what the presenter drives, and ProxyView,
 * implemented by ProxyPresenter, is what the screen calls.
 */
package app.proxy

import com.bravadex.domain.model.ProxySettings
import com.bravadex.domain.model.ProxyValidation
import presentation.PresenterContract

interface ProxyContract {
    interface ProxyUi : PresenterContract.View2 {
        /**
         * All thirteen labels are positional strings, so callers must pass them in exactly this
         * order; ProxyStringsCallback fills them from keys with matching names.
         */
        fun setStrings(
            settingsAppProxy: String, proxyBtnOnTitle: String, proxyBtnOnText: String,
            proxyTypeTitle: String, proxyServerTitle: String, proxyPortTitle: String,
            proxyBtnAuthTitle: String, proxyLoginTitle: String, proxyPassTitle: String,
            proxyBtnCheckTitle: String, proxyBtnCheckText: String,
            accountExitAlertBtnYes: String, accountExitAlertBtnNo: String
        )

        fun showFieldError(field: ProxyValidation.Field)
        fun clearErrors()
        fun showError(message: String)
    }

    interface ProxyView : PresenterContract.Presenter<ProxyUi> {
        fun submitSettings(proxySettings: ProxySettings)
        fun setEnabled(enabled: Boolean)

        /**
         * What the screen's rows and dialogs report: each edited field is stored at once, and the
         * check-and-save calls run submitSettings on the stored or the given settings.
         */
        fun pressEnableProxy(enabled: Boolean)
        fun pressTypeOfProxyDialog()
        fun pressYesServerAddressDialog(serverAddress: String)
        fun pressYesServerPortDialog(serverPort: String)
        fun pressYesLoginDialog(login: String)
        fun pressYesPasswordDialog(password: String)
        fun pressCheckAndSaveProxyDialog()
        fun checkAndSaveProxy(proxySettings: ProxySettings)
    }
}
