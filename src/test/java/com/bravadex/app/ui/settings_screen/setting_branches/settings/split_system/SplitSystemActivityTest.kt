/*
 * These tests cover the split tunnelling screen: checking apps there must change the
 * exclude_package list of the tun inbound that the next connect builds. setUp stores two known
 * apps through setSplitExcludedApps, and the screen lists them. excludedOnNextConnect saves a
 * server through ConnectionConfigSaver, as the connect path does, and reads the singBoxConfig that
 * results. Each check therefore covers both the stored choice and the config built from it, and
 * opening a second screen checks that the choice is read back.
 */
package com.bravadex.app.ui.settings_screen.setting_branches.settings.split_system

import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppComponent
import app.utils.ConnectionConfigSaver
import backend.BackendServer
import com.bravadex.app.R
import com.bravadex.domain.data.server.SelectedVpnServerData
import com.bravadex.domain.model.SplitSystemItem
import com.google.gson.JsonParser
import com.frybits.harmony.getHarmonySharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.MainInfo
import testsupport.rowAt
import java.nio.file.Files
import java.nio.file.Path

/** The split tunnelling screen over the installed apps the main screen stored, and the next connect. */
@RunWith(RobolectricTestRunner::class)
class SplitSystemActivityTest {

    private lateinit var server: BackendServer
    /**
     * Two apps are used, so checking one leaves select-all off and checking both turns it on.
     */
    private val apps = listOf(SplitSystemItem("Browser", "org.example.browser"), SplitSystemItem("Mail", "org.example.mail"))

    @Before
    fun setUp() {
        // Harmony keeps its preferences in the process, so what an earlier test stored is dropped.
        RuntimeEnvironment.getApplication().getHarmonySharedPreferences("prefs").edit().clear().commit()
        server = BackendServer.start(18080, Path.of("stubs/server/data.json"))
        MainInfo.load()
        // The apps are stored after the preferences are cleared, so each test starts from these
        // two.
        AppComponent.instance.apiClient.setSplitExcludedApps(apps.toMutableList())
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun open(): SplitSystemActivity {
        val split = Robolectric.buildActivity(SplitSystemActivity::class.java).setup().get()
        MainInfo.waitUntil { split.findViewById<TextView>(R.id.tv_title).text.toString() == "Split tunneling" }
        return split
    }

    private fun rows(split: SplitSystemActivity) = split.findViewById<RecyclerView>(R.id.rv_apps)

    private fun box(split: SplitSystemActivity, position: Int) = rows(split).rowAt(position).findViewById<CheckBox>(R.id.checkBox)

    private fun selectAll(split: SplitSystemActivity) = split.findViewById<CheckBox>(R.id.check_select_all)

    /**
     * The packages the tunnel config of the next connect leaves out, saved as the connect path
     * saves a server the backend sent (its config is the one in the replacement's data).
     */
    private fun excludedOnNextConnect(): List<String> {
        // The "config" object of the stock data is turned back into JSON text.
        val config = JsonParser.parseString(Files.readString(Path.of("stubs/server/data.json"))).asJsonObject["config"].toString()
        val server = SelectedVpnServerData("vless", "token", "user", 0, config, 0, 201, "session", "a", null)
        // The save writes the built config to the client's singBoxConfig, which is read back
        // below.
        ConnectionConfigSaver.saveServerSettings(AppComponent.instance.apiClient, server)
        val tun = JsonParser.parseString(AppComponent.instance.apiClient.singBoxConfig).asJsonObject
            .getAsJsonArray("inbounds").map { it.asJsonObject }.first { it["type"].asString == "tun" }
        // The packages come back in the order the config lists them.
        return tun.getAsJsonArray("exclude_package").map { it.asString }
    }

    @Test
    fun checkedAppIsLeftOutOfTheTunnelOnTheNextConnect() {
        val split = open()
        assertEquals("Browser", rows(split).rowAt(0).findViewById<TextView>(R.id.tv_app_name).text.toString())

        rows(split).rowAt(0).findViewById<android.view.View>(R.id.item_of_split_system).performClick()
        assertTrue(box(split, 0).isChecked)
        // One of the two apps is checked, so select-all stays off.
        assertFalse(selectAll(split).isChecked)
        assertEquals(listOf("org.example.browser"), excludedOnNextConnect())

        // The choice is shown again when the screen is opened later.
        assertTrue(box(open(), 0).isChecked)
    }

    @Test
    fun selectAllLeavesEveryAppOutAndClearingItLetsThemBackIn() {
        val split = open()
        selectAll(split).performClick()
        assertTrue(box(split, 0).isChecked && box(split, 1).isChecked)
        // Both packages are left out, in the same order as apps.
        assertEquals(apps.map { it.packageName }, excludedOnNextConnect())
        // A new screen shows select-all ticked from the stored state.
        assertTrue(selectAll(open()).isChecked)

        // The click goes to the first screen, which is still open.
        selectAll(split).performClick()
        assertFalse(box(split, 0).isChecked || box(split, 1).isChecked)
        // Clearing select-all unchecks both apps, so no package is left out.
        assertEquals(emptyList<String>(), excludedOnNextConnect())
    }

    @Test
    fun checkingTheLastAppTicksSelectAll() {
        val split = open()
        rows(split).rowAt(0).findViewById<android.view.View>(R.id.item_of_split_system).performClick()
        rows(split).rowAt(1).findViewById<android.view.View>(R.id.item_of_split_system).performClick()
        // Checking the last unchecked app ticks select-all without a direct tap on it.
        assertTrue(selectAll(split).isChecked)
    }
}
