/*
 * Routes callbacks from several libraries through a single object holding a kind code, a target
 * and a payload, and each interface method casts those two fields to the types its call needs. The
 * media listener method branches on the kind to pick which listener event to fire. The task
 * continuation, critical-work and supplier methods also branch on the kind, while the other
 * interface methods ignore it. onPostMessage drives the connect ad layer: it parses messages from
 * the ad page, records readiness, closes the ad, opens outbound links according to a URL policy,
 * and reports page events.
 */
package androidx.media3.exoplayer.analytics

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.webkit.WebView

import androidx.media3.common.BgFAxd8571_2
import androidx.media3.common.EAKUHpMZ6P_2
import androidx.media3.common.MPLwqT9tAa_2
import androidx.media3.common.Metadata
import androidx.media3.common.nOy3XLZmU8_2
import androidx.media3.common.wf6peoCHUm_2
import androidx.media3.common.xDbUi1DOdp_2
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebViewCompat

import adload.ModelLoader

import com.applovin.impl.m5
import com.applovin.impl.sdk.ad.b
import com.chartboost.sdk.impl.y7
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.XfspMOxVyA_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.bravadex.app.base.ui.ActionDispatcher
import com.bravadex.app.ui.connect_ad.ConnectAdCallback
import com.bravadex.app.ui.connect_ad.ConnectAdLayer
import com.bravadex.app.ui.connect_ad.ConnectAdReporter
import com.bravadex.app.ui.connect_ad.AdUrlReporter
import com.bravadex.domain.ads.AdMessageParser
import com.bravadex.domain.ads.AdUrlPolicy
import com.bravadex.domain.ads.ConnectAd
import com.bravadex.domain.diag.ConnectJournal

import app.deeplink.DeepLinkOpener

import handlers.LinkOpenHandler

import io.bidmachine.NetworkAdUnit
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.media3.common.CMfOO2pB3k_2
import io.bidmachine.media3.common.KLy0ziUP83_2
import io.bidmachine.media3.common.R7NZyGTUis_2
import io.bidmachine.media3.common.ZpFuJs3w9f_2
import io.bidmachine.media3.common.gBoUM7gSj8_2
import io.bidmachine.media3.common.lrQp7PTAxy_2

import java.util.Date
import java.util.HashMap

import kotlin.jvm.internal.Ref

import supply.ValueSupplier
import sync.Synchronizer
import transform.ValueMapper
import versioning.SdkVersion

