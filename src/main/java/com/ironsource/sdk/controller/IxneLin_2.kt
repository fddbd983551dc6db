/*
 * Routes one call to one of thirty actions picked by an integer code, so a single Function1 type
 * can serve as many small callbacks. Each instance pairs a fixed receiver with a code, and invoke
 * casts the receiver and the argument to the types that code expects before running the matching
 * action (codes 0 and 1 called ironSource and StartApp SDK internals and are left out). Codes 2
 * to 13 touch the UI, VPN service callbacks, errors and stored settings. Code 14
 * and up, and every code not listed, build the same deferred request pipeline, each for a
 * different use case with its own response parser. Code 6 creates a second instance with code 7,
 * so those two branches work as a pair.
 */
package com.ironsource.sdk.controller

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.VpnService
import com.bravadex.app.base.ui.BaseActivity
import com.bravadex.app.payments.qiwi.QiwiActivity
import com.bravadex.app.singbox.IServiceCallback
import com.bravadex.app.singbox.sfa.bg.BoxService
import com.bravadex.app.singbox.sfa.bg.ServiceBinder
import com.bravadex.app.singbox.sfa.constant.Status
import com.bravadex.domain.ads.AdModeManager
import com.bravadex.domain.ads.ConnectAd
import com.bravadex.domain.api.ApiStackSelector
import com.bravadex.domain.data.server.MainInfoResponse
import com.bravadex.domain.telemetry.TelemetryReporter
import com.bravadex.domain.use_case.impl.ActivatePromocodeUseCase
import com.bravadex.domain.use_case.impl.AppStatusUseCase
import com.bravadex.domain.use_case.impl.CheckPayUseCase
import com.bravadex.domain.use_case.impl.CheckYookassaPayUseCase
import com.bravadex.domain.use_case.impl.ConfigLoadFunction
import com.bravadex.domain.use_case.impl.FunctionAdapter
import com.bravadex.domain.use_case.impl.GetStatusUseCase
import com.bravadex.domain.use_case.impl.LoadBannerUseCase
import com.bravadex.domain.use_case.impl.LoadMainInfoUseCase
import com.bravadex.domain.use_case.impl.NoAuthServerUseCase
import com.bravadex.domain.use_case.impl.NativePaymentUseCase
import com.bravadex.domain.use_case.impl.PaymentStatusUseCase
import com.bravadex.domain.use_case.impl.QiwiPaymentUseCase
import com.bravadex.domain.use_case.impl.RegistrationUseCase
import com.bravadex.domain.use_case.impl.RequestParamsBuilder
import com.bravadex.domain.use_case.impl.SelectedVpnServerUseCase
import com.bravadex.domain.use_case.impl.SendPayAltUseCase
import com.bravadex.domain.use_case.impl.SendPayUseCase
import com.bravadex.domain.use_case.impl.SendPayUseCase2
import com.bravadex.domain.use_case.impl.SendPayUseCase3
import com.bravadex.domain.use_case.impl.SocialRegistrationUseCase
import com.bravadex.domain.use_case.impl.UserUseCase
import com.bravadex.domain.use_case.impl.VpnStatusUseCase
import com.bravadex.domain.use_case.impl.YookassaCancelPayUseCase
import com.bravadex.domain.use_case.impl.ParsePromoResponseFunction
import com.google.gson.JsonElement
import io.reactivex.Single
import io.reactivex.SingleSource
import java.net.Socket

