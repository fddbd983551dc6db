/*
 * Adapts many bodies to one single-argument function, chosen by caseIndex and run on the captured
 * obj with the argument p1. Indices 0 to 6 build deferred RxJava requests for API use cases, each
 * pairing a RequestCallable with the use case's response parser. Indices 7 to 9 and 25 hold their
 * own small bodies, and the rest hand obj and p1 to external helpers. Every body casts both values
 * before doing anything else. A caller that pairs an index with the wrong types therefore gets a
 * ClassCastException when invoke runs, not when the object is built.
 */
package com.bravadex.domain.use_case.impl

import android.content.Intent
import app.vpn.background.BackgroundJob
import com.applovin.sdk.AppLovinAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.maticoo.sdk.ad.nativead.NativeAd
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoadListener
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.model.ProxySettings
import com.yandex.mobile.ads.mediation.applovin.alg
import com.yandex.mobile.ads.mediation.applovin.alh
import com.yandex.mobile.ads.mediation.applovin.e
import com.yandex.mobile.ads.mediation.chartboost.cbi
import com.yandex.mobile.ads.mediation.chartboost.cbj
import com.yandex.mobile.ads.mediation.digitalturbine.a0
import com.yandex.mobile.ads.mediation.digitalturbine.b0
import com.yandex.mobile.ads.mediation.digitalturbine.dtn
import com.yandex.mobile.ads.mediation.inmobi.ims
import com.yandex.mobile.ads.mediation.inmobi.imt
import com.yandex.mobile.ads.mediation.inmobi.imu
import com.yandex.mobile.ads.mediation.ironsource.c
import com.yandex.mobile.ads.mediation.ironsource.f
import com.yandex.mobile.ads.mediation.ironsource.g
import com.yandex.mobile.ads.mediation.ironsource.isd
import com.yandex.mobile.ads.mediation.maticoo.f0
import com.yandex.mobile.ads.mediation.maticoo.h
import com.yandex.mobile.ads.mediation.maticoo.x
import com.yandex.mobile.ads.mediation.maticoo.y
import com.yandex.mobile.ads.mediation.maticoo.zmn
import com.yandex.mobile.ads.mediation.pangle.o
import com.yandex.mobile.ads.mediation.pangle.p
import com.yandex.mobile.ads.mediation.pangle.p0
import com.yandex.mobile.ads.mediation.pangle.pao
import com.yandex.mobile.ads.mediation.pangle.pay
import de.blinkt.openvpn.core.MPLwqT9tAa_2
import io.reactivex.Single
import network.HttpConnection
import okio.XyoYydnMpl_2
import okio.qTwBpuzIKM_2
import java.io.IOException
import java.lang.ref.WeakReference
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import yads.rd3

