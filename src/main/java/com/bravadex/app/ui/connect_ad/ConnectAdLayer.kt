/*
 * Shows the connect ad over the main screen: when ConnectAd has an open attempt whose bundle is
 * in the cache, the layer puts a WebView on top of the activity's content and loads the bundle's
 * index.html under the creative's https origin, answered from the unpacked files. The page talks
 * to the layer through web messages (ready, close, open a link, page events); a page that is not
 * ready in time is dropped, and a shown one closes by itself or the user (its close message), by
 * its failsafe once max_ms is up, or with the activity. MainActivity forwards its lifecycle here.
 */
package com.bravadex.app.ui.connect_ad

import PridaTix.PurchaseListLambda
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import app.deeplink.openUrl
import com.bravadex.app.base.ui.ActionDispatcher
import com.bravadex.domain.ads.AdMessageParser
import com.bravadex.domain.ads.AdSession
import com.bravadex.domain.ads.AdTimer
import com.bravadex.domain.ads.AdUrlPolicy
import com.bravadex.domain.ads.ConnectAd
import com.bravadex.domain.ads.RenderedCreative
import com.bravadex.domain.diag.ConnectJournal
import java.io.File
import kotlin.jvm.internal.Ref

class ConnectAdLayer(val activity: Activity) : WebViewCompat.WebMessageListener {

    /** Answers the ad WebView's requests to the creative's origin from the unpacked bundle. */
    class ResponseHelper {
        fun answer(context: Context, dir: File, host: String, url: Uri): WebResourceResponse? =
            WebViewAssetLoader.Builder().setDomain(host)
                .addPathHandler("/", WebViewAssetLoader.InternalStoragePathHandler(context, dir))
                .build().shouldInterceptRequest(url)
    }

    val handler = Handler(Looper.getMainLooper())
    var webView: WebView? = null
    /** Reply channel to the page: the proxy of its first accepted message. */
    var bridge: JavaScriptReplyProxy? = null
    @JvmField var session: AdSession? = null
    /** Set once the page said it is ready. */
    @JvmField var renderedCreative: RenderedCreative? = null
    /** The activity is gone; nothing shows any more. */
    @JvmField var closed = false
    /** An ad was asked for and was not ready; ConnectAd's onLoaded brings it. */
    @JvmField var reloadPending = false
    /** The activity is not in the foreground; no new ad shows. */
    private var paused = false
    var loadStartedAt = 0L
    /** The X-Requested-With header is turned off for the ad page. */
    var requestedWithAllowed = false
    val loadTimeout = ConnectAdTask(this, 1)
    private val failsafe = ConnectAdTask(this, 2)
    private val onLoaded = ConnectAdCallback(this, 1)

    /** Where the ad is shown: the config's context. */
    val placement: String? get() = session?.config?.ctx

    init {
        ConnectAd.onLoaded = onLoaded
        handler.post(ConnectAdTask(this, 0))
    }