/** Dispatches the argument to the action selected by [I9Zw9X7y4U], using [JiZdSJYtwD] as its receiver. */
class IxneLin_2(
    @JvmField val JiZdSJYtwD: Any?,
    @JvmField val I9Zw9X7y4U: Int,
) : Function1<Any?, Any?> {
    /**
     * The value of this when is what invoke returns, and it differs by branch: Unit, a Boolean, a
     * request pipeline, whatever the called helper returns, or no value at all for code 12. A
     * receiver or argument of the wrong type fails with a ClassCastException at its cast, before
     * any work is done.
     */
    override fun invoke(p1: Any?): Any? = when (I9Zw9X7y4U) {
        2 -> {
            // For code 2 the receiver must be a BaseActivity and the argument a Bitmap.
            val bmp = p1 as Bitmap
            (JiZdSJYtwD as BaseActivity<*>).window.decorView.foreground = BitmapDrawable(JiZdSJYtwD.resources, bmp)
            Unit
        }
        3 -> {
            // For code 3 the receiver must be a QiwiActivity and the argument the URL string.
            val url = p1 as String
            // If the binding is null or has no webView, nothing is loaded, and the
            // branch still returns Unit.
            (JiZdSJYtwD as QiwiActivity).binding?.webView?.loadUrl(url)
            Unit
        }
        // Here the roles are swapped. The receiver holds the log text and the argument is the
        // callback, so one instance with a fixed message can be applied to any number of
        // callbacks.
        4 -> (p1 as IServiceCallback).onLogMessage(JiZdSJYtwD as String)
        5 -> {
            // For code 5 the result is the Boolean from protect. If the service is not a
            // VpnService, the socket is left untouched and false is returned.
            val socket = p1 as Socket
            (JiZdSJYtwD as BoxService).service.let { it as? VpnService }?.protect(socket) ?: false
        }
        6 -> {
            // The status is not passed on directly. It becomes the receiver of a new code 7
            // instance, and broadcast receives that function.
            val status = p1 as Status
            (JiZdSJYtwD as ServiceBinder).broadcast { IxneLin_2(status, 7)(it) }
        }
        // The ordinal is the constant's position in the Status declaration, so the third constant
        // is sent as 2. Reordering Status changes the numbers every callback receives.
        7 -> (p1 as IServiceCallback).onStatusChanged((JiZdSJYtwD as Status).ordinal)
        8 -> run {
            // From here on, each branch takes the argument as the request parameter map and the
            // receiver as the matching use case.
            val params = p1 as Map<String, String>
            val useCase = JiZdSJYtwD as ActivatePromocodeUseCase
            // fromCallable defers the RequestParamsBuilder call until subscription, and
            // subscribeOn moves that work to the use case's io scheduler. Building the chain sends
            // nothing, and invoke returns it unsubscribed.
            val request = Single.fromCallable(RequestParamsBuilder(params, useCase))
                .subscribeOn(useCase.schedulers.io)
            // flatMap combines the request with a ConfigLoadFunction created with
            // null and false. Its output is then mapped through FunctionAdapter around a parser
            // that is given the same params map the request started from.
            request.flatMap(FunctionAdapter<Map<String, String>, SingleSource<JsonElement>>(0, ConfigLoadFunction(null, useCase, false)))
                .map(FunctionAdapter<JsonElement, Any?>(0, ParsePromoResponseFunction(useCase, params)))
        }
        9 -> run {
            val params = p1 as Map<String, String>
            val useCase = JiZdSJYtwD as SocialRegistrationUseCase
            val request = Single.fromCallable(RequestParamsBuilder(params, useCase))
                .subscribeOn(useCase.schedulers.io)
            // Same pipeline as code 8. Only the receiver type and the
            // SocialRegistrationResponseParser differ.
            request.flatMap(FunctionAdapter<Map<String, String>, SingleSource<JsonElement>>(0, ConfigLoadFunction(null, useCase, false)))
                .map(FunctionAdapter<JsonElement, Any?>(0, SocialRegistrationUseCase.GsonPostProcessor(useCase, params)))
        }
        10 -> run {
            val params = p1 as Map<String, String>
            val useCase = JiZdSJYtwD as CheckYookassaPayUseCase
            val request = Single.fromCallable(RequestParamsBuilder(params, useCase))
                .subscribeOn(useCase.schedulers.io)
            // Same pipeline as code 8, with CheckYookassaResponseParser doing the mapping.
            request.flatMap(FunctionAdapter<Map<String, String>, SingleSource<JsonElement>>(0, ConfigLoadFunction(null, useCase, false)))
                .map(FunctionAdapter<JsonElement, Any?>(0, CheckYookassaPayUseCase.CheckYookassaResponseParser(useCase, params)))
        }
        11 -> run {
            val params = p1 as Map<String, String>
            val useCase = JiZdSJYtwD as GetStatusUseCase
            val request = Single.fromCallable(RequestParamsBuilder(params, useCase))
                .subscribeOn(useCase.schedulers.io)
            // Same pipeline as code 8, with GetStatusUseCase's StatusResponseParser doing the
            // mapping.
            request.flatMap(FunctionAdapter<Map<String, String>, SingleSource<JsonElement>>(0, ConfigLoadFunction(null, useCase, false)))
                .map(FunctionAdapter<JsonElement, Any?>(0, GetStatusUseCase.StatusResponseParser(useCase, params)))
        }
        // Code 12 ignores its argument and rethrows the receiver, which must be a Throwable.
        // invoke never returns normally on this path.
        12 -> throw JiZdSJYtwD as Throwable
        13 -> {
            // For code 13 the argument is the server response, and its values are written into the
            // use case's preferences and into global managers.
            val response = p1 as MainInfoResponse
            val useCase = JiZdSJYtwD as LoadMainInfoUseCase
            // A null deviceToken is stored as an empty string. It still overwrites the earlier
            // refresh token instead of keeping it.
            useCase.preferences.setRefreshToken(response.deviceToken ?: "")
            // A failing telemetry setup must not stop the remaining settings from being applied.
            runCatching {
                // Reading settings is inside runCatching too, so a failure there is swallowed
                // along with one from updatePolicy.
                val settings = response.settings
                TelemetryReporter.updatePolicy(settings.telemetryMode, settings.telemetryRates)
            }
            // These three settings are applied after the token and the telemetry step, in this
            // order. Each one reads the response directly.
            ApiStackSelector.applyMainConfig(response.settings.apiStack)
            AdModeManager.setMode(response.adMode)
            ConnectAd.setConfig(response.connectAd)
            Unit
        }
        14 -> run {
            val params = p1 as Map<String, String>
            val useCase = JiZdSJYtwD as SelectedVpnServerUseCase
            val request = Single.fromCallable(RequestParamsBuilder(params, useCase))
                .subscribeOn(useCase.schedulers.io)
            // Codes 14 and 15 build identical pipelines, but each uses its own use case class and
            // that class's SelectedVpnServerParser.
            request.flatMap(FunctionAdapter<Map<String, String>, SingleSource<JsonElement>>(0, ConfigLoadFunction(null, useCase, false)))
                .map(FunctionAdapter<JsonElement, Any?>(0, SelectedVpnServerUseCase.SelectedVpnServerParser(useCase, params)))
        }
        15 -> run {
            val params = p1 as Map<String, String>
            val useCase = JiZdSJYtwD as NoAuthServerUseCase
            val request = Single.fromCallable(RequestParamsBuilder(params, useCase))
                .subscribeOn(useCase.schedulers.io)
            request.flatMap(FunctionAdapter<Map<String, String>, SingleSource<JsonElement>>(0, ConfigLoadFunction(null, useCase, false)))
                .map(FunctionAdapter<JsonElement, Any?>(0, NoAuthServerUseCase.SelectedVpnServerParser(useCase, params)))
        }
        16 -> run {
            val params = p1 as Map<String, String>
            val useCase = JiZdSJYtwD as UserUseCase
            val request = Single.fromCallable(RequestParamsBuilder(params, useCase))
                .subscribeOn(useCase.schedulers.io)
            // For code 16 the receiver must be a UserUseCase, and UserParser maps the result.
            request.flatMap(FunctionAdapter<Map<String, String>, SingleSource<JsonElement>>(0, ConfigLoadFunction(null, useCase, false)))
                .map(FunctionAdapter<JsonElement, Any?>(0, UserUseCase.UserParser(useCase, params)))
        }
        17 -> run {
            val params = p1 as Map<String, String>
            val useCase = JiZdSJYtwD as RegistrationUseCase
            val request = Single.fromCallable(RequestParamsBuilder(params, useCase))
                .subscribeOn(useCase.schedulers.io)
            // For code 17 RegistrationResponseParser maps the result. This is a different parser
            // from the social one used for code 9.
            request.flatMap(FunctionAdapter<Map<String, String>, SingleSource<JsonElement>>(0, ConfigLoadFunction(null, useCase, false)))
                .map(FunctionAdapter<JsonElement, Any?>(0, RegistrationUseCase.GsonPostProcessor(useCase, params)))
        }
        18 -> run {
            val params = p1 as Map<String, String>
            val useCase = JiZdSJYtwD as VpnStatusUseCase
            val request = Single.fromCallable(RequestParamsBuilder(params, useCase))
                .subscribeOn(useCase.schedulers.io)
            // Code 18 follows the same pipeline as code 8, with VpnStatusParser.
            request.flatMap(FunctionAdapter<Map<String, String>, SingleSource<JsonElement>>(0, ConfigLoadFunction(null, useCase, false)))
                .map(FunctionAdapter<JsonElement, Any?>(0, VpnStatusUseCase.VpnStatusParser(useCase, params)))
        }
        19 -> run {
            val params = p1 as Map<String, String>
            val useCase = JiZdSJYtwD as AppStatusUseCase
            val request = Single.fromCallable(RequestParamsBuilder(params, useCase))
                .subscribeOn(useCase.schedulers.io)
            // Code 19 follows the same pipeline as code 8, with AppStatusResponseParser.
            request.flatMap(FunctionAdapter<Map<String, String>, SingleSource<JsonElement>>(0, ConfigLoadFunction(null, useCase, false)))
                .map(FunctionAdapter<JsonElement, Any?>(0, AppStatusUseCase.GsonPostProcessor(useCase, params)))
        }
        20 -> run {
            val params = p1 as Map<String, String>
            val useCase = JiZdSJYtwD as LoadBannerUseCase
            val request = Single.fromCallable(RequestParamsBuilder(params, useCase))
                .subscribeOn(useCase.schedulers.io)
            // Code 20 follows the same pipeline as code 8, with LoadBannerUseCase's
            // ResponseParser.
            request.flatMap(FunctionAdapter<Map<String, String>, SingleSource<JsonElement>>(0, ConfigLoadFunction(null, useCase, false)))
                .map(FunctionAdapter<JsonElement, Any?>(0, LoadBannerUseCase.ResponseParser(useCase, params)))
        }
        21 -> run {
            val params = p1 as Map<String, String>
            val useCase = JiZdSJYtwD as SendPayAltUseCase
            val request = Single.fromCallable(RequestParamsBuilder(params, useCase))
                .subscribeOn(useCase.schedulers.io)
            // Codes 21 to 23, 26 and 27 each pair a different pay use case with that class's own
            // parser. Swapping codes between these receivers fails at the cast, not later.
            request.flatMap(FunctionAdapter<Map<String, String>, SingleSource<JsonElement>>(0, ConfigLoadFunction(null, useCase, false)))
                .map(FunctionAdapter<JsonElement, Any?>(0, SendPayAltUseCase.ResponseParser(useCase, params)))
        }
        22 -> run {
            val params = p1 as Map<String, String>
            val useCase = JiZdSJYtwD as SendPayUseCase2
            val request = Single.fromCallable(RequestParamsBuilder(params, useCase))
                .subscribeOn(useCase.schedulers.io)
            request.flatMap(FunctionAdapter<Map<String, String>, SingleSource<JsonElement>>(0, ConfigLoadFunction(null, useCase, false)))
                .map(FunctionAdapter<JsonElement, Any?>(0, SendPayUseCase2.StatusResponseParser(useCase, params)))
        }
        23 -> run {
            val params = p1 as Map<String, String>
            val useCase = JiZdSJYtwD as YookassaCancelPayUseCase
            val request = Single.fromCallable(RequestParamsBuilder(params, useCase))
                .subscribeOn(useCase.schedulers.io)
            // For code 23 the receiver must be a YookassaCancelPayUseCase, and SendPayResponseParser maps
            // the result.
            request.flatMap(FunctionAdapter<Map<String, String>, SingleSource<JsonElement>>(0, ConfigLoadFunction(null, useCase, false)))
                .map(FunctionAdapter<JsonElement, Any?>(0, YookassaCancelPayUseCase.SendPayResponseParser(useCase, params)))
        }
        24 -> run {
            val params = p1 as Map<String, String>
            val useCase = JiZdSJYtwD as CheckPayUseCase
            val request = Single.fromCallable(RequestParamsBuilder(params, useCase))
                .subscribeOn(useCase.schedulers.io)
            // Code 24 follows the same pipeline as code 8, with CheckPayUseCase's ResponseParser.
            request.flatMap(FunctionAdapter<Map<String, String>, SingleSource<JsonElement>>(0, ConfigLoadFunction(null, useCase, false)))
                .map(FunctionAdapter<JsonElement, Any?>(0, CheckPayUseCase.ResponseParser(useCase, params)))
        }
        25 -> run {
            val params = p1 as Map<String, String>
            val useCase = JiZdSJYtwD as PaymentStatusUseCase
            val request = Single.fromCallable(RequestParamsBuilder(params, useCase))
                .subscribeOn(useCase.schedulers.io)
            // Code 25 follows the same pipeline as code 8, with PaymentStatusParser.
            request.flatMap(FunctionAdapter<Map<String, String>, SingleSource<JsonElement>>(0, ConfigLoadFunction(null, useCase, false)))
                .map(FunctionAdapter<JsonElement, Any?>(0, PaymentStatusUseCase.PaymentStatusParser(useCase, params)))
        }
        26 -> run {
            val params = p1 as Map<String, String>
            val useCase = JiZdSJYtwD as SendPayUseCase
            val request = Single.fromCallable(RequestParamsBuilder(params, useCase))
                .subscribeOn(useCase.schedulers.io)
            request.flatMap(FunctionAdapter<Map<String, String>, SingleSource<JsonElement>>(0, ConfigLoadFunction(null, useCase, false)))
                .map(FunctionAdapter<JsonElement, Any?>(0, SendPayUseCase.ResponseParser(useCase, params)))
        }
        27 -> run {
            val params = p1 as Map<String, String>
            val useCase = JiZdSJYtwD as SendPayUseCase3
            val request = Single.fromCallable(RequestParamsBuilder(params, useCase))
                .subscribeOn(useCase.schedulers.io)
            // Code 27 uses ParseStatusResponse from SendPayUseCase3 as its parser.
            request.flatMap(FunctionAdapter<Map<String, String>, SingleSource<JsonElement>>(0, ConfigLoadFunction(null, useCase, false)))
                .map(FunctionAdapter<JsonElement, Any?>(0, SendPayUseCase3.ParseStatusResponse(useCase, params)))
        }
        28 -> run {
            val params = p1 as Map<String, String>
            val useCase = JiZdSJYtwD as NativePaymentUseCase
            val request = Single.fromCallable(RequestParamsBuilder(params, useCase))
                .subscribeOn(useCase.schedulers.io)
            // Code 28 follows the same pipeline as code 8, with NativeResponseParser.
            request.flatMap(FunctionAdapter<Map<String, String>, SingleSource<JsonElement>>(0, ConfigLoadFunction(null, useCase, false)))
                .map(FunctionAdapter<JsonElement, Any?>(0, NativePaymentUseCase.NativeResponseParser(useCase, params)))
        }
        else -> run {
            // Every code not matched above ends here, including negatives and anything above 28.
            // Such an instance works only if its receiver is a QiwiPaymentUseCase and otherwise
            // fails at the next cast.
            val params = p1 as Map<String, String>
            val useCase = JiZdSJYtwD as QiwiPaymentUseCase
            val request = Single.fromCallable(RequestParamsBuilder(params, useCase))
                .subscribeOn(useCase.schedulers.io)
            // QiwiResponseParser receives the same params map as the request.
            request.flatMap(FunctionAdapter<Map<String, String>, SingleSource<JsonElement>>(0, ConfigLoadFunction(null, useCase, false)))
                .map(FunctionAdapter<JsonElement, Any?>(0, QiwiPaymentUseCase.QiwiResponseParser(useCase, params)))
        }
    }
}
