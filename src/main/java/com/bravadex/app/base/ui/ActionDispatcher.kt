/*
 * Dispatches one single-argument callback to one of twenty behaviours picked by kind, with target
 * and extra carrying the objects a branch needs and value being the argument the caller passes in.
 * Most branches take the contentsAndError map of the first LanguageStrings entry, look up
 * localized text by key with an empty-string fallback, and hand it to a presenter's view only when
 * that view is non-null. Kinds 3 and 4 build Rx Single pipelines and return them unsubscribed, so
 * the caller decides when they run. Other kinds forward to ad mediation helpers, fill a JSON
 * event, share a URI or reset retry state. Each branch casts its inputs, so a kind paired with the
 * wrong objects throws ClassCastException.
 */
package com.bravadex.app.base.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.google.gson.JsonObject
import com.quarilin.ads.mediation.banner.MediatedBannerAdapter
import com.quarilin.ads.mediation.banner.MediatedBannerSize
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoadListener
import com.quarilin.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.quarilin.ads.mediation.nativeads.MediatedNativeAdapterListener
import com.quarilin.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.bravadex.domain.ads.AdEvent
import com.bravadex.domain.ads.AdMessageParser
import com.bravadex.domain.data.args.ProxySettingsArg
import com.bravadex.domain.data.args.SendPayArgs
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.enums.TypeOfPurchase
import com.bravadex.domain.data.error.ServerError
import com.bravadex.domain.data.server.EnumTypeOfPay
import com.bravadex.domain.data.server.QiwiResponse
import com.bravadex.domain.model.KeyOfLoadMain
import com.bravadex.domain.model.textsOfUi.SpecialOfferActivityTexts
import com.bravadex.domain.mvp.ui.splash_screen.SplashPresenter
import com.bravadex.domain.premium.PremiumConsumer
import com.bravadex.domain.telemetry.Telemetry
import com.bravadex.domain.use_case.impl.ApiUseCase
import com.bravadex.domain.use_case.impl.ConfigLoadFunction
import com.bravadex.domain.use_case.impl.FunctionAdapter
import com.bravadex.domain.use_case.impl.LoadMainInfoUseCase
import com.bravadex.domain.use_case.impl.MainInfoCallable
import com.bravadex.domain.use_case.impl.MainInfoParser
import com.bravadex.domain.use_case.impl.ProxySettingsUseCase
import com.bravadex.domain.use_case.impl.StatelessFunction
import com.bravadex.domain.use_case.impl.TelemetryResultHandler
import com.bravadex.domain.use_case.impl.UseCaseFunction
import com.unity3d.mediation.LevelPlayInitError
import com.yandex.mobile.ads.mediation.applovin.ali
import com.yandex.mobile.ads.mediation.applovin.j
import com.yandex.mobile.ads.mediation.inmobi.imq
import com.yandex.mobile.ads.mediation.ironsource.e
import com.yandex.mobile.ads.mediation.ironsource.j0
import com.yandex.mobile.ads.mediation.ironsource.t0
import com.yandex.mobile.ads.mediation.ironsource.w
import app.registration2.ConfirmCodePresenter
import home.HomeVpnPresenter
import io.reactivex.Single
import kotlin.jvm.internal.Ref
import kotlin.sequences.`SequencesKt___SequencesKt$minus$1`
import network.RetryController
import pay.PayPresenter
import payment.PremiumBasePresenter
import pricing.PurchaseStringKeys
import purchases.PurchaseList
import registration.RegistrationCore
import sharing.shareIntent
import tasks.TaskCallable

