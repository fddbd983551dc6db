/*
 * Builds and holds the Retrofit ClientApi whose OkHttp client layers timeout, auth, domain
 * fallback, journaling, tracing, logging, crypto and the Cronet transport, optionally through a
 * configured proxy. api is built once from config when the object is created, and setSettings
 * replaces it with a client using the given proxy. Both postMainInfo overloads delegate to
 * whatever api holds at call time, so calls made after setSettings use the new client.
 * domainFallback receives functions rather than values, so the current host and the candidate
 * hosts come from config whenever the interceptor calls them.
 */
package com.bravadex.domain.api

import com.google.gson.JsonElement
import app.prefs.AppComponent
import com.bravadex.domain.model.ProxySettings
import com.bravadex.domain.model.TypeOfProxy
import com.bravadex.domain.util.parsePort
import io.reactivex.Single
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.Collections
import java.util.concurrent.TimeUnit

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Creates the actual Retrofit request interface to the API when something changes
 * settings.
 *
 * @property api [ClientApi] Retrofit request interface for the API.
 */
class ClientApiMain {
    /** Switches the API host to one of [fallbackHosts]; created on first use. */
    private val domainFallback by lazy {
        // One instance is added to every client that buildApi builds, so it is kept across
        // setSettings rebuilds.
        DomainFallbackInterceptor(
            hosts = ::fallbackHosts,
            onSwitch = { AppComponent.instance.authApi.setHost(it) },
            reserveHost = { ApiDomainResolver.hostOrHostPort(config().baseUrl.toHttpUrl()) },
        )
    }

    /**
     * With the default of 9 seconds, the connect timeout is min(9, 5) = 5 seconds, and read and
     * write are 9 seconds each.
     */
    var api: ClientApi = buildApi()

    /** Candidate hosts for the domain fallback. */
    private fun fallbackHosts(): List<String> {
        val protocol = config().protocolName
        // If the component lookup fails, the candidates are built with an empty list instead of
        // failing.
        val rnSrv = runCatching {
            AppComponent.instance.serverNameSource.serverNames
        }.getOrDefault(emptyList())
        // This is true only when privacyUrl contains non-whitespace text.
        val hasProviders = config().privacyUrl.isNotBlank()
        val verifySrv = config().baseUrl
        // The default API URL comes first, followed by the backup URLs in their stored order.
        val serverNamePatterns = listOf(AppComponent.instance.defaultApiUrl) +
            AppComponent.instance.languageCodes
        return ApiDomainResolver.buildCandidateDomains(
            protocol,
            config().apiDomains,
            rnSrv,
            hasProviders,
            verifySrv,
            serverNamePatterns,
        )
    }

    /**
     * Posts the main request with a call timeout and an optional fallback-probe header.
     *
     * @param value [Map] parameters of the request.
     *
     * @return [Single] reply observable.
     */
    fun postMainInfo(
        value: Map<String, String>,
        callTimeoutSec: Int,
        fallbackProbe: Boolean = false,
    ): Single<JsonElement> =
        api.postMainInfo(
            callTimeoutSec,
            if (fallbackProbe) "1" else null,
            value,
        )

    /**
     * Builds the actual Retrofit request interface to the API.
     *
     * @param proxyFromSetting [ProxySettings] proxy settings.
     *
     * @return [ClientApi] request interface to the API.
     */
    private fun buildApi(
        proxyFromSetting: ProxySettings? = null,
        callTimeoutSec: Long = 9L,
    ): ClientApi {
        // The configured baseUrl is used when it is non-null and non-empty; otherwise the default
        // URL is used.
        val url = if (!config().baseUrl.isNullOrEmpty()) config().baseUrl
            else AppComponent.instance.defaultApiUrl

        val builder = Retrofit.Builder().baseUrl(url)

        // An explicit proxyFromSetting wins over the proxy stored in config.
        val proxySettings = proxyFromSetting ?: config().proxySettings

        // Interceptors run in the order they are added; CronetTransport is innermost.
        val builder1 = OkHttpClient.Builder()
            .addInterceptor(CallTimeoutInterceptor())
            .addInterceptor(AppComponent.instance.authApi)
            .addInterceptor(domainFallback)
            .addInterceptor(JournalingInterceptor())
            .addInterceptor(TraceInterceptor())
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLogConfig.level))
            .addInterceptor(ApiCryptoInterceptor())
            .addInterceptor(CronetTransport(direct = !proxySettings.isEnable))
            .protocols(Collections.singletonList(Protocol.HTTP_1_1))
            // Connect is capped at 5 seconds; read and write use the full call timeout.
            .connectTimeout(callTimeoutSec.coerceAtMost(5), TimeUnit.SECONDS)
            .readTimeout(callTimeoutSec, TimeUnit.SECONDS)
            .writeTimeout(callTimeoutSec, TimeUnit.SECONDS)
            .eventListenerFactory(CallTrace.CallTraceFactory)

        // When isEnable is false, no proxy or authenticator is set, and OkHttp falls back to its
        // default proxy selection.
        with(proxyFromSetting ?: proxySettings) {
            if (isEnable) {
                // Cases match on the enum name; a name that matches none of them sets no proxy,
                // but the authenticator below is still added.
                when (typeProxy.name) {
                    TypeOfProxy.HTTP.toString() -> {
                        builder1.proxy(
                            Proxy(
                                Proxy.Type.HTTP,
                                InetSocketAddress(serverAddress, serverPort.parsePort()),
                            ),
                        )
                    }
                    // java.net.Proxy has only HTTP and SOCKS types, so an HTTPS setting also uses
                    // Proxy.Type.HTTP.
                    TypeOfProxy.HTTPS.toString() -> {
                        builder1.proxy(
                            Proxy(
                                Proxy.Type.HTTP,
                                InetSocketAddress(serverAddress, serverPort.parsePort()),
                            ),
                        )
                    }
                    TypeOfProxy.SOCKS.toString() -> {
                        builder1.proxy(
                            Proxy(
                                Proxy.Type.SOCKS,
                                InetSocketAddress(serverAddress, serverPort.parsePort()),
                            ),
                        )
                    }
                }

                // Credentials are attached only when both login and password are non-empty.
                if (login.isNotEmpty() && password.isNotEmpty()) {
                    builder1.proxyAuthenticator(ProxyAuthenticator(login, password))
                }
            }
        }

        // The Gson converter uses the app's shared json instance, and the RxJava2 adapter lets the
        // interface methods return Single.
        return builder.client(
            builder1
                .retryOnConnectionFailure(true)
                .build(),
        )
            .addConverterFactory(GsonConverterFactory.create(AppComponent.instance.json))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ClientApi::class.java)
    }

    /**
     * Sets settings for request interface to the API.
     *
     * @param proxyFromSetting [ProxySettings] proxy settings.
     *
     */
    fun setSettings(proxyFromSetting: ProxySettings) {
        // This rebuilds the whole client with the default 9-second timeout and discards the
        // previous api.
        api = buildApi(proxyFromSetting)
    }

    /** Posts the main request without extra headers. */
    fun postMainInfo(value: Map<String, String>): Single<JsonElement> =
        api.postMainInfo(value)

    /**
     * config() reads apiClient on every call, so fallbackHosts sees current values, while buildApi
     * captures the URL and proxy only when it runs.
     */
    private companion object {
        /** API client settings. */
        private fun config() = AppComponent.instance.apiClient
    }
}
