/*
 * Builds or fetches one dependency, chosen by the integer fixed at construction, and returns it
 * untyped. The values include use cases, presenters, API clients, the crypto helper, an HTTP URL,
 * a Cronet engine, the default TLS socket factory, a scheduled executor, and objects read from the
 * app component's settings. Every invoke runs the chosen branch again, so constructing branches return
 * a new instance each time. Branches that read AppComponent or ApiServiceLocator return whatever those
 * hold at that moment. Callers must cast the result to the type their index yields, and some
 * indices yield Unit or null.
 */
package com.bravadex.app.service

import app.account.activity.AccountPresenter as AccountModel
import app.prefs.AppComponent
import com.bravadex.app.R
import com.google.gson.JsonObject
import com.goterl.lazysodium.Sodium
import com.goterl.lazysodium.SodiumAndroid
import com.bravadex.app.ui.home_vpn.HomeVpnFragment2
import com.bravadex.app.ui.onboarding.OnBoardingFragment
import com.bravadex.app.ui.registration.confirm_registration.ValidationCodeFragment
import com.bravadex.app.ui.tasks_screen.TasksScreenFragment
import com.bravadex.domain.api.ApiCrypto
import com.bravadex.domain.api.ApiCryptoInterceptor
import com.bravadex.domain.api.ApiClient
import com.bravadex.domain.api.ApiServiceLocator
import com.bravadex.domain.api.ClientApiMain
import com.bravadex.domain.api.NetworkRuntime
import com.bravadex.domain.diag.ConnectJournal
import com.bravadex.domain.telemetry.Telemetry
import com.bravadex.domain.telemetry.TelemetryReporter
import com.bravadex.domain.use_case.impl.SelectedVpnServerUseCase
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import push.ConnectAdTimeoutRunnable
import java.util.concurrent.Executors
import javax.net.ssl.SSLSocketFactory

/**
 * caseIndex selects the branch; any value outside 0..25, negatives included, falls into else.
 */