// One shared callback object; [kind] selects which captured call a method performs.
class I6Ut1p6SCh_2(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
) : androidx.media3.common.util.yNgygbm5Us_2.BMLrEylDuE_2<Any?>,
    androidx.media3.common.util.yNgygbm5Us_2.kiQQg1AYYq_2<Any?>,
    ValueMapper<Any?, Any?>,
    Synchronizer.CriticalWork<Any?>,
    Continuation<Any?, Any?>,
    WebViewCompat.WebMessageListener,
    y7.kiQQg1AYYq_2,
    ValueSupplier<Any?>,
    io.bidmachine.media3.common.util.qTwBpuzIKM_2.BMLrEylDuE_2<Any?>,
    io.bidmachine.media3.common.util.qTwBpuzIKM_2.kiQQg1AYYq_2<Any?> {

    /**
     * Builds an events object from the flags and the target's UCAuSfZq8C field, then passes it to
     * the listener with the payload; a target or payload of another type fails with
     * ClassCastException.
     */
    override fun BMLrEylDuE(listener: Any?, flags: xDbUi1DOdp_2?) {
        val analyticsListener = listener as kiQQg1AYYq_2
        val events = kiQQg1AYYq_2.Z1J1vPrI9p_2(flags, (target as fVDGzH4p46_2).UCAuSfZq8C)
        analyticsListener.Iz3WB9CIP0(payload as wf6peoCHUm_2, events)
    }

    /**
     * Same pattern as the method above, but against the analytics types imported under the
     * io.bidmachine packages.
     */
    override fun HnxtHRTkea(listener: Any?, flags: gBoUM7gSj8_2?) {
        val analyticsListener = listener as io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2
        val events = io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2.Z1J1vPrI9p_2(
            flags,
            (target as io.bidmachine.media3.exoplayer.analytics.qTwBpuzIKM_2).UCAuSfZq8C,
        )
        analyticsListener.xgY3u86P4b(payload as CMfOO2pB3k_2, events)
    }

    /**
     * Hands the payload model to the target loader through the static deliverModel, so the target
     * must be a ModelLoader.
     */
    override fun a() {
        ModelLoader.deliverModel(target as ModelLoader, payload as com.chartboost.sdk.internal.Model.BMLrEylDuE_2)
    }

    /**
     * Passes the target, the payload motion event and the incoming value to the static z7x1eCLQM7
     * on type b and returns its result unchanged.
     */
    override fun apply(input: Any?): Any? {
        val value = input as m5
        return b.z7x1eCLQM7(target as b, payload as MotionEvent, value)
    }

    /**
     * Returns null in every case, so callers get only the side effects.
     */
    override fun execute(): Any? {
        when (kind) {
            // Kind 11 hands the whole payload iterable to one call on the target's Z1J1vPrI9p
            // member.
            11 -> (target as XfspMOxVyA_2).Z1J1vPrI9p.XyoYydnMpl(payload as Iterable<*>)

            else -> {
                val uploader = target as XfspMOxVyA_2
                // Each map entry becomes one dropped-event record with reason INVALID_PAYLOD: the
                // String key is the name and the Int value is widened to Long, so {"a"=3} records
                // 3L for "a". An empty map records nothing.
                for ((key, value) in (payload as HashMap<*, *>).entries) {
                    uploader.xYK7QsOwbB.z7x1eCLQM7((value as Int).toLong(), LogEventDropped.Reason.INVALID_PAYLOD, key as String)
                }
            }
        }
        return null
    }

    /**
     * Builds a text message from target and payload: kind 18 describes a GAM ad reservation, and
     * every other kind reports a version downgrade.
     */
    override fun get(): Any {
        return when (kind) {
            // The payload may be null here, and String.format then prints it as "null".
            18 -> java.lang.String.format("reserveGAMAd (networkAdUnitId - %s, %s)", (target as NetworkAdUnit).getId(), payload as InternalGAMAd?)

            else -> {
                val from = target as SdkVersion
                val to = payload as SdkVersion
                "Downgrade detected: $from -> $to"
            }
        }
    }

    /**
     * Fires one listener event chosen by kind, with the target as the event time and the payload
     * as the event data. Any kind not listed, such as 1 or 22, falls to the final branch, which
     * expects a List payload.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            0 -> (listener as kiQQg1AYYq_2).u77BixLeef(
                target as kiQQg1AYYq_2.kiQQg1AYYq_3,
                payload as wf6peoCHUm_2.Z1J1vPrI9p_2,
            )

            2 -> (listener as kiQQg1AYYq_2).HRCRZXZsqK(
                target as kiQQg1AYYq_2.kiQQg1AYYq_3,
                payload as androidx.media3.common.Z1J1vPrI9p_2,
            )

            3 -> (listener as kiQQg1AYYq_2).XyoYydnMpl(
                target as kiQQg1AYYq_2.kiQQg1AYYq_3,
                payload as Metadata,
            )

            4 -> (listener as kiQQg1AYYq_2).RiWsv1MaMH(
                target as kiQQg1AYYq_2.kiQQg1AYYq_3,
                payload as nOy3XLZmU8_2,
            )

            5 -> (listener as kiQQg1AYYq_2).kCZtNivAh1(
                target as kiQQg1AYYq_2.kiQQg1AYYq_3,
                payload as List<*>,
            )

            6 -> (listener as kiQQg1AYYq_2).SLxKeiocOa(
                target as kiQQg1AYYq_2.kiQQg1AYYq_3,
                payload as MPLwqT9tAa_2,
            )

            // Kind 7 fires two events in order with the same event time: first the whole value,
            // then four of its fields passed separately.
            7 -> {
                val analyticsListener = listener as kiQQg1AYYq_2
                val eventTime = target as kiQQg1AYYq_2.kiQQg1AYYq_3
                val value = payload as BgFAxd8571_2
                analyticsListener.MSLtJOKVYq(
                    eventTime,
                    value,
                )
                analyticsListener.EoGMreFSa6(
                    eventTime,
                    value.I9Zw9X7y4U,
                    value.JiZdSJYtwD,
                    value.YAJnEn4Q2L,
                    value.tHgL17Glyu,
                )
            }

            8 -> (listener as kiQQg1AYYq_2).aNZegLVZYG(
                target as kiQQg1AYYq_2.kiQQg1AYYq_3,
                payload as androidx.media3.common.text.kiQQg1AYYq_2,
            )

            9 -> (listener as kiQQg1AYYq_2).zvwDlZsagO(
                target as kiQQg1AYYq_2.kiQQg1AYYq_3,
                payload as EAKUHpMZ6P_2,
            )

            20 -> (listener as io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2).aNZegLVZYG(
                target as io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2.kiQQg1AYYq_3,
                payload as io.bidmachine.media3.common.text.kiQQg1AYYq_2,
            )

            // Kind 21 mirrors kind 7 on the other listener type, but passes a literal 0 as the
            // fourth argument instead of a field of the value.
            21 -> {
                val analyticsListener = listener as io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2
                val eventTime = target as io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2.kiQQg1AYYq_3
                val value = payload as KLy0ziUP83_2
                analyticsListener.Yb5a8SI3SS(
                    eventTime,
                    value,
                )
                analyticsListener.DChcatQ7EV(
                    eventTime,
                    value.BMLrEylDuE,
                    value.kiQQg1AYYq,
                    0,
                    value.IxneLin,
                )
            }

            23 -> (listener as io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2).CMfOO2pB3k(
                target as io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2.kiQQg1AYYq_3,
                payload as lrQp7PTAxy_2,
            )

            24 -> (listener as io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2).lrQp7PTAxy(
                target as io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2.kiQQg1AYYq_3,
                payload as R7NZyGTUis_2,
            )

            25 -> (listener as io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2).JtEnEfWysA(
                target as io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2.kiQQg1AYYq_3,
                payload as io.bidmachine.media3.common.aHEGpDI6c4_2,
            )

            26 -> (listener as io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2).wf6peoCHUm(
                target as io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2.kiQQg1AYYq_3,
                payload as io.bidmachine.media3.common.eHlmU0Tkex_2,
            )

            27 -> (listener as io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2).kVm6tOQ3nM(
                target as io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2.kiQQg1AYYq_3,
                payload as ZpFuJs3w9f_2,
            )

            28 -> (listener as io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2).nTlab62wUN(
                target as io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2.kiQQg1AYYq_3,
                payload as io.bidmachine.media3.common.IxneLin_2,
            )

            else -> (listener as io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2).P666DoX27l(
                target as io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2.kiQQg1AYYq_3,
                payload as List<*>,
            )
        }
    }

    /**
     * Handles a message from the ad page. The order of the checks matters: the source WebView,
     * then the parsed action, then the reply bridge, then the ad config.
     */
    override fun onPostMessage(
        source: WebView, message: WebMessageCompat,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        proxy: JavaScriptReplyProxy,
    ) {
        // Stays true unless an outbound open attempt below reports failure; only the OpenAction
        // branch reads it.
        var opened = true
        val layer = target as ConnectAdLayer
        // Ignores messages from any WebView other than the layer's current one.
        if (source != layer.webView) return
        // Parses the action from the data, the main-frame flag, the origin and the payload string;
        // a null result drops the message.
        val action = AdMessageParser.parseAction(
            message.data, isMainFrame, sourceOrigin.toString(),
            payload as String,
        ) ?: return
        val bridge = layer.bridge
        // The first accepted message stores its reply proxy as the bridge, and later proxies never
        // replace it. The bridge is stored before the config check, so it is kept even when no
        // config is set.
        if (bridge == null) layer.bridge = proxy
        val config = layer.adConfig ?: return
        when (action) {
            AdMessageParser.AdAction.Ready -> {
                // Duplicate Ready messages return here, so the timeout is cancelled and the render
                // is reported and marked shown at most once per pageReady reset.
                if (layer.pageReady) return
                layer.pageReady = true
                layer.handler.removeCallbacks(layer.loadTimeout)
                // Logs the creative id and the milliseconds elapsed since loadStartedAt.
                ConnectJournal.logInfo("реклама: ${config.creative.id} готов, ${
                    SystemClock.elapsedRealtime() -
                        layer.loadStartedAt
                } мс")
                ConnectAd.report(
                    "ad.render", config.creative.id, null,
                    ConnectAdReporter(
                        layer,
                        2,
                    ),
                )
                ConnectAd.markShown()
            }

            // Close only acts while an ad is active, so a second Close is a no-op.
            AdMessageParser.AdAction.Close -> if (layer.activeAd != null) {
                layer.closeAd("page")
            }

            is AdMessageParser.AdAction.OpenAction -> {
                if (layer.activeAd == null) return
                var url = action.url
                val activeAd = layer.activeAd ?: return
                val currentConfig = layer.adConfig ?: return
                // Classifies the target URL against the creative's URL; the kind chosen decides
                // how it is opened.
                val decision = AdUrlPolicy.classify(url, currentConfig.creative.url)
                if (decision.kind == AdUrlPolicy.Kind.SAME_ORIGIN) {
                    // Same-origin links load inside the ad WebView and are not reported as an
                    // outbound click.
                    layer.webView?.loadUrl(url)
                } else if (decision.kind == AdUrlPolicy.Kind.BLOCK) {
                    // Blocked links are only logged, with the kind label and reason, and are not
                    // reported.
                    ConnectJournal.logInfo("реклама: переход заблокирован: ${decision.kind.label} ${decision.reason}")
                } else {
                    when (decision.kind) {
                        AdUrlPolicy.Kind.STORE -> {
                            // Store links first try the store app through an ACTION_VIEW intent
                            // with the package set; NEW_TASK lets the intent start from a
                            // non-activity context.
                            val storeUri = Uri.parse(url)
                            val intent = Intent(Intent.ACTION_VIEW, storeUri)
                                .setPackage("com.android.vending").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            if (!layer.tryStartActivity(intent)) {
                                // Without the Play Store app, open market: links as the store web page
                                if (storeUri.scheme == "market") {
                                    val encodedQuery = storeUri.encodedQuery
                                    url = "https://play.google.com/store/apps/details?" + (encodedQuery ?: "")
                                }
                                // This runs only if the store app failed to start; otherwise
                                // opened stays true.
                                opened = layer.openInBrowser(url)
                            }
                        }

                        AdUrlPolicy.Kind.BROWSER -> opened = layer.openInBrowser(url)

                        else -> {
                            // The BooleanRef starts false and is shared by the callback and the
                            // handler. It is read as soon as open returns, so opened reflects only
                            // what was set by then.
                            val ref = Ref.BooleanRef()
                            val callback = ConnectAdCallback(ref, 0)
                            val handler = LinkOpenHandler(currentConfig, 10, ref, layer)
                            DeepLinkOpener.open(layer.context, url, callback, handler)
                            opened = ref.element
                        }
                    }
                    // Reports every outbound store, browser or deep-link attempt with the decision
                    // and whether it opened.
                    ConnectAd.report(
                        "ad.out", currentConfig.creative.id,
                        layer.placement,
                        AdUrlReporter(activeAd, decision, opened),
                    )
                }
            }

            is AdMessageParser.AdAction.EventAction -> {
                // Page events are reported only while an ad is active, using the config that was
                // captured when the message arrived.
                val activeAd = layer.activeAd
                if (activeAd != null) {
                    ConnectAd.report(
                        "ad.page_event", config.creative.id,
                        layer.placement, ActionDispatcher(1, activeAd, action),
                    )
                }
            }
        }
    }

    /**
     * Chains a task continuation chosen by kind: kind 13 passes a Date, kind 14 a HashMap, and any
     * other kind treats the payload as another Task for the realtime client.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            13 -> ConfigFetchHandler.Z1J1vPrI9p(
                target as ConfigFetchHandler,
                payload as Date,
                task,
            )

            14 -> ConfigFetchHandler.IxneLin(
                target as ConfigFetchHandler,
                payload as HashMap<*, *>,
                task,
            )

            else -> ConfigRealtimeHttpClient.BMLrEylDuE(
                target as ConfigRealtimeHttpClient,
                payload as Task<*>,
                task,
            )
        }
    }
}
