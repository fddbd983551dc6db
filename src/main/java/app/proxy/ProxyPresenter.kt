/*
 * Runs the proxy settings screen. onCreate loads localized labels into the view. submitSettings
 * trims and validates input before testing it through a use case and saving it. setEnabled updates
 * the stored enable flag, applies the stored settings to the API client (ClientApiMain) and
 * reports them through a second use case. The press* calls store what the screen's dialogs edit.
 */
package app.proxy

import app.rx.FunctionConsumer as ConsumerAdapter
import com.bravadex.domain.api.ApiServiceLocator
import com.bravadex.domain.data.args.ProxySettingsArg
import com.bravadex.domain.model.ProxySettings
import com.bravadex.domain.model.ProxyValidation
import com.bravadex.domain.model.TypeOfProxy
import app.prefs.RxCallback
import io.reactivex.Single
import presentation.BasePresenter
import usecase.UseCase

class ProxyPresenter : BasePresenter<ProxyContract.ProxyUi>(), ProxyContract.ProxyView {

    /**
     * Each dependency is resolved on first use from the app component.
     */
    private val userInfoRepo by lazy { component.translationsSource.getLanguageStrings() }
    private val saveUseCase by lazy { component.serverInfo.fetchProxySettings() }
    private val toggleUseCase by lazy { component.serverInfo.sendProxySettings() }

    override fun submitSettings(proxySettings: ProxySettings) {
        // Trimming comes before validation, so a port of " 8080 " is checked and saved as "8080".
        val cleaned = proxySettings.copy(
            serverAddress = proxySettings.serverAddress.trim(),
            serverPort = proxySettings.serverPort.trim()
        )
        val invalidField = ProxyValidation.check(cleaned)
        // A non-null result names the field to flag, and the method returns before setLoading, so
        // no save is started.
        if (invalidField != null) {
            view?.showFieldError(invalidField)
            return
        }

        view?.setLoading(true)
        subscribeSingle(
            (saveUseCase as UseCase<ProxySettingsArg, *>).handle(ProxySettingsArg(cleaned)) as Single<*>,
            { view?.setLoading(false); prefs.setProxySettings(cleaned.copy(settingsIsInitialize = true)); view?.clearErrors() },
            { error -> view?.setLoading(false); view?.showError(error.message ?: "") }
        )
    }

    override fun setEnabled(enabled: Boolean) {
        // The write must come before setSettings, which reads prefs.proxySettings again
        // instead of using saved.
        val saved = prefs.proxySettings
        saved.isEnable = enabled
        prefs.setProxySettings(saved)
        ApiServiceLocator.clientApi.setSettings(prefs.proxySettings)
        ((toggleUseCase as UseCase<ProxySettingsArg, *>).handle(ProxySettingsArg(prefs.proxySettings)) as Single<*>)
            .subscribe(
                ConsumerAdapter(3, RxCallback(16)),
                ConsumerAdapter(4, RxCallback(17))
            )
    }

    override fun pressEnableProxy(enabled: Boolean) = setEnabled(enabled)

    // The type switches between SOCKS and HTTPS, the two that the screen offers.
    override fun pressTypeOfProxyDialog() =
        store { it.typeProxy = if (it.typeProxy == TypeOfProxy.SOCKS) TypeOfProxy.HTTPS else TypeOfProxy.SOCKS }

    override fun pressYesServerAddressDialog(serverAddress: String) = store { it.serverAddress = serverAddress }

    override fun pressYesServerPortDialog(serverPort: String) = store { it.serverPort = serverPort }

    override fun pressYesLoginDialog(login: String) = store { it.login = login }

    override fun pressYesPasswordDialog(password: String) = store { it.password = password }

    override fun pressCheckAndSaveProxyDialog() = submitSettings(prefs.proxySettings)

    override fun checkAndSaveProxy(proxySettings: ProxySettings) = submitSettings(proxySettings)

    // Reads the stored settings, applies one change and writes them back.
    private fun store(change: (ProxySettings) -> Unit) {
        val saved = prefs.proxySettings
        change(saved)
        prefs.setProxySettings(saved)
    }

    override fun onCreate() {
        observe(
            userInfoRepo.observeItems(),
            ProxyStringsCallback(this)
        )
    }

}
