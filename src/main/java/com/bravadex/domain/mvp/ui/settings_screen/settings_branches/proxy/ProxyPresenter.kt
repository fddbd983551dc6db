/*
 * Presenter for the proxy settings screen. On creation it loads localized labels from the
 * language-strings repository and sends them to the view. Saving runs the update-proxy use case
 * and stores the settings in preferences only if that call succeeds. Toggling the proxy changes
 * the stored flag and then reports it through a second use case. Both use cases take the settings
 * wrapped in a ProxySettingsArg.
 */
package com.bravadex.domain.mvp.ui.settings_screen.settings_branches.proxy

import com.bravadex.domain.data.args.ProxySettingsArg
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.repository.LocalRepository
import com.bravadex.domain.data.server.StatusResponse
import com.bravadex.domain.model.ProxySettings
import com.bravadex.domain.mvp.base.ui.BasePresenterImpl
import com.bravadex.domain.use_case.UseCaseWithArg

import io.reactivex.Single

class ProxyPresenter : BasePresenterImpl<ProxyMvp.View>(), ProxyMvp.Presenter {
    /**
     * Resolved lazily, so it reads dataRepository only on first use, after the base class is set
     * up.
     */
    private val db: LocalRepository<LanguageStrings> by lazy { dataRepository.db }

    private val updateProxy : UseCaseWithArg<ProxySettingsArg, Single<ProxySettings>> by lazy { useCases.updateProxy }

    private val sendDataAboutUsingProxyUseCase: UseCaseWithArg<ProxySettingsArg, Single<StatusResponse>> by lazy { useCases.sendDataAboutUsingProxy}

    override fun onCreate() {
        sendAmplitudeProxyScreenOpened()
        // Labels come from the first record's contentsAndError map; an empty list makes list[0]
        // throw before initTexts runs.
        subscribeUi(
            db.loadData,
            { list ->
                with(list[0].contentsAndError) {
                    // Arguments follow the order of the initTexts parameters, and any missing key
                    // becomes an empty string; for example, if "proxy_port_title" is absent,
                    // portText is "".
                    view?.initTexts(
                        this["settings_app_proxy"] ?: "",
                        this["proxy_btn_on_title"] ?: "",
                        this["proxy_btn_on_text"] ?: "",
                        this["proxy_type_title"] ?: "",
                        this["proxy_server_title"] ?: "",
                        this["proxy_port_title"] ?: "",
                        this["proxy_btn_auth_title"] ?: "",
                        this["proxy_login_title"] ?: "",
                        this["proxy_pass_title"] ?: "",
                        this["proxy_btn_check_title"] ?: "",
                        this["proxy_btn_check_text"] ?: "",
                        this["account_exit_alert_btn_yes"] ?: "",
                        this["account_exit_alert_btn_no"] ?: ""
                    )
                }
            }
        )
    }

    /**
     * The spinner is turned on here and turned off in both the success and the failure callback,
     * so it cannot stay on after either outcome.
     */
    override fun saveProxyServer(proxySettings: ProxySettings) {
        sendAmplitudeProxyCheckSave()
        println("Proxy : ${proxySettings.serverAddress}")
        view?.setLoading(true)
        subscribeUi(
            updateProxy.perform(ProxySettingsArg(proxySettings)),
            {
                sendAmplitudeProxySuccessSave(proxySettings.serverAddress)
                view?.setLoading(false)
                // The settings are persisted only after a successful update, and the stored copy
                // is always marked enabled, whatever isEnable the caller passed; on failure,
                // preferences keep their earlier value.
                preferences.proxySettings = proxySettings.copy(isEnable = true)
                view?.proxyConnectionSuccess()
            },
            {
                sendAmplitudeProxyErrorSave(proxySettings.serverAddress)
                view?.setLoading(false)
                // A throwable with a null message is passed on as an empty string.
                view?.proxyConnectionFailure(it.message ?: "")
            }
        )
    }

    /**
     * Requires preferences.proxySettings to be non-null, normally after a successful save;
     * otherwise the first !! throws.
     */
    override fun sendDataAboutUsingProxy(checked: Boolean) {
        if (checked) {
            sendAmplitudeProxyIsEnabled(preferences.proxySettings!!.serverAddress)
        } else {
            sendAmplitudeProxyIsDisabled(preferences.proxySettings!!.serverAddress)
        }
        // The same stored object has its flag changed and is then assigned back, so the change
        // goes through the preferences setter.
        val proxySettings = preferences.proxySettings!!
        proxySettings.isEnable = checked
        preferences.proxySettings = proxySettings
        // Success and error callbacks are both empty, so the view gets no feedback and a failed
        // report leaves the local flag changed.
        subscribeUi(
            sendDataAboutUsingProxyUseCase.perform(ProxySettingsArg(preferences.proxySettings!!)),
            { },
            { }
        )
    }

    private fun sendAmplitudeProxyScreenOpened() {
    }

    private fun sendAmplitudeProxyIsEnabled(ipProxyServer: String) {
    }
    private fun sendAmplitudeProxyIsDisabled(ipProxyServer: String) {
    }

    private fun sendAmplitudeProxyCheckSave() {
    }
    private fun sendAmplitudeProxyErrorSave(ipProxyServer: String) {
    }
    private fun sendAmplitudeProxySuccessSave(ipProxyServer: String) {
    }
}
