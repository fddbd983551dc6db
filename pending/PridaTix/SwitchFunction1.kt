/*
 * Binds two values at construction and receives one argument at call time. invoke casts all three
 * to the types the chosen case expects and usually passes them to a static helper. Cases 20, 21,
 * 27 and the final branch work inline instead. They read localized strings from the first
 * LanguageStrings element, update a presenter's attached view, save proxy settings, or build a
 * SplitSystemItem and pass it on. None of these keep state between calls, because the stored
 * values are read-only.
 */
package PridaTix

import app.promocode.PromocodeContract
import promocode.PromocodePresenter
import proxysettings.ProxySettingsContract
import proxysettings.ProxySettingsPresenter

import android.content.Context
import android.content.pm.ApplicationInfo
import android.text.Editable
import android.util.DisplayMetrics
import android.view.View

import com.free.tiptop.vpn.proxy.AppInfoResolver
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.server.ActivatedPromoResponse
import com.bravadex.domain.model.ProxySettings
import com.bravadex.domain.model.SplitSystemItem
import com.yandex.ads.ctv.banner.`CoreCtvBannerAdLoader$BMLrEylDuE`
import com.yandex.mobile.ads.mediation.google.amf
import com.yandex.mobile.ads.mediation.google.amh
import com.yandex.mobile.ads.mediation.google.aml
import com.yandex.mobile.ads.mediation.google.amn
import com.yandex.mobile.ads.mediation.google.amv
import com.yandex.mobile.ads.mediation.google.amx
import com.yandex.mobile.ads.mediation.google.c
import com.yandex.mobile.ads.mediation.google.d
import com.yandex.mobile.ads.mediation.google.h
import com.yandex.mobile.ads.mediation.google.j

import kotlin.collections.ArrayDeque
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

import yads.aa5
import yads.ak1
import yads.bw
import yads.ca5
import yads.dj2
import yads.dp0
import yads.e13
import yads.ea5
import yads.ew
import yads.gq1
import yads.jp0
import yads.jt0
import yads.k03
import yads.kt0
import yads.m51
import yads.mq
import yads.mt
import yads.n65
import yads.o65
import yads.ow
import yads.p83
import yads.qf1
import yads.rd3
import yads.ru2
import yads.rw
import yads.sf1
import yads.t95
import yads.td1
import yads.tw
import yads.ty1
import yads.uj1
import yads.v95
import yads.vz0
import yads.w61
import yads.ww0
import yads.x51
import yads.xw
import yads.xw0
import yads.yg
import yads.z51

/**
 * One-argument callback that forwards to one of several targets selected by [caseId].
 */
