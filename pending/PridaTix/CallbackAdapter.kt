/*
 * Adapts several single-method callback interfaces to static helpers by holding three captured
 * values and a kind selector. Each callback casts the captured values to the types its target
 * expects and forwards them, followed by the callback's own arguments. Where one interface serves
 * more than one call site, kind picks the branch, and any value other than the tested one takes
 * the else branch. A few callbacks do their own work: a DNS lookup with a pinned host, a retry
 * decision that may send an error report, event storage followed by scheduling, and an upgrade log
 * message.
 */
package PridaTix

import android.app.Activity
import android.app.ActivityManager
import android.content.Context

import com.applovin.impl.n
import com.applovin.impl.n2
import com.applovin.impl.privacy.cmp.a
import com.applovin.impl.q
import com.applovin.impl.q8
import com.applovin.impl.v2
import com.applovin.impl.w2
import com.applovin.impl.x4
import com.applovin.sdk.AppLovinPostbackListener
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.gson.JsonObject
import com.my.target.bd
import com.my.target.nativeads.NativeAdLoader
import com.my.target.nativeads.NativeBannerAdLoader
import com.my.target.p
import com.my.target.s
import com.my.target.t
import com.my.target.x
import com.startapp.sdk.ads.banner.BannerCreator
import com.startapp.sdk.ads.banner.BannerRequest
import com.bravadex.domain.api.ApiCryptoException
import com.bravadex.domain.api.ApiProvider
import com.bravadex.domain.api.CallTrace
import com.bravadex.domain.api.ConnectErrorReporter
import com.bravadex.domain.chain.ChainHop
import com.bravadex.domain.chain.ChainValidator
import com.bravadex.domain.chain.HttpRequestClient
import com.bravadex.domain.telemetry.TelemetryReporter
import com.bravadex.domain.use_case.impl.LoadMainInfoUseCaseImpl
import com.yandex.mobile.ads.mediation.applovin.j
import com.yandex.mobile.ads.mediation.applovin.m

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.screenshot.impl.J
import io.appmetrica.analytics.screenshot.impl.M
import io.appmetrica.analytics.screenshot.impl.l
import io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import java.net.InetAddress
import java.net.UnknownHostException
import java.util.UUID

import okhttp3.Dns

import retrofit2.HttpException

import scheduling.EventScheduler
import sync.SyncGuard
import util.ValueSupplier
import versioning.SdkVersion

import yads.b9
import yads.pn
import yads.qb3
import yads.qn
import yads.uo
import yads.uy2
import yads.wn
import yads.xn
import yads.yd4

/**
 * Adapter for several callback interfaces. Where one interface serves more than one
 * call site, [kind] selects the call; the captured values are passed on to it.
 */
