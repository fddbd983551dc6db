package testsupport

import android.Manifest
import android.provider.Settings
import app.prefs.AppComponent
import com.bravadex.app.ui.SplashActivity
import com.bravadex.app.ui.main.MainActivity
import com.bravadex.domain.ads.AdModeManager
import com.free.tiptop.vpn.proxy.App
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The app's way from its launcher screen to the main screen. */
object MainScreen {

    /**
     * Starts the app from its launcher screen as a returning user of a fresh install (policy
     * accepted, first start over) with the backend replacement running, and opens the screen the
     * splash hands over to, which must be MainActivity. [returning] sets up what the user left
     * behind at the last run.
     */
    fun start(returning: () -> Unit = {}): ActivityController<MainActivity> {
        val app = RuntimeEnvironment.getApplication()
        // The device id a phone has and Robolectric leaves unset.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e31")
        // Harmony keeps the settings in memory from one Robolectric test to the next.
        val settings = AppComponent.instance.apiClient
        settings.clearSession()
        AdModeManager.attach(App.YandexModeStore(settings, app as App))
        settings.setShowPolicy(false)
        settings.setFirstStart(false)
        // Notifications were allowed at an earlier run, so the home tab, which shows until the main
        // screen has loaded its lists, asks for nothing.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        returning()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        MainInfo.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        check(intent.component?.className == MainActivity::class.java.name) { "the splash opened $intent" }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }
}
