/*
 * Dispatches one single-argument callback to one of twenty behaviours picked by kind, with target
 * and extra carrying the objects a branch needs and value being the argument the caller passes in.
 * Most branches take the contentsAndError map of the first LanguageStrings entry, look up
 * localized text by key with an empty-string fallback, and hand it to a presenter's view only when
 * that view is non-null. Kind 4 builds an Rx Single pipeline and returns it unsubscribed, so the
 * caller decides when it runs. Other kinds fill a JSON event or share a URI. Each branch casts
 * its inputs, so a kind paired with the wrong objects throws ClassCastException. (Left out of this
 * build: the kinds that only forwarded to ad-mediation SDK internals, 8 to 13 and 16, kind 3, whose
 * main-info request went through an SDK-internal wrapper, kind 15, which reset the state of a
 * retry controller that no version of the program holds, and the default kind, which filled a
 * purchase list for a premium presenter base that no version holds; PaymentPresenter fills its
 * plan list itself. Other kinds now return Unit.)
 */
package com.bravadex.app.base.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.google.gson.JsonObject
import com.bravadex.domain.ads.AdSession
import com.bravadex.domain.ads.AdMessageParser
import com.bravadex.domain.data.args.ProxySettingsArg
import com.bravadex.domain.data.args.SendPayArgs
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.error.ServerError
import com.bravadex.domain.data.server.EnumTypeOfPay
import com.bravadex.domain.data.server.QiwiResponse
import com.bravadex.domain.data.server.StatusResponse
import com.bravadex.domain.model.textsOfUi.SpecialOfferActivityTexts
import com.bravadex.domain.mvp.ui.splash_screen.SplashPresenter
import com.bravadex.domain.use_case.impl.FunctionAdapter
import com.bravadex.domain.use_case.impl.ProxySettingsUseCase
import com.bravadex.domain.use_case.impl.RetryFlowFunction
import app.registration2.ConfirmCodePresenter
import home.HomeVpnPresenter
import io.reactivex.Single
import payment.PayPresenter
import app.registration.RegistrationPresenterImpl
import sharing.shareIntent
import app.api.request.IndexedCallable as TaskCallable

