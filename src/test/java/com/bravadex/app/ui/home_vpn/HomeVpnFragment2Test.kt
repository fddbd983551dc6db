/*
 * Starts the whole app with MainScreen.start against BackendServer on 18080 and drives
 * HomeVpnFragment2's switch, its location button and its timer text. open waits for the premium
 * tab the main screen lands on, then taps over to home. The tests then press or drag the switch,
 * start the VPNService the app asked for through VpnStart.requested, and poll the status text. The
 * app's vpn object, ShadowVpnService's prepare result and the server last the whole process.
 * tearDown disconnects, then resets and stops them in a finally, so the next test starts offline.
 */
package com.bravadex.app.ui.home_vpn

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import app.prefs.AppComponent
import backend.BackendServer
import com.bravadex.app.R
import com.bravadex.app.singbox.sfa.bg.VPNService
import com.bravadex.app.ui.main.MainActivity
import com.bravadex.domain.data.server.Locations
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVpnService
import testsupport.Accounts
import testsupport.MainInfo
import testsupport.MainScreen
import testsupport.VpnStart
import java.nio.file.Files
import java.nio.file.Path

/**
 * The home tab from the app's start, with the backend replacement on 18080: the connect switch
 * fetches the chosen server, starts the VPN service with its config through the core stand-in and
 * shows the connection and its timer; tapping again disconnects.
 */
@RunWith(RobolectricTestRunner::class)
class HomeVpnFragment2Test {
    private val app = RuntimeEnvironment.getApplication()
    private var backend: BackendServer? = null
    private lateinit var main: ActivityController<MainActivity>
    /**
     * Set by startRequestedService so tearDown can destroy the service; it stays null when the
     * test started none.
     */
    private var running: ServiceController<VPNService>? = null

    /** Starts the backend replacement with [data] and the app up to its home tab. */
    private fun open(data: Path = Path.of("stubs/server/data.json")): HomeVpnFragment2 {
        backend = BackendServer.start(18080, data)
        // The user gave the app its VPN permission before.
        ShadowVpnService.setPrepareResult(null)
        main = MainScreen.start()
        // Once its lists are loaded the main screen shows the premium tab; the user taps home.
        val bar = main.get().binding!!.navigationBar
        MainInfo.waitUntil { bar.selectedItemId == R.id.premiumFragment }
        bar.findViewById<View>(R.id.homeVpnFragment).performClick()
        // The home fragment is added and resumed asynchronously after the tap, so its presence is
        // polled before it is read.
        MainInfo.waitUntil { main.get().supportFragmentManager.fragments.any { it is HomeVpnFragment2 && it.isResumed } }
        return main.get().supportFragmentManager.fragments.filterIsInstance<HomeVpnFragment2>().first()
    }

    @After
    fun tearDown() {
        try {
            val vpn = AppComponent.instance.vpn
            // Stops a live connection only, and waits for it to end, so the next test does not
            // start connected.
            if (vpn.isConnected()) {
                vpn.stop()
                MainInfo.waitUntil { !vpn.isConnected() }
            }
            // Even if disconnecting or destroying throws, the finally still resets the shadow and
            // stops the server.
            running?.destroy()
        } finally {
            ShadowVpnService.reset()
            backend?.stop()
        }
    }

    private fun HomeVpnFragment2.status() = binding!!.tvConnectionStatus.text.toString()

    /**
     * The first hh:mm:ss group in the timer text, or null while no time is shown.
     */
    private fun HomeVpnFragment2.timer() = Regex("\\d\\d:\\d\\d:\\d\\d").find(binding!!.tvTimeOfConnection.text)?.value

    private fun startRequestedService() = VpnStart.requested().also { running = it }

