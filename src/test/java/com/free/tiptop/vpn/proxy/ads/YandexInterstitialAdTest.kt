package com.free.tiptop.vpn.proxy.ads

import android.app.Activity
import app.prefs.AppComponent
import backend.BackendServer
import com.bravadex.domain.ads.AdModeManager
import com.bravadex.app.ui.home_vpn.HomeVpnFragment2
import com.bravadex.domain.ads.LoaderGate
import com.free.tiptop.vpn.proxy.App
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowVpnService
import testsupport.MainInfo
import testsupport.MainScreen
import testsupport.VpnStart
import java.nio.file.Files
import java.nio.file.Path

/**
 * In the yandex ad mode the interstitial loads through the SDK stand-in, shows, and its impression
 * reaches the replacement as ads.stat; a connect shows the ad loaded at the start.
 */
@RunWith(RobolectricTestRunner::class)
class YandexInterstitialAdTest {

    @Test
    fun yandexModeLoadsShowsAndSendsTheImpression() {
        val server = BackendServer.start(18080, Path.of("stubs/server/data.json"))
        try {
            // The Yandex SDK is on for this launch and load.main chose the yandex mode.
            AdModeManager.attach(object : AdModeManager.ModeStore {
                override fun isEnabled() = true
                override fun onYandexChanged(enable: Boolean) {}
            })
            AdModeManager.setMode("yandex")
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val ad = AppComponent.instance.reporter
            ad.onResult(activity)
            ad.load()
            ShadowLooper.idleMainLooper()
            ad.onStart()
            assertFalse(LoaderGate.isBlocked())

            val end = System.currentTimeMillis() + 10_000
            while (server.state().stats.none { it["method"] == "ads.stat" } && System.currentTimeMillis() < end) Thread.sleep(20)
            val stat = server.state().stats.single { it["method"] == "ads.stat" }
            assertEquals("yandex", stat["platform"])
            assertTrue(stat["ads_data"]!!.contains("ad_unit_id"))
        } finally {
            AdModeManager.detach()
            server.stop()
        }
    }

    @Test
    fun connectInTheYandexModeShowsTheLoadedInterstitialBeforeTheVpnComesOn() {
        val data = JsonParser.parseString(Files.readString(Path.of("stubs/server/data.json"))).asJsonObject
        data.addProperty("ad_mode", "yandex")
        data.add("ads", JsonParser.parseString("{\"type_show\":\"rsya_mediation\",\"show_for_vpn_enable\":1,\"max_delay\":3}"))
        val file = Files.createTempFile("data", ".json")
        Files.writeString(file, data.toString())
        val server = BackendServer.start(18080, file)
        try {
            ShadowVpnService.setPrepareResult(null)
            // An earlier start learned the yandex mode, so the SDK is on at this one.
            val main = MainScreen.start {
                val settings = AppComponent.instance.apiClient
                settings.setYandexAdMode(true)
                AdModeManager.attach(App.YandexModeStore(settings, RuntimeEnvironment.getApplication() as App))
            }
            val home = main.get().supportFragmentManager.fragments.filterIsInstance<HomeVpnFragment2>().first()
            home.binding!!.lavSwitch.performClick()

            // The ad the splash loaded shows at once, while the system has not started the VPN yet.
            MainInfo.waitUntil { server.state().stats.any { it["method"] == "ads.stat" } }
            assertEquals("vpn_enable", server.state().stats.single { it["method"] == "ads.stat" }["place_show"])
            VpnStart.requested()
            MainInfo.waitUntil { AppComponent.instance.vpn.isConnected() }
            AppComponent.instance.vpn.stop()
            MainInfo.waitUntil { !AppComponent.instance.vpn.isConnected() }
        } finally {
            ShadowVpnService.reset()
            AdModeManager.detach()
            // Harmony keeps the settings in memory: later tests start without the learned mode.
            AppComponent.instance.apiClient.setYandexAdMode(false)
            server.stop()
        }
    }
}