class ServiceFactory(@JvmField val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                return SelectedVpnServerUseCase("tile")
            }
            1 -> {
                return ConnectAdTimeoutRunnable()
            }
            2 -> {
                return HomeVpnFragment2.createSwitchControl()
            }
            // Indices 3 through 6 all return Unit, so a caller using them receives no object.
            3 -> {
                return Unit
            }
            4 -> {
                return Unit
            }
            5 -> {
                return Unit
            }
            6 -> {
                return Unit
            }
            7 -> {
                return ValidationCodeFragment.createPresenter()
            }
            8 -> {
                return AccountModel()
            }
            9 -> {
                return TasksScreenFragment.createPresenter()
            }
            10 -> {
                // Reads through the app component's device, so the component must already be set up
                // when this index is invoked.
                return AppComponent.instance.device.getAndroidId()
            }
            11 -> {
                return ClientApiMain()
            }
            12 -> {
                return ApiClient()
            }
            13 -> {
                // sodium_init runs before the instance is handed to ApiCrypto, so the library is
                // initialised before any crypto call.
                val sodium: Sodium = SodiumAndroid()
                sodium.sodium_init()
                // ApiCrypto receives a map from key number to decoded public key plus the value 1;
                // both keys are decoded again on every invoke. Key 1 comes from the api_public_key
                // setting when there is one, the literal being the fallback.
                return ApiCrypto(
                    sodium,
                    mapOf(
                        1 to ApiCryptoInterceptor.decodePublicKey(
                            NetworkRuntime.appContext?.getString(R.string.api_public_key)
                                ?: "sJVT//u8+KAXhA8xFh5PWHpYVY57FY7QOBrVt2mdrjw="),
                        2 to ApiCryptoInterceptor.decodePublicKey("rKoyLhmjSrl4QCud8yGfJ9sMok8GUqYhAb4+b9cA5TA=")
                    ),
                    1
                )
            }
            14 -> {
                return ApiCryptoInterceptor.defaultCrypto
            }
            15 -> {
                // The safe call makes this branch return null whenever the call on the base URL
                // yields null.
                return AppComponent.instance.apiClient.baseUrl.toHttpUrlOrNull()?.host
            }
            16 -> {
                return try {
                    // Without an application context the branch returns null at once, before any
                    // timing or provider lookup.
                    val ctx = NetworkRuntime.appContext ?: return null
                    val t0 = System.nanoTime()
                    // Only an enabled provider named App-Packaged-Cronet-Provider is accepted;
                    // otherwise the exception is caught below and the branch returns null.
                    val provider = org.chromium.net.CronetProvider.getAllProviders(ctx)
                        .firstOrNull { it.name == "App-Packaged-Cronet-Provider" && it.isEnabled }
                        ?: throw IllegalStateException("no app-packaged Cronet provider")
                    // Same settings as CronetChainClient.createCronetEngine: QUIC off, HTTP/2 and
                    // Brotli on, HTTP cache disabled with size 0, and a fixed browser user agent.
                    val b = provider.createBuilder()
                        .enableQuic(false)
                        .enableHttp2(true)
                        .enableBrotli(true)
                        .enableHttpCache(org.chromium.net.CronetEngine.Builder.HTTP_CACHE_DISABLED, 0)
                        .setUserAgent("Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/155.0.0.0 Mobile Safari/537.36")
                    val engine = b.build()
                    // Milliseconds come from integer division of the nanoTime difference, so
                    // 42_700_000 ns is logged as 42 ms.
                    ConnectJournal.logInfo("API: Cronet ${engine.versionString}, " +
                        "движок за ${(System.nanoTime() - t0) / 1_000_000} мс")
                    engine
                } catch (t: Throwable) {
                    ConnectJournal.logWarn("API: Cronet не поднялся (${t.javaClass.simpleName}), идём через OkHttp")
                    // runCatching keeps a telemetry failure from escaping the catch block, so the
                    // branch still returns null.
                    runCatching {
                        TelemetryReporter.track("api.cronet_error", JsonObject().apply {
                            addProperty("stage", "init")
                            // The class name and message are cut to at most 200 characters before
                            // being sent.
                            addProperty("error", "${t.javaClass.simpleName}: ${t.message}".take(200))
                        })
                    }
                    null
                }
            }
            17 -> {
                // The cast is needed because getDefault is declared to return the more general
                // SocketFactory.
                return SSLSocketFactory.getDefault() as SSLSocketFactory
            }
            18 -> {
                // Each invoke creates a new single-thread scheduled executor, and the caller owns
                // shutting it down. (Its threads come from the default factory; the ad SDK's
                // thread factory is left out.)
                return Executors.newSingleThreadScheduledExecutor()
            }
            19 -> {
                return AppComponent.instance.config
            }
            20 -> {
                return AppComponent.instance.apiClient
            }
            21 -> {
                return AppComponent.instance.device
            }
            22 -> {
                return Telemetry.getInstance()
            }
            23 -> {
                return AppComponent.instance.translationsSource.dataFromServer()
            }
            24 -> {
                return ApiServiceLocator.clientApi
            }
            25 -> {
                return OnBoardingFragment.createPresenter()
            }
            else -> {
                // Reached for every index not listed above. (Indices 26 to 28 and this default
                // returned objects of an ad-mediation SDK's internals and are left out.)
                return null
            }
        }
    }

    companion object {
        /** The API client that the use cases reach (index 11). */
        fun createClientApi(): ClientApiMain = ServiceFactory(11)() as ClientApiMain

        /** The older API client (index 12). */
        fun createApiClient(): ApiClient = ServiceFactory(12)() as ApiClient

        /** Network-state key-values that API failure reports carry. */
        fun default(): Map<String, String> = AppComponent.instance.device.getNetworkInfo()
    }
}
