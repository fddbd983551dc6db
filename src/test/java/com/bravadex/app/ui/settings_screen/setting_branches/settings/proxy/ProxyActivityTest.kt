/*
 * These tests cover the proxy screen and the proxy check against a backend replacement and a
 * LoopbackProxy, whose forwarded counter shows whether a client request went through it. Rows are
 * found by their title, and values go in through the dialog each row opens. The proxy reports the
 * server records show what the app sent. nextClientCall stands for any later request, so comparing
 * forwarded before and after it shows whether the client uses the proxy at that moment. The API
 * client outlives each test, so tearDown turns its proxy off before the proxy and the server
 * close.
 */
package com.bravadex.app.ui.settings_screen.setting_branches.settings.proxy

import android.app.Dialog
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppComponent
import backend.BackendServer
import com.bravadex.app.R
import com.bravadex.domain.api.ApiServiceLocator
import com.bravadex.domain.data.args.LanguageArg
import com.bravadex.domain.data.args.ProxySettingsArg
import com.bravadex.domain.model.ProxySettings
import com.bravadex.domain.model.TypeOfProxy
import com.frybits.harmony.getHarmonySharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import testsupport.LoopbackProxy
import testsupport.MainInfo
import testsupport.rowAt
import java.net.ServerSocket
import java.nio.file.Path

