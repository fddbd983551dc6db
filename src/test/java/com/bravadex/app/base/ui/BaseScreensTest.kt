/*
 * Builds one title screen on the base activity and one on the base fragment, both loading from the
 * shared source, and runs each under Robolectric. Each test sets source, builds the screen and
 * idles the main looper so the loaded title is delivered. It then checks the presenter's view and
 * tv_title, and that destroy or removal leaves the view null. A third test feeds a failing source
 * and expects the error dialog.
 */
package com.bravadex.app.base.ui

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.prefs.AppComponent
import app.ui.binding.ActivityHelpBinding
import app.ui.binding.FragmentSettingsScreenBinding
import com.bravadex.app.R
import com.free.tiptop.vpn.proxy.AppComponentImpl
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import presentation.BasePresenter
import presentation.PresenterContract

/**
 * A screen built on the base activity and the base fragment gets its binding, its presenter is
 * attached to it and created, and what the presenter loads reaches the screen's views.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseScreensTest {

    interface TitleView : PresenterContract.View2 {
        fun showTitle(title: String)
    }

    /** Loads its title through the base subscription helper when created. */
    class TitlePresenter(private val title: Single<String>) : BasePresenter<TitleView>() {
        override fun onCreate() {
            // An error from title goes through the helper's default handling, which
            // failedLoadIsShownInTheErrorDialog expects to end in the error dialog.
            subscribeSingleDefaults(title) { view?.showTitle(it) }
        }
    }

    class TitleActivity : BaseActivityMvp<TitlePresenter, TitleView, ActivityHelpBinding>(), TitleView {
        /**
         * source is read when the activity is constructed, so each test has to set it before
         * building the screen.
         */
        override val presenter = TitlePresenter(source)
        override fun inflateBinding(inflater: LayoutInflater) = ActivityHelpBinding.inflate(inflater)
        override fun showTitle(title: String) {
            binding?.titleText?.text = title
        }
    }

    class TitleFragment : BaseFragmentMvp<TitlePresenter, TitleView, FragmentSettingsScreenBinding>(), TitleView {
        override val presenter = TitlePresenter(source)
        override fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) =
            FragmentSettingsScreenBinding.inflate(inflater, container, attachToRoot)
        override fun showTitle(title: String) {
            binding?.titleText?.text = title
        }
    }

    @Before
    fun setUp() {
        // Work scheduled on RxJava's io scheduler runs on the calling thread, so only the main
        // looper needs idling before the asserts.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // AppComponent gets the real implementation before any screen is built.
        AppComponent.initialize(AppComponentImpl(RuntimeEnvironment.getApplication()))
    }

    @After
    fun tearDown() {
        // Clears the scheduler hook so later tests get the normal io scheduler.
        RxJavaPlugins.reset()
    }

    @Test
    fun activityAttachesItsPresenterAndShowsWhatItLoads() {
        source = Single.just("Help")
        val controller = Robolectric.buildActivity(TitleActivity::class.java).setup()
        val activity = controller.get()
        // Lets results posted to the main thread arrive before the views are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(activity, activity.presenter.view)
        assertEquals("Help", activity.findViewById<TextView>(R.id.tv_title).text.toString())

        controller.destroy()
        assertNull(activity.presenter.view)
    }

    @Test
    fun fragmentAttachesItsPresenterAndShowsWhatItLoads() {
        source = Single.just("Settings")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = TitleFragment()
        // commitNow adds the fragment at once, so its view exists for the asserts that follow.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(fragment, fragment.presenter.view)
        assertEquals("Settings", fragment.requireView().findViewById<TextView>(R.id.tv_title).text.toString())

        host.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        assertNull(fragment.presenter.view)
    }

    @Test
    fun failedLoadIsShownInTheErrorDialog() {
        source = Single.error(IllegalStateException("no texts"))
        Robolectric.buildActivity(TitleActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Error", dialog.findViewById<TextView>(R.id.dialog_title).text.toString())
        // Only the start of the message is checked, since the dialog may show more than the
        // exception text.
        assertTrue(dialog.findViewById<TextView>(R.id.dialog_message).text.startsWith("no texts"))
    }

    companion object {
        /**
         * Shared by both screen classes; Single.never() leaves the title unset if a test does not
         * assign a source.
         */
        var source: Single<String> = Single.never()
    }
}
