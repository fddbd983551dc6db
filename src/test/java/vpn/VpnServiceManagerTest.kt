/*
 * Each test builds its own VpnServiceManager and subscribes to its status and connection-time
 * streams when the test object is built, so the TestObservers record every value from the first
 * status on. connect asks the manager to connect, starts the requested VPNService in the system's
 * place and waits on the recorded statuses. The controller is kept in running, so the @After step
 * can stop the manager and destroy the service. Polling idles the main looper because results are
 * posted there. Traffic and chain results are read back from the attempt report.
 */
package vpn

import android.app.Notification
import android.os.Looper
import app.prefs.AppComponent
import backend.BackendServer
import com.bravadex.app.singbox.sfa.bg.VPNService
import com.bravadex.domain.data.server.Locations
import com.bravadex.domain.data.server.SelectedVpnServerData
import com.bravadex.domain.data.server.StatusBar
import com.bravadex.domain.model.StatusOfVpn
import com.bravadex.domain.telemetry.ConnectAttemptReport
import io.reactivex.observers.TestObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowTrafficStats
import java.nio.file.Path

/** Connects through VpnServiceManager → BoxService → VPNService with the sing-box core stand-in. */
@RunWith(RobolectricTestRunner::class)
class VpnServiceManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = VpnServiceManager(app)
    /**
     * The first recorded value is the manager's answer to its last-status request, as the first
     * test asserts.
     */
    private val statuses: TestObserver<StatusOfVpn> = manager.observeStatus().test()
    /**
     * Connection time as the manager reports it; the first test waits for a value of at least 2.
     */
    private val times: TestObserver<Long> = manager.observeConnectionTime().test()

    /**
     * A small sing-box configuration: a tun inbound, a vless outbound to the local host and a
     * direct outbound, with all traffic routed to the proxy.
     */
    private val config = """{"log":{"level":"warn"},"dns":{"servers":[{"type":"local","tag":"local"}]},""" +
        """"inbounds":[{"type":"tun","tag":"tun-in","address":["172.19.0.1/30"],"auto_route":true}],""" +
        """"outbounds":[{"type":"vless","tag":"proxy","server":"localhost","server_port":443,"uuid":"u"},{"type":"direct","tag":"direct"}],""" +
        """"route":{"final":"proxy","auto_detect_interface":true}}"""

    /** The VPN service started last; each test ends with it disconnected and destroyed. */
    private var running: ServiceController<VPNService>? = null

    /**
     * Only chain varies between tests; the empty-configuration test builds its own value with an
     * empty config instead.
     */
    private fun server(chain: String? = null) =
        SelectedVpnServerData("vless", "token", "user", 0, config, 0, 201, "session", "a", chain)

    /**
     * Unlike MainInfo.waitUntil, the condition is checked before the looper is idled, so a
     * condition already true returns without running posted work. A timeout names what was being
     * waited for.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Plays the system's part: starts the VPN service that BoxService asked for. */
    private fun startRequestedService(): ServiceController<VPNService> {
        // Consumes the start Robolectric recorded. If it is not VPNService, the assertion fails
        // before anything is built.
        val intent = shadowOf(app).nextStartedService
        assertEquals(VPNService::class.java.name, intent.component!!.className)
        // No flags and start id 1; later starts on the same controller use id 2.
        return Robolectric.buildService(VPNService::class.java, intent).create().startCommand(0, 1).also { running = it }
    }

    /** Bytes the attempt report has counted in one direction since the core started. */
    private fun traffic(direction: String) = ConnectAttemptReport.instance!!.buildReport(100)
        .getAsJsonObject("per_sec").getAsJsonArray(direction).sumOf { it.asLong }

    private fun connect(server: SelectedVpnServerData): ServiceController<VPNService> {
        manager.connect(server)
        val service = startRequestedService()
        // lastOrNull, because the list can still be empty while the manager's first answer is
        // pending.
        waitFor("connected") { statuses.values().lastOrNull() == StatusOfVpn.LEVEL_CONNECTED }
        assertTrue(manager.isConnected())
        return service
    }

    @After
    fun disconnect() {
        // Only a connected manager is stopped. A test that ended disconnected or paused goes
        // straight to destroying the service.
        if (manager.isConnected()) {
            manager.stop()
            waitFor("disconnected") { statuses.values().last() == StatusOfVpn.LEVEL_NOTCONNECTED }
        }
        // The restarts done through withIntent reuse the same controller, so one destroy covers
        // them.
        running?.destroy()
    }

    @Test
    fun connectReportsTimeAndTrafficThenDisconnects() {
        // These totals are in place before the core starts and serve as the report's baseline.
        ShadowTrafficStats.setTotalRxBytes(10_000)
        ShadowTrafficStats.setTotalTxBytes(2_000)
        val service = connect(server())
        // The answer to the manager's last-status request, then the connect's own statuses.
        assertEquals(listOf(StatusOfVpn.LEVEL_NOTCONNECTED, StatusOfVpn.LEVEL_START), statuses.values().take(2))

        // The report counts growth since the core started: 14_096 − 10_000 = 4_096 bytes down and
        // 2_512 − 2_000 = 512 bytes up.
        ShadowTrafficStats.setTotalRxBytes(14_096)
        ShadowTrafficStats.setTotalTxBytes(2_512)
        waitFor("two seconds of connection time") { times.values().any { it >= 2 } }
        waitFor("the traffic report") { traffic("down") == 4_096L }
        assertEquals(512L, traffic("up"))

        manager.stop()
        waitFor("disconnected") { statuses.values().last() == StatusOfVpn.LEVEL_NOTCONNECTED }
        // Shows the service ended itself through stopSelf after the manager's stop, rather than
        // being destroyed from outside.
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        assertTrue(!manager.isConnected())
    }

    @Test
    fun notificationPauseAndResumeGoThroughBoxService() {
        val settings = AppComponent.instance.apiClient
        // The notification texts come from these stored labels, so the checks below compare exact
        // strings.
        settings.setStatusBar(StatusBar(statusConnected = "Connected", statusPause = "Paused", btnDisconnect = "Disconnect",
            btnStartPause = "Pause", btnEndPause = "Resume"))
        // The stored location's country name becomes the title of the paused notification.
        settings.setLocations(Locations(id = 2, countryCode = "nl", typeLocation = "free", countryName = "Netherlands", vpnServerData = server()))
        // Only a premium user's notification offers the pause.
        settings.setUser(settings.user.copy(isPremium = true))
        val service = connect(server())
        fun shown() = shadowOf(service.get()).lastForegroundNotification
        waitFor("the connected notification") { shown().extras.getString(Notification.EXTRA_TEXT) == "Connected" }
        // Sends the Pause action's PendingIntent as a tap on it would.
        shown().actions.single { it.title == "Pause" }.actionIntent.send()

        // A pause is reported as LEVEL_NOTCONNECTED while the service keeps running and shows the
        // paused notification.
        waitFor("paused") { statuses.values().last() == StatusOfVpn.LEVEL_NOTCONNECTED }
        assertEquals("Netherlands", shown().extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Paused", shown().extras.getString(Notification.EXTRA_TEXT))
        assertEquals(listOf("Disconnect", "Resume"), shown().actions.map { it.title.toString() })

        shown().actions.single { it.title == "Resume" }.actionIntent.send()
        // Resume makes the app ask for the VPN service again, which Robolectric records as a
        // started service.
        waitFor("the service asked for again") { shadowOf(app).peekNextStartedService() != null }
        // The paused service is still running, so the system hands it the new start.
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        waitFor("connected again") { statuses.values().last() == StatusOfVpn.LEVEL_CONNECTED }
        // The start ends by clearing the user pause flag.
        waitFor("the pause over") { !settings.isUserPaused }
    }

    @Test
    fun emptyConfigurationEndsTheStartAndTheNextStartConnects() {
        // No configuration is stored and the server sends none.
        AppComponent.instance.apiClient.setSingBoxConfig("")
        // A server with an empty config string, so the start has no configuration at all.
        manager.connect(SelectedVpnServerData("vless", "token", "user", 0, "", 0, 201, "session", "a", null))
        val service = startRequestedService()
        waitFor("the start given up") {
            // dropWhile skips the manager's first NOTCONNECTED answer, so only a NOTCONNECTED
            // after LEVEL_START counts as the start given up.
            statuses.values().dropWhile { it != StatusOfVpn.LEVEL_START }.contains(StatusOfVpn.LEVEL_NOTCONNECTED)
        }

        // The second connect uses the full configuration on the same manager and service.
        manager.connect(server())
        // The service is still running, so the system hands it the new start.
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        waitFor("connected") { statuses.values().last() == StatusOfVpn.LEVEL_CONNECTED }
    }

    @Test
    fun serverChainRunsBeforeTheCoreStarts() {
        // Port 0 lets the system choose a free port; the chain URLs are built from backend.url(),
        // so they follow it.
        val backend = BackendServer.start(0, Path.of("stubs/server/data.json"))
        try {
            val chain = """{"v":1,"id":"warmup","budget_ms":4000,"steps":[{"type":"http","url":"${backend.url()}chain/ping",""" +
                """"host":"127.0.0.1","method":"GET","repeat":[2,2],"timeout_ms":[1000,1000],"wait":true,"stack":"okhttp","ip":"127.0.0.1"},""" +
                """{"type":"pause","ms":[50,100]},""" +
                // POST without body_size and GET with one are sent: a body goes only with the method that takes one.
                """{"type":"http","url":"${backend.url()}chain/ping","host":"127.0.0.1","ip":"127.0.0.1","method":"POST"},""" +
                """{"type":"http","url":"${backend.url()}chain/ping","host":"127.0.0.1","ip":"127.0.0.1","body_size":[8,8]}]}"""
            connect(server(chain))
            // The chain runs before the core starts, so by the time connect has seen
            // LEVEL_CONNECTED its requests have already reached the backend.
            assertEquals(3, backend.state().chainHits.get())
            val report = ConnectAttemptReport.instance!!.buildReport(100).getAsJsonObject("chain")
            assertEquals("ok", report["result"].asString)
            assertEquals(5, report.getAsJsonArray("steps").size())
            // Every reported step, pauses included, must have ok set to true.
            assertTrue(report.getAsJsonArray("steps").all { it.asJsonObject["ok"].asBoolean })
        } finally {
            backend.stop()
        }
    }

    @Test
    fun rejectedChainIsReportedAndTheCoreStartsAnyway() {
        // The version 2 chain is rejected: the report gives result invalid with reason version,
        // yet connect still reaches LEVEL_CONNECTED.
        connect(server("""{"v":2,"id":"next","budget_ms":4000,"steps":[{"type":"pause","ms":[10,10]}]}"""))
        val report = ConnectAttemptReport.instance!!.buildReport(100).getAsJsonObject("chain")
        assertEquals("invalid", report["result"].asString)
        assertEquals("version", report["reason"].asString)
    }
}