// One Function1 implementation shared by many callbacks; [kind] selects the behaviour.
class ActionDispatcher(val kind: Int, val target: Any?, val extra: Any?) : Function1<Any?, Any?> {
    /**
     * Casts to List, Map and Function2 cannot check type arguments because they are erased, so a
     * wrong element type fails later, where the element is used, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> BaseFragment.applyBlurForeground(
            target as View, extra as BaseFragment<*>, value as Bitmap
        )
        // Writes into the JsonObject passed as value and returns Unit, so the caller must keep its
        // own reference to read the result.
        1 -> {
            val obj = value as JsonObject
            val eventAction = extra as AdMessageParser.AdAction.Event
            obj.addProperty("imp", (target as AdSession).id)
            obj.addProperty("name", eventAction.name)
            // When data is null the key is left out entirely rather than written as JSON null.
            eventAction.data?.let { obj.add("data", it) }
            Unit
        }
        2 -> {
            val view = (target as SplashPresenter).view
            if (view != null) {
                // Only the first list entry is read, and an empty list throws
                // IndexOutOfBoundsException.
                val map = (value as List<LanguageStrings>)[0].contentsAndError
                val error = extra as ServerError
                // A typeError with no translation still shows the error, with an empty message.
                view.showErrorDialog(error, map[error.typeError] ?: "")
            }
            Unit
        }
        // value is ignored here. subscribeOn applies to the whole upstream whatever its position,
        // so the callable runs on io. retryWhen, driven by RetryFlowFunction(16), decides whether
        // a failed call is resubscribed before the flatMap (the proxy.test request) and map (status
        // check) steps.
        4 -> {
            val t = target as ProxySettingsUseCase
            val arg = extra as ProxySettingsArg
            Single.fromCallable(TaskCallable(25, t, arg))
                .retryWhen(FunctionAdapter(5, RetryFlowFunction(16)))
                .subscribeOn(t.schedulers.io)
                .flatMap(FunctionAdapter<Any, Single<StatusResponse>>(6) { params: Any? -> t.get<StatusResponse>(params as Map<String, Any>) })
                .map(FunctionAdapter<StatusResponse, Any?>(7, RetryFlowFunction(17)))
        }
        5 -> {
            val presenter = target as RegistrationPresenterImpl
            // Loading is turned off first, so it also stops for errors that are not ServerError.
            // Those show no message.
            presenter.view?.setLoading(false)
            val map = (value as List<LanguageStrings>)[0].contentsAndError
            val error = extra as Throwable
            if (error is ServerError) {
                presenter.view?.showError(map[error.typeError] ?: "")
            }
            Unit
        }
        6 -> {
            val presenter = target as HomeVpnPresenter
            val view = presenter.view
            if (view != null) {
                // The fixed key errors.bad_request is used whatever the error is. The throwable
                // itself goes to the view alongside it.
                val message = (value as List<LanguageStrings>)[0].contentsAndError["errors.bad_request"] ?: ""
                val noNetworkText = presenter.view?.stringNotNerwork ?: ""
                view.showErrorDialog(extra as Throwable, message, noNetworkText)
            }
            Unit
        }
        // Same lookup as kind 2, but for the home presenter's view.
        7 -> {
            val view = (target as HomeVpnPresenter).view
            if (view != null) {
                val map = (value as List<LanguageStrings>)[0].contentsAndError
                val error = extra as ServerError
                view.showServerError(error, map[error.typeError] ?: "")
            }
            Unit
        }
        14 -> {
            // Builds the share intent from the context in extra and passes both the uri and the
            // intent to the target callback. The callback's result is discarded.
            val uri = value as Uri
            val intent = shareIntent(extra as Context, uri)
            (target as Function2<Uri, Intent, Any?>).invoke(uri, intent)
            Unit
        }
        17 -> {
            val response = value as QiwiResponse
            val presenter = target as PayPresenter
            // Loading is cleared in both outcomes. A null or empty qiwiLink starts a new payment
            // using the response's order id and sign. Otherwise the Qiwi screen opens with the
            // original args and the response.
            presenter.view?.setLoading(false)
            val qiwiLink = response.qiwiLink
            if (qiwiLink.isNullOrEmpty())
            {
                presenter.startQiwiPayment(
                    SendPayArgs(
                        EnumTypeOfPay.qiwi,
                        presenter.purchaseId,
                        orderId = response.orderId,
                        orderIdSign = response.orderIdSign
                    )
                )
            }
            else
            {
                presenter.view?.showQiwiActivity(extra as SendPayArgs, response)
            }
            Unit
        }
        18 -> {
            val strings = (value as List<LanguageStrings>)[0].contentsAndError
            val presenter = target as PayPresenter
            val view = presenter.view
            if (view != null) {
                val title = strings["premium_special_title"] ?: ""
                val header = strings["premium_special_header"] ?: ""
                val advantage1 = strings["premium_special_advantages.1"] ?: ""
                val advantage2 = strings["premium_special_advantages.2"] ?: ""
                val advantage3 = strings["premium_special_advantages.3"] ?: ""
                val advantage4 = strings["premium_special_advantages.4"] ?: ""
                val buyButton = strings["premium_special_btn_buy"] ?: ""
                val buyHint = strings["premium_special_buy_hint"] ?: ""
                val errorTitle = strings["premium_alert_error_title"] ?: ""
                val errorText = strings["premium_alert_error_text"] ?: ""
                val currency = presenter.serviceLocator.premium.currencyChar
                // The price string from extra comes first, then a space and the currency
                // character.
                val priceText = "${extra as String} $currency"
                // Even with the key missing, the mark is "/ " rather than empty.
                val timeMark = "/ ${strings["premium_special_time_mark"] ?: ""}"
                // Advantages are numbered from 1; collection stops at the first missing or empty one
                val advantages = ArrayList<String>()
                // The four fixed advantage fields and this list are filled independently. For
                // example, with keys .1 to .3 present and .4 empty, advantage4 is "" and the list
                // holds three entries.
                var advantage = strings["premium_special_advantages.1"] ?: ""
                var index = 1
                while (advantage.isNotEmpty()) {
                    advantages.add(advantage)
                    index++
                    advantage = strings["premium_special_advantages.$index"] ?: ""
                }
                view.showSpecialOffer(
                    SpecialOfferActivityTexts(
                        title,
                        header,
                        advantage1,
                        advantage2,
                        advantage3,
                        advantage4,
                        buyButton,
                        buyHint,
                        errorTitle,
                        errorText,
                        priceText,
                        timeMark,
                        advantages
                    )
                )
            }
            Unit
        }
        19 -> {
            val map = (value as List<LanguageStrings>)[0].contentsAndError
            (target as ConfirmCodePresenter).view?.showError(
                map[(extra as ServerError).typeError] ?: ""
            )
            Unit
        }
        else -> Unit
    }
}
