package testsupport

import android.os.Looper
import app.prefs.AppComponent
import com.bravadex.domain.mvp.ui.splash_screen.SplashPresenter
import org.robolectric.Shadows.shadowOf

/** What the splash loads from the backend (load.main, then the language file), for screens opened after it. */
object MainInfo {

    /** Runs the splash presenter's main-info request with no screen attached and waits until it has stored the locations and the strings. */
    fun load() {
        AppComponent.instance.apiClient.setLocationList(mutableListOf())
        SplashPresenter().showLoadError("")
        waitUntil { AppComponent.instance.apiClient.locationList.isNotEmpty() && strings().isNotEmpty() }
    }

    /** The stored strings of the app language. */
    fun strings(): Map<String, String> =
        AppComponent.instance.translationsSource.getLanguageStrings().observeItems().blockingGet()
            .firstOrNull()?.contentsAndError.orEmpty()

    /** Runs the main looper until the condition holds (work on other threads posts its results there). */
    fun waitUntil(timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