// Shared function object: caseIndex selects which of the bundled bodies runs on obj.
class CaseFunction(
    val obj: Any?,
    val caseIndex: Int
) : Function1<Any?, Any?> {
    /**
     * The result is the branch value. Cases 0 to 6 give a Single, case 7 gives the captured
     * ProxySettings, and cases 8, 9 and 25 give Unit. Every other case gives whatever its helper
     * returns.
     */
    override fun invoke(p1: Any?): Any? {
        val obj = obj
        return when (caseIndex) {
            // Single.fromCallable defers the work, so nothing runs until the returned Single is
            // subscribed. subscribeOn then runs the RequestCallable on the use case's io
            // scheduler. The Single and a RequestErrorHandler for the same use case are passed to
            // BMLrEylDuE_2.I6Ut1p6SCh. Its output is mapped through MapFunction, which wraps a
            // parser given the same parameter map p.
            0 -> {
                // p1 must be the request parameter map, and a non-Map argument fails here before
                // any Single exists.
                val p = p1 as Map<*, *>
                val useCase = obj as YookassaPaymentUseCase
                val single = Single.fromCallable(RequestCallable(p, useCase))
                    .subscribeOn(ApiUseCase.schedulersOf(useCase).io)
                com.my.target.ads.BMLrEylDuE_2.I6Ut1p6SCh(RequestErrorHandler(null, useCase, false), single)
                    .map(ApiUseCase.MapFunction(YookassaPaymentUseCase.ResponseParser(useCase, p)))
            }
            // Cases 1 to 5 repeat case 0 exactly. Only the use case class in the cast and its
            // nested ResponseParser change.
            1 -> {
                val p = p1 as Map<*, *>
                val useCase = obj as ProxySettingsUseCase2
                val single = Single.fromCallable(RequestCallable(p, useCase))
                    .subscribeOn(ApiUseCase.schedulersOf(useCase).io)
                com.my.target.ads.BMLrEylDuE_2.I6Ut1p6SCh(RequestErrorHandler(null, useCase, false), single)
                    .map(ApiUseCase.MapFunction(ProxySettingsUseCase2.ResponseParser(useCase, p)))
            }
            2 -> {
                val p = p1 as Map<*, *>
                val useCase = obj as SocialAuthUseCase
                val single = Single.fromCallable(RequestCallable(p, useCase))
                    .subscribeOn(ApiUseCase.schedulersOf(useCase).io)
                com.my.target.ads.BMLrEylDuE_2.I6Ut1p6SCh(RequestErrorHandler(null, useCase, false), single)
                    .map(ApiUseCase.MapFunction(SocialAuthUseCase.ResponseParser(useCase, p)))
            }
            3 -> {
                val p = p1 as Map<*, *>
                val useCase = obj as TaskUseCase
                val single = Single.fromCallable(RequestCallable(p, useCase))
                    .subscribeOn(ApiUseCase.schedulersOf(useCase).io)
                com.my.target.ads.BMLrEylDuE_2.I6Ut1p6SCh(RequestErrorHandler(null, useCase, false), single)
                    .map(ApiUseCase.MapFunction(TaskUseCase.ResponseParser(useCase, p)))
            }
            4 -> {
                val p = p1 as Map<*, *>
                val useCase = obj as TicketUseCase
                val single = Single.fromCallable(RequestCallable(p, useCase))
                    .subscribeOn(ApiUseCase.schedulersOf(useCase).io)
                com.my.target.ads.BMLrEylDuE_2.I6Ut1p6SCh(RequestErrorHandler(null, useCase, false), single)
                    .map(ApiUseCase.MapFunction(TicketUseCase.ResponseParser(useCase, p)))
            }
            5 -> {
                val p = p1 as Map<*, *>
                val useCase = obj as AdsStatusUseCase
                val single = Single.fromCallable(RequestCallable(p, useCase))
                    .subscribeOn(ApiUseCase.schedulersOf(useCase).io)
                com.my.target.ads.BMLrEylDuE_2.I6Ut1p6SCh(RequestErrorHandler(null, useCase, false), single)
                    .map(ApiUseCase.MapFunction(AdsStatusUseCase.ResponseParser(useCase, p)))
            }
            // Case 6 uses the same pipeline but parses with the top-level ProxySettingsParser
            // instead of a nested ResponseParser.
            6 -> {
                val p = p1 as Map<*, *>
                val useCase = obj as ProxySettingsUseCase
                val single = Single.fromCallable(RequestCallable(p, useCase))
                    .subscribeOn(ApiUseCase.schedulersOf(useCase).io)
                com.my.target.ads.BMLrEylDuE_2.I6Ut1p6SCh(RequestErrorHandler(null, useCase, false), single)
                    .map(ApiUseCase.MapFunction(ProxySettingsParser(useCase, p)))
            }
            // The Unit argument is only type-checked. The branch returns the captured
            // ProxySettings, so every call yields that same value.
            7 -> {
                p1 as Unit
                obj as ProxySettings
            }
            // p1 must be a boxed Long. It is sent through obj's sendBroadcast under the extra
            // "time" on the action "tiptop.VPN_TIME".
            8 -> {
                val timeInMillis = p1 as Long
                obj as MPLwqT9tAa_2
                val intent = Intent("tiptop.VPN_TIME").putExtra("time", timeInMillis)
                obj.sendBroadcast(intent)
            }
            // Only the first list element is read, and it must be a LanguageStrings; an empty list
            // throws IndexOutOfBoundsException. Any of the four theme keys missing from
            // contentsAndError becomes an empty string. When returnCallback is null nothing is
            // delivered, yet the branch still returns Unit.
            9 -> {
                val items = p1 as List<*>
                val b = items[0] as LanguageStrings
                obj as BackgroundJob
                val strings = b.contentsAndError
                obj.returnCallback?.onResult(
                    strings["theme_title"] ?: "",
                    strings["theme_system_text"] ?: "",
                    strings["theme_light_text"] ?: "",
                    strings["theme_dark_text"] ?: ""
                )
                Unit
            }
            // Cases 10 to 24 and 26 to 28 cast obj and p1 to the exact types their static helper
            // takes, and those casts are the only checks made here. Any caseIndex outside 0 to 28,
            // negatives included, falls to the last branch.
            10 -> ims.a(obj as MediatedBidderTokenLoadListener, p1 as Error)
            11 -> imu.a(obj as imt, p1 as Error)
            12 -> TypeReference.BMLrEylDuE(obj as TypeReference, p1 as KTypeProjection)
            13 -> g.a(obj as f, p1 as f)
            14 -> isd.a(obj as isd, p1 as c)
            // obj's gVJTwLkgDj receives the path together with the fixed label "listRecursively",
            // and its result becomes the branch value.
            15 -> {
                val path = p1 as XyoYydnMpl_2
                obj as qTwBpuzIKM_2
                obj.gVJTwLkgDj(path, "listRecursively")
            }
            16 -> com.quarilin.ads.mediation.interstitial.c.a(
                obj as com.quarilin.ads.mediation.interstitial.c,
                p1 as rd3
            )
            17 -> f0.a(obj as f0, p1 as NativeAd)
            18 -> com.yandex.mobile.ads.mediation.maticoo.g.a(obj as h, p1 as WeakReference<*>)
            19 -> x.a(obj as y, p1 as WeakReference<*>)
            20 -> zmn.a(obj as zmn, p1 as NativeAd)
            21 -> p.a(obj as o, p1 as o)
            22 -> p0.a(obj as p0, p1 as PAGNativeAd)
            23 -> pao.a(obj as pao, p1 as PAGInterstitialAd)
            24 -> pay.a(obj as pay, p1 as PAGRewardedAd)
            25 -> {
                // Only the type of the IOException is checked; nothing else about it is used.
                p1 as IOException
                obj as HttpConnection
                // When the okhttp3 flag kiQQg1AYYq is set, the caller must already hold obj's
                // monitor. Otherwise an AssertionError names the thread and obj. With the flag
                // off, no lock check happens at all.
                if (okhttp3.internal.xDbUi1DOdp_2.kiQQg1AYYq && !Thread.holdsLock(obj)) {
                    throw AssertionError(
                        "Thread " + Thread.currentThread().name + " MUST hold lock on " + obj
                    )
                }
                // The flag is set to true for any IOException that arrives, and nothing in this
                // branch ever clears it.
                obj.noNewExchanges = true
                Unit
            }
            26 -> cbj.a(obj as cbi, p1 as cbi)
            27 -> alh.a(obj as alg, p1 as alg)
            28 -> e.a(obj as e, p1 as AppLovinAd)
            else -> a0.a(obj as b0, p1 as dtn)
        }
    }
}
