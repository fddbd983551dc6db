package testsupport

import app.prefs.AppComponent
import com.bravadex.app.ui.SplashActivity
import com.bravadex.app.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The app's way from its launcher screen to the main screen. */
object MainScreen {

    /**
     * Starts the app from its launcher screen as a returning user (policy accepted, first start
     * over) with the backend replacement running, and opens the screen the splash hands over to,
     * which must be MainActivity.
     */
    fun start(): ActivityController<MainActivity> {
        val settings = AppComponent.instance.apiClient
        settings.setSubscribed(false)
        settings.setFirstStart(false)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        MainInfo.waitUntil { app.peekNextStartedActivity() != null }
        val intent = app.nextStartedActivity
        check(intent.component?.className == MainActivity::class.java.name) { "the splash opened $intent" }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }
}
