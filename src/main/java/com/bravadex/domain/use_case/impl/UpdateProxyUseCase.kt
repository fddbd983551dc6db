/*
 * Applies new proxy settings, checks them with a proxy.test server request, and keeps them only if
 * the check passes. perform gives the new settings to the api first, then runs test. On success it
 * stores them as the current proxy and emits them; on any error it gives the previous settings
 * back to the api.
 */
package com.bravadex.domain.use_case.impl

import com.bravadex.domain.api.ApiServiceLocator
import com.bravadex.domain.api.ClientApiMain
import app.prefs.AppComponent
import com.bravadex.domain.data.args.ProxySettingsArg
import com.bravadex.domain.data.server.StatusResponse
import com.bravadex.domain.model.ProxySettings
import com.bravadex.domain.use_case.UseCaseWithArg
import io.reactivex.Flowable
import io.reactivex.Single
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class UpdateProxyUseCase : UseCaseWithArg<ProxySettingsArg, Single<ProxySettings>>, GetDataFromServer() {
    private val api: ClientApiMain by lazy { ApiServiceLocator.clientApi }

    override fun perform(arg: ProxySettingsArg): Single<ProxySettings> {
        arg.proxyIsEnable = true // если метод был вызван, прокси-настройка включается

        // Copied before anything changes, so the rollback at the end still has the old values.
        val prevSettings = proxy.copy()
        val newSettings = arg.toSettings()

        return Single.fromCallable { api.setSettings(newSettings) }
            .flatMap { test(arg) }
            .map { proxy = newSettings }
            .map { newSettings }
            .doOnError { api.setSettings(prevSettings) }
    }

    private fun test(arg: ProxySettingsArg): Single<StatusResponse> {
        return Single.fromCallable {
            val args: MutableMap<String, String> = mutableMapOf()
            args["method"] = "proxy.test"
            args["device_id"] = device.androidId.orEmpty()
            args["device_token"] = AppComponent.instance.apiClient.supportUrl.orEmpty()
            args["proxy_ip"] = arg.serverAddress
            args["proxy_port"] = arg.serverPort
            args["proxy_type"] = arg.typeProxy.name
            args["proxy_auth"] = arg.authIsEnable.toString()

            return@fromCallable args
        }
            .flatMap { get<StatusResponse>(it) }
            // Retries with exponential backoff; gives up on unknown host or after the second failure
            .retryWhen { attempts ->
                attempts
                    .zipWith(Flowable.range(1, 3)) { t1, t2 ->
                        if (t1 is UnknownHostException || t2 > 2) {
                            // Trace: the first failure pairs with 1 and waits 2^1 = 2 s, the
                            // second pairs with 2 and waits 4 s, and the third pairs with 3 and is
                            // rethrown, so up to three tries in all.
                            throw t1
                        }
                        return@zipWith t2
                    }
                    .flatMap { Flowable.timer(2.0.pow(it.toDouble()).toLong(), TimeUnit.SECONDS) }
            }
            .subscribeOn(schedulers.io)
            .doOnError {
                System.out.println("proxy FAIL UpdateProxyUseCase -> test -> " + it.message + " | " + it)
            }
            .map {
                // This runs after retryWhen, so a status other than "ok" is not retried. The
                // case-sensitive match fails the Single and triggers the rollback in perform.
                if (!it.status.equals("ok", ignoreCase = false)) throw Throwable()
                return@map it
            }
    }

    /**
     * Has no backing field, so each read and write goes to the api client; proxy changes only
     * after the test passes.
     */
    private var proxy: ProxySettings get() = AppComponent.instance.apiClient.proxySettings!!; set(value) { AppComponent.instance.apiClient.setProxySettings(value) }
}