    /** Shows the open attempt's creative when its bundle is in the cache, else waits for it. */
    fun loadAd() {
        if (closed || session != null) return
        val attempt = ConnectAd.pendingAttempt
        val dir = attempt?.let { ConnectAd.store?.getCachedDir(it.config.creative) }
        if (attempt == null || dir == null) {
            reloadPending = true
            return
        }
        reloadPending = false
        val config = attempt.config
        val host = config.creative.originHost
        session = AdSession(config, attempt.imp)
        val view = WebView(activity)
        view.settings.javaScriptEnabled = true
        view.setDownloadListener(DownloadStartListener())
        view.webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
                if (request.url.host == host) responses.answer(activity, dir, host, request.url) else null

            override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
                val s = session ?: return true
                if (renderedCreative != null) {
                    closeAd(AdTimer.BY_CRASH)
                } else {
                    ConnectAd.report("ad.render", s.creative.id, null, ConnectAdReporter(this@ConnectAdLayer, 0))
                    dismissCreative()
                    ConnectAd.markFailed(s.creative.id, "render_gone")
                }
                return true
            }
        }
        if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_LISTENER)) {
            WebViewCompat.addWebMessageListener(view, BRIDGE_NAME, setOf(config.creative.origin), this)
        }
        requestedWithAllowed = WebViewFeature.isFeatureSupported(WebViewFeature.REQUESTED_WITH_HEADER_ALLOW_LIST)
        if (requestedWithAllowed) WebSettingsCompat.setRequestedWithHeaderOriginAllowList(view.settings, emptySet())
        activity.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        webView = view
        loadStartedAt = SystemClock.elapsedRealtime()
        handler.postDelayed(loadTimeout, READY_TIMEOUT_MS)
        view.loadUrl("${config.creative.origin}/index.html")
    }

    /**
     * Handles a message from the ad page. The order of the checks matters: the source WebView,
     * then the parsed action, then the reply bridge.
     */
    override fun onPostMessage(
        source: WebView, message: WebMessageCompat,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        proxy: JavaScriptReplyProxy,
    ) {
        // Stays true unless an outbound open attempt below reports failure; only the Open branch
        // reads it.
        var opened = true
        // Ignores messages from any WebView other than the layer's current one.
        if (source != webView) return
        val activeAd = session ?: return
        val config = activeAd.config
        // Parses the action from the data, the main-frame flag, the origin and the creative's
        // origin; a null result drops the message.
        val action = AdMessageParser.parseAction(
            message.data, isMainFrame, sourceOrigin.toString(),
            config.creative.origin,
        ) ?: return
        // The first accepted message stores its reply proxy as the bridge, and later proxies never
        // replace it.
        if (bridge == null) bridge = proxy
        when (action) {
            AdMessageParser.AdAction.ReadyAction -> {
                // Duplicate Ready messages return here, so the timeout is cancelled and the render
                // is reported and marked shown at most once per page.
                if (renderedCreative != null) return
                renderedCreative = RenderedCreative(AdTimer(activeAd.id, config.maxMs, SystemClock::elapsedRealtime))
                handler.removeCallbacks(loadTimeout)
                // Logs the creative id and the milliseconds elapsed since loadStartedAt.
                ConnectJournal.logInfo("реклама: ${config.creative.id} готов, ${
                    SystemClock.elapsedRealtime() -
                        loadStartedAt
                } мс")
                ConnectAd.report(
                    "ad.render", config.creative.id, null,
                    ConnectAdReporter(
                        this,
                        2,
                    ),
                )
                ConnectAd.markShown()
                val dark = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
                bridge?.postMessage(AdMessageParser.buildShowMessage(activeAd.id, config.ctx, ConnectAd.mode, dark, Build.VERSION.SDK_INT))
                rescheduleFailsafe()
            }

            // Close only acts while an ad is active, so a second Close is a no-op.
            AdMessageParser.AdAction.CloseAction -> closeAd(AdTimer.BY_PAGE)

            is AdMessageParser.AdAction.Open -> {
                var url = action.url
                // Classifies the target URL against the creative's origin; the kind chosen decides
                // how it is opened.
                val decision = AdUrlPolicy.classify(url, config.creative.origin)
                if (decision.kind == AdUrlPolicy.Kind.SAME_ORIGIN) {
                    // Same-origin links load inside the ad WebView and are not reported as an
                    // outbound click.
                    webView?.loadUrl(url)
                } else if (decision.kind == AdUrlPolicy.Kind.BLOCK) {
                    // Blocked links are only logged, with the kind label and host, and are not
                    // reported.
                    ConnectJournal.logInfo("реклама: переход заблокирован: ${decision.kind.label} ${decision.host}")
                } else {
                    when (decision.kind) {
                        AdUrlPolicy.Kind.STORE -> {
                            // Store links first try the store app through an ACTION_VIEW intent
                            // with the package set; NEW_TASK lets the intent start from a
                            // non-activity context.
                            val storeUri = Uri.parse(url)
                            val intent = Intent(Intent.ACTION_VIEW, storeUri)
                                .setPackage("com.android.vending").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            if (!tryStartActivity(intent)) {
                                // Without the Play Store app, open market: links as the store web page
                                if (storeUri.scheme == "market") {
                                    val encodedQuery = storeUri.encodedQuery
                                    url = "https://play.google.com/store/apps/details?" + (encodedQuery ?: "")
                                }
                                // This runs only if the store app failed to start; otherwise
                                // opened stays true.
                                opened = openExternalUrl(url)
                            }
                        }

                        AdUrlPolicy.Kind.BROWSER -> opened = openExternalUrl(url)

                        else -> {
                            // The BooleanRef starts false and is shared by the callback and the
                            // handler. It is read as soon as open returns, so opened reflects only
                            // what was set by then.
                            val ref = Ref.BooleanRef()
                            val callback = ConnectAdCallback(ref, 0)
                            val handler = PurchaseListLambda(config, 10, ref, this)
                            activity.openUrl(url, callback) { handler(it) }
                            opened = ref.element
                        }
                    }
                    // Reports every outbound store, browser or deep-link attempt with the decision
                    // and whether it opened.
                    ConnectAd.report(
                        "ad.out", config.creative.id,
                        placement,
                        AdUrlReporter(activeAd, decision, opened),
                    )
                }
            }

            // Page events are reported with the config that was captured when the message arrived.
            is AdMessageParser.AdAction.Event -> ConnectAd.report(
                "ad.page_event", config.creative.id,
                placement, ActionDispatcher(1, activeAd, action),
            )
        }
    }

    fun tryStartActivity(intent: Intent): Boolean = try {
        activity.startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }

    fun openExternalUrl(url: String): Boolean =
        tryStartActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

    /** Closes the shown creative and reports its time on screen; [by] is an AdTimer reason. */
    fun closeAd(by: String) {
        val s = session ?: return
        renderedCreative?.timer?.close(by)?.let {
            ConnectAd.report("ad.close", s.creative.id, placement, ConnectAdReporter(it, 3))
        }
        dismissCreative()
    }

    /** Takes the creative off the screen and drops its page. */
    fun dismissCreative() {
        handler.removeCallbacks(loadTimeout)
        handler.removeCallbacks(failsafe)
        webView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        webView = null
        bridge = null
        session = null
        renderedCreative = null
        reloadPending = !paused && !closed
    }

    /** Checks again when the shown creative's max_ms runs out; nothing while it is paused. */
    fun rescheduleFailsafe() {
        handler.removeCallbacks(failsafe)
        renderedCreative?.timer?.getRemainingMs()?.let { handler.postDelayed(failsafe, it) }
    }

    fun pauseAd() {
        paused = true
        reloadPending = false
        handler.removeCallbacks(failsafe)
        if (renderedCreative?.timer?.pause() == true) bridge?.postMessage(AdMessageParser.PAUSE_MESSAGE)
        webView?.onPause()
    }

    fun resumeAd() {
        paused = false
        webView?.onResume()
        if (renderedCreative?.timer?.resume() == true) bridge?.postMessage(AdMessageParser.RESUME_MESSAGE)
        rescheduleFailsafe()
        handler.post(ConnectAdTask(this, 0))
    }

    /** On stop, a creative that is not on screen yet is dropped; a shown one stays, paused. */
    fun disposeIfIdle() {
        if (renderedCreative == null && session != null) dismissCreative()
    }

    fun trimMemory(level: Int) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) disposeIfIdle()
    }

    fun destroy() {
        closed = true
        closeAd(AdTimer.BY_DESTROYED)
        if (ConnectAd.onLoaded === onLoaded) ConnectAd.onLoaded = null
    }

    companion object {
        @JvmField val responses = ResponseHelper()
        const val BRIDGE_NAME = "connectAd"
        const val READY_TIMEOUT_MS = 5_000L
    }
}