/** The proxy screen with a forward proxy on loopback in front of the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class ProxyActivityTest {

    private lateinit var server: BackendServer
    /**
     * JUnit creates a new test instance for each test, so each test gets its own proxy with its
     * forwarded count at zero.
     */
    private val proxy = LoopbackProxy()

    @Before
    fun setUp() {
        // Harmony keeps its preferences in the process, so what an earlier test stored is dropped.
        RuntimeEnvironment.getApplication().getHarmonySharedPreferences("prefs").edit().clear().commit()
        server = BackendServer.start(18080, Path.of("stubs/server/data.json"))
        MainInfo.load()
    }

    @After
    fun tearDown() {
        // The API client lives as long as the process: later tests get it without a proxy again.
        ApiServiceLocator.clientApi.setSettings(ProxySettings(false, TypeOfProxy.HTTPS, "", "", false, "", "", false))
        proxy.close()
        server.stop()
    }

    private fun open(): ProxyActivity {
        val screen = Robolectric.buildActivity(ProxyActivity::class.java).setup().get()
        MainInfo.waitUntil { screen.findViewById<TextView>(R.id.tv_title).text.toString() == "Proxy" }
        return screen
    }

    private fun row(screen: ProxyActivity, title: String): View {
        val list = screen.findViewById<RecyclerView>(R.id.rv_items_of_proxy_settings)
        // first throws NoSuchElementException when no row has the title, so a renamed row fails
        // the test here.
        val position = (0 until list.adapter!!.itemCount).first {
            list.rowAt(it).findViewById<TextView>(R.id.tv_title).text.toString() == title
        }
        return list.rowAt(position)
    }

    /** Types a value into the dialog a row opens and confirms it. */
    private fun enter(screen: ProxyActivity, title: String, value: String): Dialog {
        row(screen, title).findViewById<View>(R.id.constraintLayoutItem).performClick()
        // The latest dialog is the one the row has just opened.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.editText).setText(value)
        dialog.findViewById<View>(R.id.dialog_btn_yes).performClick()
        return dialog
    }

    /**
     * Each report is a map of fields; only the reports whose "method" field matches are kept, in
     * the order the server recorded them.
     */
    private fun reports(method: String) = server.state().proxyReports.filter { it["method"] == method }

    /** The next request the API client makes, as the app makes it (the language file request). */
    private fun nextClientCall() = AppComponent.instance.serverInfo.fetchLanguage().handle(LanguageArg("en")).blockingGet()

    @Test
    fun enabledProxyCarriesTheClientsNextCall() {
        val screen = open()
        enter(screen, "Server", "127.0.0.1")
        // The confirmed dialog is dismissed, so it no longer shows when the next row is tapped.
        ShadowDialog.getLatestDialog().dismiss()
        enter(screen, "Port", proxy.port.toString())
        ShadowDialog.getLatestDialog().dismiss()
        val saved = AppComponent.instance.apiClient.proxySettings
        // Address and port are compared as a pair, so one assertion covers both.
        assertEquals("127.0.0.1" to proxy.port.toString(), saved.serverAddress to saved.serverPort)

        row(screen, "Use proxy").findViewById<CompoundButton>(R.id.switcher).performClick()
        // Switching on sends a proxy.info report, which arrives asynchronously, so the test waits
        // for it.
        MainInfo.waitUntil { reports("proxy.info").isNotEmpty() }
        assertEquals("true", reports("proxy.info").last()["proxy_status"])
        assertEquals("127.0.0.1", reports("proxy.info").last()["proxy_ip"])
        assertTrue(AppComponent.instance.apiClient.proxySettings.isEnable)

        val before = proxy.forwarded.get()
        nextClientCall()
        // Each client call forwards exactly one request: if before is 3, the count must reach 4.
        assertEquals(before + 1, proxy.forwarded.get())

        // Turned off, the client goes straight to the server again.
        row(screen, "Use proxy").findViewById<CompoundButton>(R.id.switcher).performClick()
        // The second report is the one sent for switching off.
        MainInfo.waitUntil { reports("proxy.info").size == 2 }
        val after = proxy.forwarded.get()
        nextClientCall()
        // An unchanged count shows the call bypassed the proxy.
        assertEquals(after, proxy.forwarded.get())
    }

    @Test
    fun emptyEntryKeepsTheDialogOpenAndStoresNothing() {
        val screen = open()
        val dialog = enter(screen, "Port", "")
        assertTrue(dialog.isShowing)
        assertEquals(screen.getString(R.string.proxy_invalid_port), dialog.findViewById<EditText>(R.id.editText).error)
        // The preferences were cleared in setUp, so a port never stored reads as the empty string.
        assertEquals("", AppComponent.instance.apiClient.proxySettings.serverPort)
    }

    @Test
    fun proxyTestReachesTheServerThroughTheProxy() {
        // The proxy check use case is called directly, without the screen, with an HTTP proxy at
        // the loopback proxy's port.
        val arg = ProxySettingsArg(false, TypeOfProxy.HTTP, "127.0.0.1", proxy.port.toString(), false, "", "")
        AppComponent.instance.serverInfo.fetchProxySettings().handle(arg).blockingGet()

        // Exactly one proxy.test report reaches the server.
        assertEquals(1, reports("proxy.test").size)
        assertEquals(proxy.port.toString(), reports("proxy.test").last()["proxy_port"])
        // The count is above zero because the check's own request passed through the proxy.
        assertTrue(proxy.forwarded.get() > 0)
        // The tested proxy stays set on the client.
        val before = proxy.forwarded.get()
        nextClientCall()
        assertEquals(before + 1, proxy.forwarded.get())
    }

    @Test
    fun failedProxyTestPutsTheClientBack() {
        // ServerSocket(0) binds a free port and use closes it at once, so the port number is known
        // but nothing listens on it.
        val closed = ServerSocket(0).use { it.localPort }
        val arg = ProxySettingsArg(false, TypeOfProxy.HTTP, "127.0.0.1", closed.toString(), false, "", "")
        // runCatching keeps the error, so the test can go on to check the client afterwards.
        val result = runCatching { AppComponent.instance.serverInfo.fetchProxySettings().handle(arg).blockingGet() }

        assertTrue(result.isFailure)
        // No proxy.test report reached the server.
        assertTrue(reports("proxy.test").isEmpty())
        // The client reaches the server directly again.
        nextClientCall()
        // The check is against zero, not a difference, because this test's proxy is fresh and was
        // never left set on the client.
        assertEquals(0, proxy.forwarded.get())
    }
}
