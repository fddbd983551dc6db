package com.bravadex.app.ui

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import app.prefs.AppComponent
import backend.BackendServer
import com.bravadex.app.R
import com.bravadex.app.ui.main.MainActivity
import com.bravadex.app.ui.onboarding.OnBoardingFragment
import com.bravadex.app.ui.work_free.WorkFreeActivity
import com.bravadex.domain.ads.AdModeManager
import com.free.tiptop.vpn.proxy.App
import com.google.android.material.navigation.NavigationBarView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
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
import org.robolectric.shadows.ShadowDialog
import testsupport.MainInfo.waitUntil
import java.nio.file.Files
import java.nio.file.Path

/**
 * The way from the launcher to the main screen against the backend replacement: the policy and
 * the onboarding of the first launch, the work-free screen of the ads mode, the update notice.
 */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private var server: BackendServer? = null
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    /** Starts the backend replacement with its data, changed by [change]. */
    private fun startServer(change: (JsonObject) -> Unit = {}) {
        // The device id a phone has and Robolectric leaves unset.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e31")
        val data = JsonParser.parseString(Files.readString(Path.of("stubs/server/data.json"))).asJsonObject
        change(data)
        val file = Files.createTempFile("data", ".json")
        Files.writeString(file, data.toString())
        server = BackendServer.start(18080, file)
    }

    /**
     * Harmony keeps the preferences of the app in memory from one Robolectric test to the next:
     * each test starts from a fresh install's settings, with the ads mode App.onCreate reads.
     */
    @Before
    fun freshInstall() {
        val settings = AppComponent.instance.apiClient
        settings.clearSession()
        AdModeManager.attach(App.YandexModeStore(settings, RuntimeEnvironment.getApplication() as App))
    }

    @After
    fun tearDown() {
        server?.stop()
    }

    /** The server's text for a key, in the app language (English here). */
    private fun text(key: String): String =
        JsonParser.parseString(Files.readString(Path.of("stubs/server/data.json"))).asJsonObject
            .getAsJsonObject("lang").getAsJsonObject("contents").getAsJsonArray(key)[0].asString

    private fun launchSplash(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /** Waits for the next screen the app starts and returns its intent. */
    private fun nextStarted(): Intent {
        while (true) {
            waitUntil { app.peekNextStartedActivity() != null }
            // The home tab's notification-permission request goes to the system, not to a screen.
            val next = app.nextStartedActivity
            if (next.component != null) return next
        }
    }

    private fun openMain(intent: Intent): MainActivity {
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val bar = main.findViewById<NavigationBarView>(R.id.bottomNavigationView)
        waitUntil { bar.menu.findItem(R.id.homeVpnFragment).title == text("buttom_nav_home_vpn") }
        return main
    }

    @Test
    fun firstLaunchGoesThroughPolicyAndOnboardingToTheMainScreen() {
        startServer()
        val splash = launchSplash()

        // First launch: the policy, with the server's texts; OK confirms it.
        val policyIntent = nextStarted()
        assertEquals(PolicyActivity::class.java.name, policyIntent.component?.className)
        val policy = Robolectric.buildActivity(PolicyActivity::class.java, policyIntent).setup().get()
        waitUntil { policy.findViewById<TextView>(R.id.tvTitle).text.toString() == text("privacy_title") }
        assertEquals(text("privacy_btn"), policy.findViewById<TextView>(R.id.buttonOk).text.toString())
        policy.findViewById<TextView>(R.id.buttonOk).performClick()
        assertTrue(policy.isFinishing)
        shadowOf(splash).receiveResult(policyIntent, shadowOf(policy).resultCode, null)
        assertEquals(Activity.RESULT_OK, shadowOf(policy).resultCode)

        // Then the onboarding pages with the server's slides.
        val host = splash.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? OnBoardingFragment)?.view != null }
        val onboarding = host.childFragmentManager.primaryNavigationFragment as OnBoardingFragment
        val next = onboarding.requireView().findViewById<TextView>(R.id.buttonContinue)
        // The layout's own label is the same word, so the slides are awaited before the button
        // can be pressed.
        waitUntil { (onboarding.requireView().findViewById<ViewPager2>(R.id.onboarding_view_pager).adapter?.itemCount ?: 0) > 0 }
        waitUntil { next.text.toString() == text("slider_continue_text") }
        next.performClick()
        next.performClick()
        waitUntil { next.text.toString() == text("slider_begin_text") }
        next.performClick()

        // The server's ads mode is "own": no work-free screen, the main screen with its bar.
        val main = openMain(nextStarted())
        assertEquals(text("buttom_nav_tasks"), main.findViewById<NavigationBarView>(R.id.bottomNavigationView).menu.findItem(R.id.tasksFragment).title)

        // Policy and onboarding were the first launch's: the next launch goes straight to main.
        assertFalse(AppComponent.instance.apiClient.shouldShowPolicy)
        assertFalse(AppComponent.instance.apiClient.isFirstStart)
        launchSplash()
        openMain(nextStarted())
    }

    @Test
    fun yandexAdsModeShowsTheWorkFreeScreenFromTheNextStart() {
        startServer { data ->
            data.addProperty("ad_mode", "yandex")
            data.getAsJsonObject("settings").addProperty("show_ads_notice_screen_new_user", true)
        }
        val settings = AppComponent.instance.apiClient
        settings.setShowPolicy(false)
        settings.setFirstStart(false)

        // This start learns the ads mode; ads are not ready before the app starts again.
        launchSplash()
        openMain(nextStarted())
        assertTrue(settings.isYandexAdMode)

        // The next start (as App.onCreate attaches the mode store) shows the new user's notice.
        AdModeManager.attach(App.YandexModeStore(settings, RuntimeEnvironment.getApplication() as App))
        launchSplash()
        val intent = nextStarted()
        assertEquals(WorkFreeActivity::class.java.name, intent.component?.className)
        assertFalse(intent.getBooleanExtra("show_old_screen", true))
        val workFree = Robolectric.buildActivity(WorkFreeActivity::class.java, intent).setup().get()
        val binding = workFree.binding!!
        waitUntil { binding.titleText.text.toString() == text("add_notice_new_user.title").uppercase() }
        assertEquals(text("add_notice_new_user.btn_free"), binding.continueFreeButton.text.toString())

        // Continue free: the main screen, with the texts the splash passed on.
        binding.continueFreeButton.performClick()
        val mainIntent = nextStarted()
        assertFalse(mainIntent.getBooleanExtra("loadPremium", false))
        openMain(mainIntent)
    }

    @Test
    fun forcedUpdateFromTheServerAsksThenOpensThePolicy() {
        startServer { data -> data.getAsJsonObject("settings").addProperty("need_update_force", true) }
        val settings = AppComponent.instance.apiClient
        settings.setShowPolicy(false)
        settings.setFirstStart(false)

        val splash = launchSplash()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(text("update_popup_title"), dialog.findViewById<TextView>(R.id.dialog_title).text.toString())
        dialog.findViewById<TextView>(R.id.dialog_btn_ok).performClick()

        val intent = shadowOf(splash).nextStartedActivityForResult.intent
        assertEquals(PolicyActivity::class.java.name, intent.component?.className)
    }
}