    /** Picks a location the way the server list screen answers the change-location button. */
    private fun HomeVpnFragment2.choose(location: Locations) {
        binding!!.btnChangeLocation.performClick()
        // The button starts the server list for a result; replying RESULT_OK with the Locations as
        // the country extra hands the choice back to the fragment.
        val request = shadowOf(main.get()).nextStartedActivityForResult
        shadowOf(main.get()).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("country", location))
    }

    @Test
    fun connectAsksPermissionStartsTheServersConfigShowsTimerAndDisconnects() {
        val home = open()
        assertEquals("VPN is off", home.status())
        // A non-null prepare intent makes the app treat VPN consent as still missing.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))

        home.binding!!.lavSwitch.performClick()
        // No VPN permission yet: the profile sheet, then the system's consent screen
        MainInfo.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.first_action_button).performClick()
        // The consent screen was started for a result; replying RESULT_OK, with prepare now null,
        // lets the connect continue.
        val consent = shadowOf(main.get()).nextStartedActivityForResult
        ShadowVpnService.setPrepareResult(null)
        shadowOf(main.get()).receiveResult(consent.intent, Activity.RESULT_OK, null)

        // The app only asks for the service; startRequestedService starts it, and running keeps it
        // for tearDown.
        val service = startRequestedService()
        MainInfo.waitUntil { home.status() == "VPN is on" }
        // The first free location's server answered, and its config is what the core was given
        val server = AppComponent.instance.apiClient.selectedServer.vpnServerData!!
        assertEquals(101, server.serverId)
        // The uuid taken from the server's config must appear in the sing-box config the app
        // built, which links the two.
        val uuid = Regex("\"uuid\":\"([^\"]+)\"").find(server.config!!)!!.groupValues[1]
        assertTrue(AppComponent.instance.apiClient.singBoxConfig.contains(uuid))

        MainInfo.waitUntil { home.timer() != null }
        val first = home.timer()!!
        // hh:mm:ss strings have a fixed width and compare in time order, so a larger string means
        // the clock moved on.
        MainInfo.waitUntil { home.timer()!! > first }
        assertTrue(home.binding!!.tvTimeOfConnection.text.contains("Connection time"))

        home.binding!!.lavSwitch.performClick()
        MainInfo.waitUntil { home.status() == "VPN is off" }
        // isStoppedBySelf means the service ended through its own stopSelf call.
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        // The timer is hidden once the connection is off.
        assertFalse(home.binding!!.tvTimeOfConnection.isVisible)
    }

    @Test
    fun coldStartWithAutoConnectConnectsASignedInUser() {
        backend = BackendServer.start(18080, Path.of("stubs/server/data.json"))
        ShadowVpnService.setPrepareResult(null)
        // The lambda signs in and turns auto-connect on. No switch is pressed afterwards, so the
        // connection has to come from the app's own start.
        main = MainScreen.start {
            Accounts.signIn(backend!!, "auto@example.org")
            // The settings screen's auto-connect switch writes this.
            AppComponent.instance.apiClient.setAutoConnectEnabled(true)
        }
        startRequestedService()
        // No tab change here: the home fragment is found directly in the fragment manager.
        val home = main.get().supportFragmentManager.fragments.filterIsInstance<HomeVpnFragment2>().first()
        MainInfo.waitUntil { home.status() == "VPN is on" }
    }

    @Test
    fun swipeFromOffConnects() {
        val home = open()
        val lav = home.binding!!.lavSwitch
        // Touches are sent only once the Lottie composition has loaded.
        MainInfo.waitUntil { lav.composition != null }
        // Drags the knob from the left edge across half the switch.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 1f, MotionEvent.ACTION_MOVE to lav.width * 0.5f + 2f))
            lav.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, x, 1f, 0))
        startRequestedService()
        MainInfo.waitUntil { home.status() == "VPN is on" }
    }

    @Test
    fun serverWithConnectChainRunsItsStepsAndConnects() {
        val home = open()
        home.choose(Locations(id = 2, countryCode = "nl", iconName = "nl", typeLocation = "free", countryName = "Netherlands"))
        assertEquals("Netherlands", home.binding!!.selectedServerTitle.text.toString())

        home.binding!!.lavSwitch.performClick()
        startRequestedService()
        MainInfo.waitUntil { home.status() == "VPN is on" }
        // The chosen location yields server 201, and the server counted at least one chain
        // request.
        assertEquals(201, AppComponent.instance.apiClient.selectedServer.vpnServerData!!.serverId)
        assertTrue(backend!!.state().chainHits.get() >= 1)
    }

    @Test
    fun failedServerFetchShowsTheErrorAndStaysDisconnected() {
        val home = open()
        // A pay-type location with no premium user signed in, so the server refuses to hand out
        // its server.
        home.choose(Locations(id = 3, countryCode = "us", iconName = "us", typeLocation = "pay", countryName = "USA"))

        home.binding!!.lavSwitch.performClick()
        MainInfo.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialog_message)
        assertEquals("This location needs premium.", message.text.toString())
        // No service was ever requested, so the VPN never started.
        assertNull(shadowOf(app).peekNextStartedService())
        assertEquals("VPN is off", home.status())
    }

    @Test
    fun serverWithAutoDisconnectCountsDownTheDay() {
        val data = JsonParser.parseString(Files.readString(Path.of("stubs/server/data.json"))).asJsonObject
        // With auto_disconnect set on the first location, the timer counts down from a day instead
        // of counting up, so it starts at 23:59:.
        data.getAsJsonArray("locations")[0].asJsonObject.addProperty("auto_disconnect", 1)
        val file = Files.createTempFile("data", ".json")
        Files.writeString(file, data.toString())
        val home = open(file)

        home.binding!!.lavSwitch.performClick()
        startRequestedService()
        MainInfo.waitUntil { home.timer()?.startsWith("23:59:") == true }
        // The countdown is shown without the Connection time label the elapsed timer has.
        assertFalse(home.binding!!.tvTimeOfConnection.text.contains("Connection time"))
    }
}
