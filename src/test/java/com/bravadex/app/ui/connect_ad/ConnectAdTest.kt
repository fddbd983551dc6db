/*
 * Drives ConnectAd, whose state lasts the whole process, together with a ConnectAdLayer over a
 * plain Activity. startWithAds writes show_for_vpn_enable into a temp copy of the stub data and
 * starts BackendServer. It then resets the attempt counts and VPN status and runs load.main and
 * server.get, which sets mainConfig and the show-on-connect setting. awaitLoaded polls until the
 * creative's bundle is cached, and layerOnConnect resumes the layer and reports a VPN start,
 * idling the main looper after each step. Messages from the creative's page are passed to
 * onPostMessage by hand, and Page records what the layer sends back.
 */
package com.bravadex.app.ui.connect_ad

import android.app.Activity
import android.net.Uri
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat
import app.prefs.AppComponent
import backend.BackendServer
import com.bravadex.domain.ads.ConnectAd
import com.bravadex.domain.model.StatusOfVpn
import com.bravadex.domain.use_case.impl.LoadMainInfoUseCase
import com.bravadex.domain.use_case.impl.NoAuthServerUseCase
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.TimeUnit

/**
 * A connect under Robolectric with the backend replacement: load.main names the creative, server.get's
 * ads block says whether a connect shows it, the bundle comes from the replacement, the layer shows it
 * over the activity (as MainActivity hosts it) and the impression reaches the replacement as ads.stat.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectAdTest {
    /**
     * lateinit and stopped in the After method, so every test has to call startWithAds first.
     */
    private lateinit var server: BackendServer
    /**
     * The source origin given with each page message; it is the host the layer loads the creative
     * from.
     */
    private val page = Uri.parse("https://ads.localhost")

    /**
     * Collects the text replies the layer posts to the page; binary replies are dropped.
     */
    private class Page : JavaScriptReplyProxy() {
        val got = mutableListOf<String>()
        override fun postMessage(message: String) { got.add(message) }
        override fun postMessage(arrayBuffer: ByteArray) {}
    }

    /** Starts the replacement with its ads block's show_for_vpn_enable, then load.main and server.get as the app runs them. */
    private fun startWithAds(showOnConnect: Int) {
        val data = JsonParser.parseString(Files.readString(Path.of("stubs/server/data.json"))).asJsonObject
        data.getAsJsonObject("ads").addProperty("show_for_vpn_enable", showOnConnect)
        val file = Files.createTempFile("data", ".json")
        Files.writeString(file, data.toString())
        server = BackendServer.start(18080, file)
        // The per-creative load cap lasts the process; earlier tests in this sandbox used it.
        ConnectAd.attemptCounts.clear()
        // Puts the status back to not connected, so the LEVEL_START in layerOnConnect counts as a
        // fresh connect.
        ConnectAd.onStatusChanged(StatusOfVpn.LEVEL_NOTCONNECTED)
        LoadMainInfoUseCase().resolve("start").blockingGet()
        // The home screen keeps server.get's ads block in the settings.
        val ads = NoAuthServerUseCase("connect").get().blockingGet().ads!!
        // The !! operators fail the test at once if the ads block or its show_for_vpn_enable field
        // is missing.
        AppComponent.instance.apiClient.setShowAdOnConnect(ads.showForVpnEnable!!)
    }

    @After
    fun stop() = server.stop()

    /**
     * Polls every 20 ms for up to 10 s. On timeout it returns without failing and leaves the
     * failure to the assertions that follow.
     */
    private fun awaitLoaded() {
        val end = System.currentTimeMillis() + 10_000
        while (!ConnectAd.isLoaded(ConnectAd.mainConfig!!) && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    private fun layerOnConnect(): Pair<Activity, ConnectAdLayer> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layer = ConnectAdLayer(activity)
        layer.resumeAd()
        // Runs the posted main-thread work, so the resumed layer is settled before the status
        // changes.
        ShadowLooper.idleMainLooper()
        ConnectAd.onStatusChanged(StatusOfVpn.LEVEL_START)
        ShadowLooper.idleMainLooper()
        return activity to layer
    }

    @Test
    fun connectShowsTheCreativeUntilItsPageClosesItAndSendsTheImpression() {
        startWithAds(1)
        awaitLoaded()
        // The cached bundle has been unpacked to a directory, and its index.html holds the
        // creative's markup.
        val dir = ConnectAd.store!!.getCachedDir(ConnectAd.mainConfig!!.creative)!!
        assertTrue(File(dir, "index.html").readText().contains("Go premium"))

        val (activity, layer) = layerOnConnect()
        val view = layer.webView!!
        // The web view goes straight into the activity's content frame, over its other views.
        assertSame(activity.findViewById(android.R.id.content), view.parent)
        assertEquals("https://ads.localhost/index.html", shadowOf(view).lastLoadedUrl)

        val proxy = Page()
        // A ready message starts the impression: the layer replies once, and the reply carries the
        // session id as imp.
        layer.onPostMessage(view, WebMessageCompat("{\"t\":\"ready\"}"), page, true, proxy)
        val imp = layer.session!!.id
        assertTrue(proxy.got.single().contains("\"imp\":\"$imp\""))
        // The stat is sent in the background, so the server is polled for up to 10 s.
        val end = System.currentTimeMillis() + 10_000
        while (server.state().stats.none { it["method"] == "ads.stat" } && System.currentTimeMillis() < end) Thread.sleep(20)
        val stat = server.state().stats.single { it["method"] == "ads.stat" }
        // ads_data carries the creative id, welcome, and the same impression id that went to the
        // page.
        assertEquals("{\"cr\":\"welcome\",\"imp\":\"$imp\"}", stat["ads_data"])

        // A close message from the page removes the view and clears webView.
        layer.onPostMessage(view, WebMessageCompat("{\"t\":\"close\"}"), page, true, proxy)
        assertNull(layer.webView)
        assertNull(view.parent)
    }

    @Test
    fun shownCreativeClosesWhenItsTimeIsUp() {
        startWithAds(1)
        awaitLoaded()
        val (_, layer) = layerOnConnect()
        val view = layer.webView!!
        layer.onPostMessage(view, WebMessageCompat("{\"t\":\"ready\"}"), page, true, Page())
        // The main looper is idled to one second short of maxMs and the view is still up; one more
        // second reaches maxMs and removes it.
        val maxMs = ConnectAd.mainConfig!!.maxMs
        ShadowLooper.idleMainLooper(maxMs - 1_000, TimeUnit.MILLISECONDS)
        assertSame(view, layer.webView)
        ShadowLooper.idleMainLooper(1_000, TimeUnit.MILLISECONDS)
        assertNull(layer.webView)
        assertNull(view.parent)
    }

    @Test
    fun withAdsOffAConnectShowsNothing() {
        startWithAds(0)
        awaitLoaded()
        val (_, layer) = layerOnConnect()
        // With show_for_vpn_enable at 0, no attempt is queued on connect even though the bundle
        // loaded.
        assertNull(ConnectAd.pendingAttempt)
        assertNull(layer.webView)
    }

    @Test
    fun bundleWithAnotherSha256IsRefused() {
        startWithAds(1)
        val config = ConnectAd.mainConfig!!
        // A copy of the main config under a new id, whose expected sha256 cannot match the
        // downloaded bundle.
        val broken = config.copy(creative = config.creative.copy(id = "broken", sha256 = "0".repeat(64)))
        assertFalse(ConnectAd.tryLoad(broken, "test", null, 1))
        assertEquals("sha", ConnectAd.lastFailureReason)
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "connect_ad")
        assertNull(ConnectAd.store!!.getCachedDir(broken.creative))
        // Neither an unpacked directory nor a partial .zip.part download may stay on disk.
        assertFalse(File(dir, "broken").exists() || File(dir, "broken.zip.part").exists())
    }
}
