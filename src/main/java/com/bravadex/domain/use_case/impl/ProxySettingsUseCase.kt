/*
 * Turns the proxy on using settings taken from the argument and returns the settings that were
 * applied. execute first sets the argument's enabled flag and snapshots the stored settings. It
 * then runs a request callable, a flatMap stage and two map stages over the new settings. On any
 * error, the error handler receives the snapshot.
 */
package com.bravadex.domain.use_case.impl

import com.bravadex.app.base.ui.ActionDispatcher
import com.bravadex.app.service.ServiceFactory
import com.bravadex.domain.data.args.ProxySettingsArg
import com.bravadex.domain.model.ProxySettings
import com.bravadex.domain.premium.PremiumConsumer
import app.prefs.AppComponent
import app.api.request.IndexedCallable
import usecase.UseCase
import io.reactivex.Single

class ProxySettingsUseCase : ApiUseCase(), UseCase<ProxySettingsArg, Single<ProxySettings>> {

    /**
     * lazy runs the factory only on the first read of value.
     */
    @JvmField
    val lazyService = lazy(ServiceFactory(24))

    override fun handle(arg: ProxySettingsArg): Single<ProxySettings> {
        // This is set before toSettings is called, so any conversion that reads the flag sees it
        // as true.
        arg.proxyIsEnable = true

        // Copy of the current settings, restored when the switch fails
        val params = AppComponent.instance.apiClient.proxySettings.copy()
        val proxySettings = arg.toSettings()
        // There is no subscribeOn here, so the callable runs on whatever thread subscribes.
        return Single
            .fromCallable(IndexedCallable(26, this, proxySettings))
            .flatMap<Any>(FunctionAdapter(9, ActionDispatcher(4, this, arg)))
            .map<Any>(FunctionAdapter(10, ProxySettingsCallback(this, proxySettings, 0)))
            .map<ProxySettings>(FunctionAdapter(11) { proxySettings })
            .doOnError(PremiumConsumer(4, ProxySettingsCallback(this, params, 1)))
    }
}