// One Function1 implementation shared by many callbacks; [kind] selects the behaviour.
class ActionDispatcher(val kind: Int, val target: Any?, val extra: Any?) : Function1<Any?, Any?> {
    /**
     * Casts to List, Map and Function2 cannot check type arguments because they are erased, so a
     * wrong element type fails later, where the element is used, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> BaseFragment.applyBlurForeground(
            target as View, extra as BaseFragment, value as Bitmap
        )
        // Writes into the JsonObject passed as value and returns Unit, so the caller must keep its
        // own reference to read the result.
        1 -> {
            val obj = value as JsonObject
            val eventAction = extra as AdMessageParser.AdAction.EventAction
            obj.addProperty("imp", (target as AdEvent).impressionId)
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
                view.showServerError(error, map[error.typeError] ?: "")
            }
            Unit
        }
        // Each call reads the shared counter and then increments it, so successive attempts get
        // longer timeouts. For example, counter 0 uses TIMEOUTS_SEC[0] and leaves 1. Once attempt
        // passes lastIndex, the last timeout repeats. The counter moves when the pipeline is
        // built, not when it is subscribed.
        3 -> {
            val keyOfLoad = value as Map<KeyOfLoadMain, Any?>
            val timeoutCounter = extra as Ref.IntRef
            val attempt = timeoutCounter.element.also { timeoutCounter.element++ }
            val t = target as LoadMainInfoUseCase
            val timeoutSecond = KeyOfLoadMain.TIMEOUTS_SEC[
                attempt.coerceAtMost(KeyOfLoadMain.TIMEOUTS_SEC.lastIndex)
            ]
            // startTime and the telemetry step are taken at build time. Telemetry may be null, in
            // which case setStep is skipped and the handlers receive null.
            val startTime = System.currentTimeMillis()
            val telemetry = Telemetry.getInstance()
            telemetry?.setStep("load.main")
            // fromCallable defers the load until subscription, and subscribeOn runs it on the io
            // scheduler.
            val request = Single.fromCallable(MainInfoCallable(keyOfLoad, t))
                .subscribeOn(ApiUseCase.schedulersOf(t).io)
            // Success and error handlers get the same attempt, timeout and start time. They differ
            // only by the last argument (0 or 1) and the PremiumConsumer kind (3 or 1).
            com.my.target.ads.BMLrEylDuE_2.I6Ut1p6SCh(ConfigLoadFunction(timeoutSecond, t, t.probe), request)
                .map(ApiUseCase.MapAdapter(MainInfoParser(t, keyOfLoad)))
                .doOnSuccess(PremiumConsumer(3, TelemetryResultHandler(t, telemetry, attempt, timeoutSecond, startTime, 0)))
                .doOnError(PremiumConsumer(1, TelemetryResultHandler(t, telemetry, attempt, timeoutSecond, startTime, 1)))
        }
        // value is ignored here. subscribeOn applies to the whole upstream whatever its position,
        // so the callable runs on io. retryWhen, driven by StatelessFunction(16), decides whether
        // a failed call is resubscribed before the flatMap and map steps.
        4 -> {
            val t = target as ProxySettingsUseCase
            val arg = extra as ProxySettingsArg
            Single.fromCallable(TaskCallable(25, t, arg))
                .retryWhen(FunctionAdapter(5, StatelessFunction(16)))
                .subscribeOn(t.schedulers.io)
                .flatMap(FunctionAdapter(6, UseCaseFunction(t, 6)))
                .map(FunctionAdapter(7, StatelessFunction(17)))
        }
        5 -> {
            val presenter = target as RegistrationCore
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
        // Kinds 8 to 13 and 16 only rearrange the three inputs into a static helper call and
        // return its result.
        8 -> imq.a(target as MediatedBannerAdapter.MediatedBannerAdapterListener, extra as imq, value as Error)
        9 -> `SequencesKt___SequencesKt$minus$1`.BMLrEylDuE(target as Ref.BooleanRef, extra, value)
        10 -> e.a(target as e, extra as MediatedBannerAdapter.MediatedBannerAdapterListener, value as LevelPlayInitError)
        11 -> j0.a(target as j0, extra as MediatedNativeAdapterListener, value as LevelPlayInitError)
        12 -> t0.a(target as t0, extra as MediatedRewardedAdapterListener, value as LevelPlayInitError)
        13 -> w.a(target as w, extra as MediatedInterstitialAdapter.MediatedInterstitialAdapterListener, value as LevelPlayInitError)
        14 -> {
            // Builds the share intent from the context in extra and passes both the uri and the
            // intent to the target callback. The callback's result is discarded.
            val uri = value as Uri
            val intent = shareIntent(extra as Context, uri)
            (target as Function2<Uri, Intent, Any?>).invoke(uri, intent)
            Unit
        }
        15 -> {
            val controller = target as RetryController
            val state = extra as RetryController.RetryState
            // Locking on the controller keeps reset from interleaving with other code that
            // synchronizes on the same controller.
            synchronized(controller) { state.reset() }
            Unit
        }
        16 -> ali.a(target as MediatedBidderTokenLoadListener, extra as MediatedBannerSize, value as j)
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
        else -> {
            // Catches every kind not listed above, negatives included. Purchases whose typeId
            // matches the special offer are set aside. Every other purchase is copied with
            // localized texts and prices and added to the adapter.
            val premiumStrings = (value as List<LanguageStrings>)[0].contentsAndError
            val presenter = target as PremiumBasePresenter
            val specialPurchase = presenter.serviceLocator.premium.listOfPurchase
                .find { it.typeId == TypeOfPurchase.SPECIAL_OFFER.id }
            val serviceLocator = presenter.serviceLocator
            val regularPurchases = serviceLocator.premium.listOfPurchase.filter { el ->
                el.typeId != TypeOfPurchase.SPECIAL_OFFER.id
            }
            val adapter = extra as PurchaseList.Adapter
            regularPurchases.forEachIndexed { index, element ->
                if (index == 0) element.isSelected = true
                val period = premiumStrings[PurchaseStringKeys.periodKey(element.typeId)] ?: ""
                // Without period text there is no trailing space. For example, a period gives the
                // currency, a space, the monthly price, a space and the period, while an empty
                // period stops after the price.
                val periodSuffix = if (period.isNotEmpty()) " $period" else ""
                val title = premiumStrings[PurchaseStringKeys.titleKey(element.typeId)] ?: ""
                val price = "${serviceLocator.premium.currencyChar} ${element.price}"
                val priceOfMonth = "${serviceLocator.premium.currencyChar} ${element.priceOfMonth}$periodSuffix"
                val description = premiumStrings[PurchaseStringKeys.descriptionKey(element.typeId)] ?: ""
                // Items are appended to whatever the adapter already holds.
                adapter.items.add(
                    element.copy(
                        priceOfMonth = priceOfMonth,
                        price = price,
                        title = title,
                        description = description
                    )
                )
                // Runs on every iteration but always reads the adapter's first item. With no
                // regular purchases, the selection stays unchanged.
                presenter.selectedTypeId = adapter.items[0].typeId
                presenter.selectedPurchase = adapter.items[0]
            }
            // With no special-offer purchase, the price passed is an empty string.
            presenter.setSpecialOfferPrice(
                specialPurchase?.priceOfMonth ?: "",
                premiumStrings["premium_special_time_mark"] ?: ""
            )
            // One full refresh after all additions, rather than per-item notifications.
            adapter.notifyDataSetChanged()
            Unit
        }
    }
}