class CallbackAdapter(
    @JvmField val capturedFirst: Any?,
    @JvmField val kind: Int,
    @JvmField val capturedSecond: Any?,
    @JvmField val capturedThird: Any?,
) : xn,
    yd4<Any?>,
    SyncGuard.CriticalSection<Any?>,
    w2.a,
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener,
    x4.b<Any?, Any?>,
    Continuation<Any?, Any?>,
    p.b,
    BannerRequest.Callback,
    Dns,
    BiFunction<Any, Any, Any>,
    ValueSupplier<Any?>,
    io.bidmachine.media3.common.util.MPLwqT9tAa_2<Any?>,
    FunctionWithThrowable<Any?, Any?>,
    AppLovinSdk.SdkInitializationListener {

    /**
     * Returns whatever qn.a produces from the three captured values and the call's arguments; a
     * captured value of the wrong type fails here with ClassCastException.
     */
    override fun a(context: Context, pn: pn, uo: uo): wn {
        val b1 = capturedSecond as b9
        val third = capturedThird as qb3
        return qn.a(capturedFirst as qn, b1, third, context, pn, uo)
    }

    override fun accept(listener: Any?) {
        // Only kind 16 takes the first branch; every other kind casts the listener to the second
        // type, so a mismatched kind fails with ClassCastException rather than being skipped.
        when (kind) {
            16 -> (listener as io.bidmachine.media3.exoplayer.hls.xYK7QsOwbB_2.Z1J1vPrI9p_2)
                .HnxtHRTkea(
                    (capturedFirst as AdsMediaSource).BMLrEylDuE(),
                    capturedSecond,
                    capturedThird as io.bidmachine.media3.common.GycEtpnfIq_2?,
                )
            else -> (listener as io.bidmachine.media3.exoplayer.source.CMfOO2pB3k_2)
                .GycEtpnfIq(
                    (capturedFirst as io.bidmachine.media3.exoplayer.source.CMfOO2pB3k_2.BMLrEylDuE_2).BMLrEylDuE,
                    capturedSecond as io.bidmachine.media3.exoplayer.source.wf6peoCHUm_2.kiQQg1AYYq_2?,
                    capturedThird as io.bidmachine.media3.exoplayer.source.T617mshdUl?,
                )
        }
    }

    /**
     * The input must be an ActivityManager; it is passed last, after the three captured values.
     */
    override fun apply(input: Any?): Any? {
        val third = capturedThird as l
        val manager = input as ActivityManager
        return J.a(capturedFirst as M, capturedSecond as J, third, manager)
    }

    /**
     * Runs as a critical section: it stores the event and then schedules work for the same
     * context, returning null because there is no result.
     */
    override fun execute(): Any? {
        val scheduler = capturedFirst as EventScheduler
        val store = scheduler.eventStore
        val context = capturedSecond as com.google.android.datatransport.runtime.xDbUi1DOdp_2
        // The event is saved before the work is scheduled, so the scheduled work runs after the
        // event is already in the store.
        store.eSRk3A472P(context, capturedThird as com.google.android.datatransport.runtime.cVeCyEKHDk_2?)
        scheduler.workScheduler.kiQQg1AYYq(context, 1)
        return null
    }

    /**
     * Builds a log line from two versions and an optional last maximum; a null third value is
     * printed as "null".
     */
    override fun get(): Any? {
        val from = capturedFirst as SdkVersion
        val to = capturedSecond as SdkVersion
        return "Upgrade detected: $from -> $to, last max version: ${capturedThird as SdkVersion?}"
    }

    /**
     * Resolves the pinned host to the forced address; any other host is resolved
     * normally, with private addresses removed.
     */
    override fun lookup(hostname: String): List<InetAddress> {
        val forcedAddress = capturedFirst as String?
        return if (forcedAddress != null && hostname.equals(
                (capturedSecond as ChainHop.Http).host,
                ignoreCase = true,
            )
        ) {
            // This branch skips the private-address filter applied below, so the forced address is
            // returned as given.
            listOf(InetAddress.getByName(forcedAddress))
        } else {
            // For any other host, or when no address is forced, the client's own resolver answers
            // and private addresses are dropped; if it returns one private and one public address,
            // only the public one is kept.
            val filtered = (capturedThird as HttpRequestClient).dns.lookup(hostname)
                .filterNot { ChainValidator.isPrivateAddress(it) }
            // If every resolved address was private, the empty result becomes an
            // UnknownHostException instead of an empty list.
            filtered.ifEmpty {
                throw UnknownHostException("$hostname: only private addresses")
            }
        }
    }

    /**
     * Passes the captured earlier FormError (may be null) together with the new one from the
     * callback.
     */
    override fun onConsentFormLoadFailure(formError: FormError) {
        a.Z1J1vPrI9p(capturedFirst as a, capturedSecond as a.a_2, capturedThird as FormError?, formError)
    }

    override fun onConsentInfoUpdateSuccess() {
        a.kiQQg1AYYq(capturedFirst as a, capturedSecond as Activity, capturedThird as a.a_2)
    }

    /**
     * Creator and error come from the callback and are passed after the captured request, callback
     * and string.
     */
    override fun onFinished(creator: BannerCreator?, error: String?) {
        BannerRequest.Z1J1vPrI9p(
            capturedFirst as BannerRequest,
            capturedSecond as BannerRequest.Callback,
            capturedThird as String?,
            creator,
            error,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        // The third captured value must be a one-argument function; the cast is unchecked, so a
        // wrong arity only fails when it is called.
        val second = capturedSecond as j
        val callback = capturedThird as Function1<Any?, Unit>
        m.a(capturedFirst as m, second, callback, configuration)
    }

    /**
     * Kind 8 routes to the remote-config helper; any other kind goes to the realtime client
     * helper, with the completed task last in both.
     */
    override fun then(task: Task<Any?>): Any? = when (kind) {
        8 -> FirebaseRemoteConfig.I6Ut1p6SCh(
            capturedFirst as FirebaseRemoteConfig,
            capturedSecond as Task<*>,
            capturedThird as Task<*>,
            task,
        )
        else -> ConfigRealtimeHttpClient.kiQQg1AYYq(
            capturedFirst as ConfigRealtimeHttpClient,
            capturedSecond as Task<*>,
            capturedThird as Task<*>,
            task,
        )
    }

    /**
     * Kind 3 selects the first helper; any other kind expects a List as the second captured value.
     */
    override fun a(source: n2, state: v2) {
        when (kind) {
            3 -> com.applovin.impl.p.BMLrEylDuE(
                capturedFirst as com.applovin.impl.p,
                capturedSecond as com.applovin.impl.sdk.l,
                capturedThird as n,
                source,
                state,
            )
            else -> q.BMLrEylDuE(
                capturedFirst as q,
                capturedSecond as List<*>,
                capturedThird as com.applovin.impl.sdk.l,
                source,
                state,
            )
        }
    }

    /**
     * Lets the request be retried while under the limit; an unresolved host or an
     * exhausted limit is reported (when enabled) and the error is rethrown.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any, u: Any): Any {
        // Used as a retry step: the first value is the failure and the second is the attempt
        // count.
        val error = t as Throwable
        val attempt = u as Int
        val useCase = capturedFirst as LoadMainInfoUseCaseImpl
        // Returning the attempt lets another try happen; with maxRetries 3, attempts 1 to 3
        // return, attempt 4 reports, and an UnknownHostException reports even on attempt 1.
        if (error !is UnknownHostException && attempt <= useCase.maxRetries) return attempt

        val single: Single<Any>
        // Reporting happens only when telemetry allows this event; otherwise the error is just
        // emitted.
        if (TelemetryReporter.shouldSend("connect.back.error", verbose = true)) {
            val telemetry = CallTrace.CallTraceFactory.lastTraceFor("load.main")
            // Sensitive parameters are removed from the captured map before anything is merged;
            // later maps win on duplicate keys.
            val safeParams =
                ConnectErrorReporter.removeSensitiveParams(capturedSecond as LinkedHashMap<String, String>)
            val telemetryParams = safeParams + (telemetry?.toParams() ?: emptyMap())
            // A failing diagnostics snapshot is replaced by an empty map, so the report is still
            // sent.
            val collectorParams = try {
                useCase.diagnostics.snapshot()
            } catch (e: Throwable) {
                emptyMap()
            }
            val sessionData = telemetryParams + collectorParams
            // The captured tag (may be null) and the error are joined with a colon.
            val errorInfo = "${capturedThird as String?}:${error}"
            val timingInfo = ConnectErrorReporter.formatTimingLine(
                telemetry?.formatTimeline() ?: "", sessionData,
            )
            // An HTTP failure gives its status, for example "503"; an ApiCryptoException with code
            // 0 and any other error give an empty string.
            val errorCode = when (error) {
                is HttpException -> error.code().toString()
                is ApiCryptoException -> error.httpCode.takeIf { it != 0 }?.toString() ?: ""
                else -> ""
            }
            // One request id and timestamp are shared by the telemetry event and the server
            // report, so the two can be matched.
            val requestId = UUID.randomUUID().toString()
            val timestamp = System.currentTimeMillis()
            TelemetryReporter.track(
                "connect.back.error",
                JsonObject().apply {
                    addProperty("error_info", errorInfo)
                    addProperty("error_details", timingInfo)
                    addProperty("error_code", errorCode)
                },
                verbose = true,
                extra = null,
                requestId = requestId,
                timestampMs = timestamp,
            )
            val errorParams = ConnectErrorReporter.buildErrorParams(
                errorInfo, timingInfo, errorCode, requestId, timestamp,
            )
            // Even after the report is sent, the map rethrows the original error, so the observer
            // sees the failure either way.
            single = ApiProvider.getLegacyApi().sendConnectError(errorParams).map<Any> { throw error }
        } else {
            single = Single.error(error)
        }
        // The report runs on the io scheduler and is not awaited.
        single.subscribeOn(useCase.schedulers.io)
            .subscribe(LoadMainInfoUseCaseImpl.MainInfoObserver())
        // Throwing at once ends the retries without waiting for the report to finish.
        throw error
    }

    override fun a(response: x, details: s) {
        // The response must be a bd; kind 10 routes to the native ad loader and every other kind
        // to the native banner loader.
        val banner = response as bd
        when (kind) {
            10 -> NativeAdLoader.BMLrEylDuE(
                capturedFirst as NativeAdLoader,
                capturedSecond as t,
                capturedThird as p,
                banner,
                details,
            )
            else -> NativeBannerAdLoader.BMLrEylDuE(
                capturedFirst as NativeBannerAdLoader,
                capturedSecond as t,
                capturedThird as p,
                banner,
                details,
            )
        }
    }

    /**
     * The value must be a String or null, and the third captured value must be a one-argument
     * function.
     */
    @Suppress("UNCHECKED_CAST")
    override fun a(value: Any?) {
        val callback = capturedThird as Function1<Any?, Unit>
        val text = value as String?
        uy2.a(capturedFirst as uy2, capturedSecond as String?, callback, text)
    }

    /**
     * Forwards the success flag and both values, which must be strings or null, after the captured
     * listener and string.
     */
    override fun a(success: Boolean, first: Any?, second: Any?) {
        q8.BMLrEylDuE(
            capturedFirst as q8,
            capturedSecond as AppLovinPostbackListener,
            capturedThird as String?,
            success,
            first as String?,
            second as String?,
        )
    }
}
