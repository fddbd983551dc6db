package com.bravadex.app.service

import android.content.Intent
import android.service.quicksettings.Tile
import app.prefs.AppComponent
import backend.BackendServer
import com.frybits.harmony.getHarmonySharedPreferences
import com.bravadex.app.singbox.sfa.bg.VPNService
import com.bravadex.app.ui.SplashActivity
import com.bravadex.domain.data.server.Locations
import com.bravadex.domain.data.server.User
import com.bravadex.domain.model.StatusOfVpn
import IxroVik.DeviceReportBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowVpnService
import testsupport.MainInfo
import testsupport.VpnStart
import java.nio.file.Path

/** The Quick Settings tile, with the backend replacement on 18080 and the sing-box core stand-in. */
@RunWith(RobolectricTestRunner::class)
class MyQSTileServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendServer
    private lateinit var tile: ServiceController<MyQSTileService>
    private var running: ServiceController<VPNService>? = null

    @Before
    fun setUp() {
        // Harmony keeps its preferences in the process, so what an earlier test stored is dropped.
        app.getHarmonySharedPreferences("prefs").edit().clear().commit()
        backend = BackendServer.start(18080, Path.of("stubs/server/data.json"))
        MainInfo.load()
        // The user gave the app its VPN permission earlier.
        ShadowVpnService.setPrepareResult(null)
        tile = Robolectric.buildService(MyQSTileService::class.java).create()
        tile.get().onStartListening()
    }

    @After
    fun tearDown() {
        try {
            val vpn = AppComponent.instance.vpn
            if (vpn.isConnected()) {
                vpn.stop()
                MainInfo.waitUntil { !vpn.isConnected() }
            }
            running?.destroy()
            tile.get().onStopListening()
        } finally {
            ShadowVpnService.reset()
            backend.stop()
        }
    }

    private fun state() = tile.get().qsTile.state

    /** Taps the tile, connects, and gives back the VPN service the app asked for. */
    private fun connect(): ServiceController<VPNService> {
        tile.get().onClick()
        val service = VpnStart.requested().also { running = it }
        MainInfo.waitUntil { tile.get().currentStatus == StatusOfVpn.LEVEL_CONNECTED }
        return service
    }

    @Test
    fun tapConnectsTheFetchedServerAndTapAgainDisconnects() {
        val service = connect()
        assertTrue(AppComponent.instance.vpn.isConnected())
        assertEquals(Tile.STATE_ACTIVE, state())
        // The guest's server came from the backend and is kept with the selected location.
        assertEquals(101, AppComponent.instance.apiClient.selectedServer.vpnServerData!!.serverId)

        tile.get().onClick()
        MainInfo.waitUntil { tile.get().currentStatus == StatusOfVpn.LEVEL_NOTCONNECTED }
        assertEquals(Tile.STATE_INACTIVE, state())
        assertFalse(AppComponent.instance.vpn.isConnected())
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
    }

    @Test
    fun signedInPremiumUserGetsThePaidLocationsServer() {
        val user = backend.state().seedPremiumUser("tile@example.org", "1year", 30)
        val settings = AppComponent.instance.apiClient
        settings.setUser(User(id = user.id, loggedIn = true, token = user.token, email = user.email))
        settings.setLocations(Locations(id = 3, countryCode = "us", typeLocation = "pay", countryName = "USA"))
        connect()
        // Only the signed-in request gives a paid location's server; the guest one is refused.
        assertTrue(settings.selectedServer.vpnServerData!!.serverId in listOf(301, 302))
        assertEquals(3, settings.selectedServer.id)
    }

    @Test
    fun tapWithoutVpnPermissionOpensTheSplashInsteadOfConnecting() {
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        tile.get().onClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, opened.component?.className)
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        MainInfo.waitUntil { true }
        assertNull(shadowOf(app).peekNextStartedService())
    }

    @Test
    fun supportLogCarriesTheJournalOfTheConnection() {
        connect()
        tile.get().onClick()
        MainInfo.waitUntil { tile.get().currentStatus == StatusOfVpn.LEVEL_NOTCONNECTED }

        // What the support ticket attaches as tech_info when its box is ticked
        val log = DeviceReportBuilder.collectLog(app)
        val begin = log.indexOf("begin: ")
        assertTrue(begin > 0)
        assertTrue(log.indexOf("конфиг: vless", begin) > begin)
        assertTrue(log.indexOf("КОНЕЦ", begin) > begin)
        // The server's uuid from its config never reaches the log.
        val uuid = Regex("\"uuid\":\"([^\"]+)\"").find(AppComponent.instance.apiClient.selectedServer.vpnServerData!!.config!!)!!.groupValues[1]
        assertFalse(log.contains(uuid))
    }
}
