/*
 * Drives one launch from the launcher intent to the main screen. A loop takes whichever activity
 * is current, records it through write, and presses the control that moves on. It then waits until
 * Robolectric reports a newly started activity or the splash is showing onboarding. The shots
 * counter gives every written file an order prefix, so the files sort in the order the screens
 * were met. The backend is started before the launch intent is built and is stopped in finally,
 * whatever the loop throws.
 */
package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.bravadex.app.R
import com.bravadex.app.ui.PolicyActivity
import com.bravadex.app.ui.main.MainActivity
import com.bravadex.app.ui.onboarding.OnBoardingFragment
import com.bravadex.app.ui.work_free.WorkFreeActivity
import com.google.android.material.navigation.NavigationBarView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.MainInfo.waitUntil
import java.io.File
import java.nio.file.Path

/**
 * README's start command: the host's part of a start. Starts the backend replacement, lets
 * Robolectric create the application from the manifest, launches the launcher activity and follows
 * the screens the app opens up to the main screen and its tabs, writing a PNG and the texts of each
 * under target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartProgram {
    /**
     * The application Robolectric built from the manifest; its package manager supplies the launch
     * intent below.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The directory is created when the test object is built, so write never has to check for it;
     * files with the same names are overwritten.
     */
    private val out = File("target/start").apply { mkdirs() }
    /**
     * Screens written so far. write increments it before formatting, so the first file gets the
     * prefix 01.
     */
    private var shots = 0

    @Test
    fun start() {
        // Started before any activity exists, so requests made while the splash is being set up
        // find it running.
        val server = BackendServer.start(18080, Path.of("stubs/server/data.json"))
        println("backend replacement at ${server.url()}")
        try {
            // The non-null assertion fails the test at once if the manifest declares no launcher
            // activity.
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val splash = open(launch)
            // The activity the loop is on. When a pass opens nothing new, this falls back to
            // splash, so the splash is revisited until it starts MainActivity.
            var screen = splash
            while (screen !is MainActivity) {
                // A val, so the smart casts in the branches stay valid inside the waitUntil
                // lambdas; screen itself is reassigned at the end of each pass.
                val shown = screen
                when (shown) {
                    is PolicyActivity -> {
                        // Writes only once the title has text, so the picture and text file show
                        // the filled screen.
                        waitUntil { shown.findViewById<TextView>(R.id.tvTitle).text.isNotEmpty() }
                        write(shown, "policy")
                        shown.findViewById<View>(R.id.buttonOk).performClick()
                        // The two activities were built separately, so the policy screen's result
                        // code is handed to the splash by hand through its shadow. The request is
                        // identified by the intent the policy screen was opened with, and no data
                        // is passed.
                        shadowOf(splash).receiveResult(shown.intent, shadowOf(shown).resultCode, null)
                    }
                    is WorkFreeActivity -> {
                        waitUntil { shown.findViewById<TextView>(R.id.tvTitle).text.isNotEmpty() }
                        write(shown, "work-free")
                        shown.findViewById<View>(R.id.buttonContinueFree).performClick()
                    }
                    else -> write(shown, "splash")
                }
                // Up to a minute. onboarding has side effects inside this condition: each poll
                // that finds the onboarding page writes it and presses continue, and returning
                // true ends the wait.
                waitUntil(60_000) { shadowOf(app).peekNextStartedActivity() != null || onboarding(splash) }
                // nextStartedActivity consumes the intent peeked above. When only onboarding
                // advanced, this is null, the splash stays current and is written again on the
                // next pass.
                screen = shadowOf(app).nextStartedActivity?.let { open(it) } ?: splash
            }
            val bar = screen.findViewById<NavigationBarView>(R.id.bottomNavigationView)
            for ((item, name) in listOf(R.id.homeVpnFragment to "home", R.id.premiumFragment to "premium",
                R.id.tasksFragment to "tasks", R.id.settingsFragment to "settings")) {
                // Setting selectedItemId selects the tab as a tap would; write then idles the
                // looper before drawing it.
                bar.selectedItemId = item
                write(screen, "main-$name")
            }
            println("reached the main screen; screens written to ${out.absolutePath}")
        } finally {
            server.stop()
        }
    }

    /**
     * Builds the activity named by the intent's component and takes it through create, start and
     * resume. An intent without an explicit component fails on the non-null assertion.
     */
    private fun open(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        println("opened ${cls.simpleName}")
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** On a first launch the splash shows the onboarding pages: they are written and followed to their end. */
    private fun onboarding(splash: Activity): Boolean {
        // Returns false when the splash has no NavHostFragment under that id, so a splash without
        // navigation never counts as onboarding.
        val host = (splash as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            as? NavHostFragment ?: return false
        if (host.childFragmentManager.primaryNavigationFragment !is OnBoardingFragment) return false
        val next = splash.findViewById<TextView>(R.id.buttonContinue)
        waitUntil { next.text.isNotEmpty() }
        write(splash, "onboarding")
        // Presses continue three times in a row without idling between presses; true is returned
        // whatever those presses led to.
        repeat(3) { next.performClick() }
        return true
    }

    /** Writes what the activity shows: a PNG of its window and the texts of its visible views. */
    private fun write(activity: Activity, name: String) {
        // A condition that is already true makes waitUntil idle the main looper exactly once, so
        // pending layout and posted work run before drawing.
        waitUntil { true }
        val root = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from throwing when the window has not been laid out
        // and its width or height is 0.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // For example, the third screen written with the name policy gives 03-policy; past 99 the
        // number simply grows to three digits.
        val base = "%02d-%s".format(++shots, name)
        File(out, "$base.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            // A view that is not VISIBLE or has no on-screen area is skipped together with all its
            // children.
            if (view.visibility != View.VISIBLE || !view.getGlobalVisibleRect(Rect())) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(root)
        // One text per line with a trailing newline; a screen with no text gives a file holding
        // only a newline.
        File(out, "$base.txt").writeText(texts.joinToString("\n") + "\n")
        println("screen $base: ${texts.take(6).joinToString(" | ")}")
    }
}
