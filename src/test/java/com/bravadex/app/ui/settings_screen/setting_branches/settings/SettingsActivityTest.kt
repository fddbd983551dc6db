/*
 * Robolectric tests drive the settings list and the kill switch, theme and language screens
 * against a backend replacement started for each test on port 18080 with the stock data file. Each
 * test clears the Harmony preferences, starts the server and loads the texts in setUp. It then
 * opens screens through open, which records their controllers in opened and waits for the expected
 * title. tearDown closes those screens newest first, stops the server and resets the process-wide
 * night mode. Rows are found by position through rowAt, so the assertions depend on a fixed order:
 * auto-connect at row 0, then the five screens.
 */
package com.bravadex.app.ui.settings_screen.setting_branches.settings

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppComponent
import backend.BackendServer
import com.bravadex.app.R
import com.bravadex.app.ui.settings_screen.setting_branches.settings.kill_switch.KillSwitchActivity
import com.bravadex.app.ui.settings_screen.setting_branches.settings.language.LanguageActivity
import com.bravadex.app.ui.settings_screen.setting_branches.settings.proxy.ProxyActivity
import com.bravadex.app.ui.settings_screen.setting_branches.settings.split_system.SplitSystemActivity
import com.bravadex.app.ui.settings_screen.setting_branches.settings.theme.ThemeSettingsActivity
import com.google.gson.JsonArray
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testsupport.MainInfo
import testsupport.rowAt
import java.lang.ref.WeakReference
import java.nio.file.Files
import java.nio.file.Path

