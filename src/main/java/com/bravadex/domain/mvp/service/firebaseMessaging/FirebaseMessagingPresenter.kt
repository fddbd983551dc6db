/*
 * Persists proxy settings that reach the messaging service into preferences and reports them
 * through a use case, then hands the proxy server address to a private method.
 */
package com.bravadex.domain.mvp.service.firebaseMessaging

import com.bravadex.domain.data.args.ProxySettingsArg
import com.bravadex.domain.model.ProxySettings
import com.bravadex.domain.mvp.base.service.BaseServicePresenterImpl

/**
 * <b>Presenter for FirebaseMessagingMvp:</b>
 */
class FirebaseMessagingPresenter : BaseServicePresenterImpl<FirebaseMessagingMvp.Service>(),
    FirebaseMessagingMvp.Presenter {

    /**
     * Resolved from useCases on first access, not when the presenter is constructed.
     */
    private val sendDataAboutUsingProxyUseCase by lazy { useCases.sendDataAboutUsingProxy }

    override fun sendDataAboutProxyChanging(proxySettings: ProxySettings) {
        preferences.proxySettings = proxySettings
        // The value just stored is wrapped and sent, and both the success and error results are
        // dropped, so a failed send goes unnoticed here.
        sendDataAboutUsingProxyUseCase.perform(ProxySettingsArg(preferences.proxySettings!!)).subscribe({ }, { })
        sendAmplitudeChangeProxyIp(proxySettings.serverAddress)
    }

    private fun sendAmplitudeChangeProxyIp(proxyIp: String) {

    }

    override fun sendAmplitudeChangeMainServerIp(serverIp: String) {

    }


}
