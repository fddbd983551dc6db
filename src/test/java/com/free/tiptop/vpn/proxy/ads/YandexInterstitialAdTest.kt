package com.free.tiptop.vpn.proxy.ads

import android.app.Activity
import app.prefs.AppComponent
import backend.BackendServer
import com.bravadex.domain.ads.AdModeManager
import com.bravadex.domain.ads.LoaderGate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.nio.file.Path

/** In the yandex ad mode the interstitial loads through the SDK stand-in, shows, and its impression reaches the replacement as ads.stat. */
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
}
