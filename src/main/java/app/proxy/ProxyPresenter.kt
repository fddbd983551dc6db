/*
 * Runs the proxy settings screen. onCreate loads localized labels into the view. submitSettings
 * trims and validates input before saving it through a use case. setEnabled updates the stored
 * enable flag, applies the stored settings to ApiClient and runs a second use case.
 */
package app.proxy

import adapters.ConsumerAdapter
import callbacks.BoundCallback
import com.bravadex.domain.api.ApiClient
import com.bravadex.domain.data.args.ProxySettingsArg
import com.bravadex.domain.model.ProxySettings
import com.bravadex.domain.model.ProxyValidation
import app.prefs.RxCallback
import io.reactivex.Single
import language.StringsInteractor
import presentation.BasePresenter
import usecase.UseCase

class ProxyPresenter : BasePresenter<ProxyContract.ProxyUi>(), ProxyContract.ProxyView {

    /**
     * Each dependency is resolved on first use, and the casts at the call sites give it its type.
     */
    private val userInfoRepo by lazy(DependencyProvider(this, 0))
    private val saveUseCase by lazy(DependencyProvider(this, 1))
    private val toggleUseCase by lazy(DependencyProvider(this, 2))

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
            BoundCallback(27, this, cleaned),
            { error -> view?.setLoading(false); view?.showError(error.message ?: "") }
        )
    }

    override fun setEnabled(enabled: Boolean) {
        // The write must come before applyProxySettings, which reads prefs.proxySettings again
        // instead of using saved.
        val saved = prefs.proxySettings
        saved.enable = enabled
        prefs.proxySettings = saved
        ApiClient.getInstance().applyProxySettings(prefs.proxySettings)
        ((toggleUseCase as UseCase<ProxySettingsArg, *>).handle(ProxySettingsArg(prefs.proxySettings)) as Single<*>)
            .subscribe(
                ConsumerAdapter(3, RxCallback(16)),
                ConsumerAdapter(4, RxCallback(17))
            )
    }

    override fun onCreate() {
        observe(
            (userInfoRepo as StringsInteractor).loadStrings(),
            ProxyStringsCallback(this)
        )
    }

}