class SwitchFunction1(val caseId: Int, val first: Any?, val second: Any?) :
    Function1<Any?, Any?> {

    /**
     * Takes first, caseId, second in that order, and accepts only a Function1 as second. It then
     * forwards to the primary constructor.
     */
    constructor(first: Any?, caseId: Int, second: Function1<*, *>) : this(caseId, first, second)

    /**
     * Returns whatever the chosen helper returns, or Unit for the inline cases. A cast that does
     * not match throws ClassCastException, and any caseId above 28 or below 0 falls to the
     * ApplicationInfo branch.
     */
    override operator fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return when (caseId) {
            0 -> aa5.a(first as aa5, second as Function1<t95, Unit>, p1 as t95)
            1 -> bw.a(first as ew, second as bw, p1 as Throwable)
            2 -> dp0.a(first as ArrayDeque<jp0>, second as ty1, p1 as jp0)
            3 -> e13.a(first as Context, second as String, p1 as String)
            4 -> ea5.a(first as ea5, second as String, p1 as t95)
            // first is cast as a nullable Int, and second is passed without a cast, so either may
            // be null here.
            5 -> jt0.a(first as Int?, second, p1 as List<*>)
            6 -> kt0.a(first as dp0, second as Function1<t95, Unit>, p1 as t95)
            7 -> m51.a(first as m51, second as z51, p1 as x51)
            8 -> mq.b(first as xw0, second as mt, p1 as View)
            9 -> o65.a(
                first as Ref.ObjectRef<*>,
                second as n65,
                p1 as t95
            )
            10 -> ow.a(first as rw, second as ow, p1 as Throwable)
            11 -> ru2.a(first as ru2, second as `CoreCtvBannerAdLoader$BMLrEylDuE`, p1 as Throwable)
            12 -> sf1.a(first as ty1, second as String, p1 as qf1)
            // Passes the stored values in reverse order: second before first.
            13 -> td1.a(second as Function1<Any?, Unit>, first as k03, p1 as dj2)
            14 -> tw.a(first as xw, second as tw, p1 as Throwable)
            15 -> uj1.a(first as uj1, second as ak1, p1 as Long)
            16 -> v95.a(first as v95, second as ca5, p1 as String)
            // Cases 17 to 19 cast first and second as nullable, so null stored values reach the
            // helper instead of throwing.
            17 -> vz0.a(first as gq1?, second as DisplayMetrics?, p1 as Long)
            18 -> w61.a(first as w61?, second as Function1<Editable, Unit>?, p1 as Editable)
            19 -> ww0.a(first as ww0?, second as View?, p1 as Double)
            20 -> {
                // The list must be non-empty, since list[0] on an empty list throws
                // IndexOutOfBoundsException. The error text is looked up by the key stored in
                // second, and a missing key shows an empty message.
                val list = p1 as List<LanguageStrings>
                val contentsAndError = list[0].contentsAndError
                // If attachedView() returns null, for example when no view is attached, nothing is
                // shown and Unit is still returned.
                val view = (first as PromocodePresenter).attachedView() as PromocodeContract.View?
                view?.showError(contentsAndError[second as String] ?: "")
                Unit
            }
            21 -> {
                val list = p1 as List<LanguageStrings>
                // The promo entry is looked up by codeForPromo. A missing entry shows a blank
                // title and text rather than failing.
                val promocode = list[0].promocode[(first as ActivatedPromoResponse).codeForPromo]
                val view = (second as PromocodePresenter).attachedView() as PromocodeContract.View?
                view?.showPromoActivated(
                    promocode?.title ?: "",
                    promocode?.text ?: ""
                )
                Unit
            }
            // Cases 22 to 26 share one shape. Two bound values come first, and the loaded ad
            // object arrives as p1.
            22 -> amh.a(first as amf, second as amh, p1 as AdManagerInterstitialAd)
            23 -> amn.a(first as aml, second as amn, p1 as RewardedAd)
            24 -> amx.a(first as amv, second as amx, p1 as AppOpenAd)
            25 -> d.a(first as c, second as d, p1 as InterstitialAd)
            26 -> j.a(first as h, second as j, p1 as RewardedAd)
            27 -> {
                val presenter = first as ProxySettingsPresenter
                (presenter.attachedView() as ProxySettingsContract.View?)?.setLoading(false)
                presenter.proxyRepository.saveSettings(
                    (second as ProxySettings).copy(isSaved = true)
                )
                (presenter.attachedView() as ProxySettingsContract.View?)?.clearErrors()
                Unit
            }
            28 -> com.quarilin.ads.mediation.appopenad.c.a(
                first as yg,
                second as p83,
                p1 as rd3
            )
            else -> {
                // The label comes from AppInfoResolver, and a null packageName becomes an empty
                // string. The built item is then handed to the callback stored in second.
                val p1Cast = p1 as ApplicationInfo
                val splitItem: SplitSystemItem =
                    SplitSystemItem(
                        (first as AppInfoResolver).getLabel(p1Cast),
                        p1Cast.packageName ?: ""
                    )
                (second as Function1<SplitSystemItem, Unit>)(splitItem)
                Unit
            }
        }
    }
}