/** The app settings screen and the screens its list opens, with the texts the backend replacement sent at start. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    /**
     * failedLanguageDownloadKeepsTheTexts replaces this with a restarted server, so tearDown stops
     * whichever instance is current.
     */
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        // Harmony keeps its preferences in the process, so what an earlier test stored is dropped.
        RuntimeEnvironment.getApplication().getHarmonySharedPreferences("prefs").edit().clear().commit()
        server = BackendServer.start(18080, Path.of("stubs/server/data.json"))
        MainInfo.load()
    }

    /** The screens a test opened; they are closed after it, so a later theme change reaches none of them. */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    @After
    fun tearDown() {
        // Newest screens close first, and a screen the test already destroyed itself, such as the
        // theme screen, is skipped rather than driven through its lifecycle a second time.
        opened.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        server.stop()
        // The default night mode is static AppCompat state, so without this reset the dark choice
        // of the theme test would carry into every later test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null, title: String): T {
        // setup runs the screen through create, start and resume, and the controller is recorded
        // before the wait, so a wait that fails still leaves it for tearDown to close.
        val activity = Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()
        // The title is polled instead of read once, so a text applied after setup returns still
        // counts; this also makes every open check the screen's title.
        MainInfo.waitUntil { title(activity) == title }
        return activity
    }

    /**
     * The default is the English title, and callers pass the translated title after a language
     * change. The wait for six rows makes positions 0 to 5 valid before any test reads them.
     */
    private fun openSettings(title: String = "Application"): SettingsActivity =
        open(SettingsActivity::class.java, title = title).also { settings ->
            MainInfo.waitUntil { list(settings).adapter?.itemCount == 6 }
        }

    private fun title(activity: Activity) = activity.findViewById<TextView>(R.id.tv_title).text.toString()

    private fun list(activity: Activity) = activity.findViewById<RecyclerView>(R.id.rv_settings)

    private fun rowTitle(activity: Activity, position: Int) =
        list(activity).rowAt(position).findViewById<TextView>(R.id.tv_title).text.toString()

    private fun autoConnectSwitch(settings: SettingsActivity) =
        list(settings).rowAt(0).findViewById<CompoundButton>(R.id.switcher)

    @Test
    fun listOpensEachScreen() {
        val settings = openSettings()
        val screens = listOf(
            KillSwitchActivity::class.java to "Kill switch",
            SplitSystemActivity::class.java to "Split tunneling",
            ProxyActivity::class.java to "Proxy",
            ThemeSettingsActivity::class.java to "Theme",
            LanguageActivity::class.java to "Language",
        )
        // Screen index i sits at list row i + 1 because row 0 is auto-connect; for example, Proxy
        // has index 2 and is row 3.
        screens.forEachIndexed { index, (screen, title) ->
            assertEquals(title, rowTitle(settings, index + 1))
            list(settings).rowAt(index + 1).findViewById<View>(R.id.constraintLayoutItem).performClick()
            // Each click records one started intent and nextStartedActivity takes it off the
            // queue, so each pass of the loop sees only its own.
            val intent = shadowOf(settings).nextStartedActivity
            assertEquals(screen.name, intent.component!!.className)
            // The recorded intent is passed on, so the opened screen gets whatever extras the list
            // put into it.
            open(screen, intent, title)
        }
    }

    @Test
    fun autoConnectSwitchIsStored() {
        val settings = openSettings()
        assertEquals("Auto-connect", rowTitle(settings, 0))
        // The preferences were cleared in setUp, so auto-connect starts off.
        assertFalse(autoConnectSwitch(settings).isChecked)

        autoConnectSwitch(settings).performClick()
        // The click writes through to the API client at once, with no wait.
        assertTrue(AppComponent.instance.apiClient.isAutoConnectEnabled)
        // The screen opened again starts from the stored state.
        val reopened = openSettings()
        assertTrue(autoConnectSwitch(reopened).isChecked)
        // Its row reused for the kill switch row, which has no switch on, leaves auto-connect on.
        @Suppress("UNCHECKED_CAST")
        (list(reopened).adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
            .bindViewHolder(list(reopened).findViewHolderForAdapterPosition(0)!!, 1)
        assertTrue(AppComponent.instance.apiClient.isAutoConnectEnabled)

        // The first screen is still open behind the reopened one, and its switch turns the stored
        // value off again.
        autoConnectSwitch(settings).performClick()
        assertFalse(AppComponent.instance.apiClient.isAutoConnectEnabled)
    }

    @Test
    fun killSwitchOpensTheSystemVpnSettings() {
        // The screen is opened directly, without going through the settings list.
        val killSwitch = open(KillSwitchActivity::class.java, title = "Kill switch")
        val button = killSwitch.findViewById<TextView>(R.id.btn_go_to_settings)
        assertEquals("Open settings", button.text.toString())

        button.performClick()
        assertEquals(Settings.ACTION_VPN_SETTINGS, shadowOf(killSwitch).nextStartedActivity.action)
    }

    /**
     * Only the night bits of uiMode are kept, so the result compares directly with
     * UI_MODE_NIGHT_YES or UI_MODE_NIGHT_NO.
     */
    private fun night(activity: Activity) = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

    @Test
    fun darkThemeIsAppliedAtOnceAndKept() {
        // The screen is built here rather than through open because the controller itself is
        // needed later to destroy it partway through the test.
        val controller = Robolectric.buildActivity(ThemeSettingsActivity::class.java).setup().also { opened += it }
        MainInfo.waitUntil { title(controller.get()) == "Theme" }
        // A fresh store starts on the follow-system choice.
        assertTrue(controller.get().findViewById<CompoundButton>(R.id.rb_system_theme).isChecked)

        // Screens that earlier test classes left open still count as live for AppCompat, which
        // would restart them all on the change; this device shows only this test's screen.
        val live = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (live.get(null) as MutableCollection<WeakReference<AppCompatDelegate>>).removeAll { it.get() !== controller.get().delegate }

        controller.get().findViewById<View>(R.id.radio_button_dark).performClick()
        // The screen's configuration is polled, because it shows that the mode was applied and not
        // only that the click happened.
        MainInfo.waitUntil { night(controller.get()) == Configuration.UI_MODE_NIGHT_YES }
        // The dark choice is stored on the client as "DARK" under its referralCode property.
        assertEquals("DARK", AppComponent.instance.apiClient.referralCode)
        controller.pause().stop().destroy()

        // A screen opened later applies the stored choice before it draws.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        val reopened = open(ThemeSettingsActivity::class.java, title = "Theme")
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(Configuration.UI_MODE_NIGHT_YES, night(reopened))
        assertTrue(reopened.findViewById<CompoundButton>(R.id.rb_dark_theme).isChecked)
    }

    @Test
    fun chosenLanguageIsLoadedStoredAndRedrawsTheScreens() {
        val settings = openSettings()
        // The settings screen stays open behind the language screen, so the redraw of an existing
        // screen can be checked.
        val language = open(LanguageActivity::class.java, title = "Language")
        val rows = language.findViewById<RecyclerView>(R.id.rvLanguages)
        assertEquals("Русский", rows.rowAt(1).findViewById<TextView>(R.id.tvTitle).text.toString())

        rows.rowAt(1).findViewById<View>(R.id.llLanguage).performClick()
        // After a successful choice the language screen finishes itself, which is the signal that
        // the download went through.
        MainInfo.waitUntil { language.isFinishing }

        // The chosen code is read back through the client's getTimezone.
        assertEquals("ru", AppComponent.instance.apiClient.getTimezone())
        // MainInfo.strings() holds the loaded texts keyed by name.
        assertEquals("Приложение", MainInfo.strings()["settings_app_title"])
        // The settings screen behind it redraws in the new language.
        MainInfo.waitUntil { title(settings) == "Приложение" }
        assertEquals("Автоподключение", rowTitle(settings, 0))
        // A settings screen opened after the change also starts in Russian; open waits for the
        // translated title and the six rows.
        openSettings("Приложение")
    }

    @Test
    fun failedLanguageDownloadKeepsTheTexts() {
        // The screen is opened against the stock data before the restart, so its rows are already
        // loaded.
        val language = open(LanguageActivity::class.java, title = "Language")
        // The server is restarted with a language file that has no Russian title, so it refuses
        // the Russian file.
        val data = JsonParser.parseString(Files.readString(Path.of("stubs/server/data.json"))).asJsonObject
        // In the copy, settings_app_title in lang.contents becomes a one-element array; the
        // altered data goes to a temporary file.
        data.getAsJsonObject("lang").getAsJsonObject("contents").add("settings_app_title", JsonArray().apply { add("Application") })
        val file = Files.createTempFile("data", ".json")
        Files.writeString(file, data.toString())
        server.stop()
        // The same port is reused, so the client reaches the new instance without any change.
        server = BackendServer.start(18080, file)

        val rows = language.findViewById<RecyclerView>(R.id.rvLanguages)
        rows.rowAt(1).findViewById<View>(R.id.llLanguage).performClick()
        // The check comes straight after the click, which shows that the request runs
        // asynchronously and that the screen marks it as loading.
        assertTrue(language.isLoading())
        MainInfo.waitUntil { !language.isLoading() }

        // The screen does not finish when the download fails.
        assertFalse(language.isFinishing)
        // The English texts loaded at the start are left as they were.
        assertEquals("Application", MainInfo.strings()["settings_app_title"])
    }
}
