/*
 * These tests cover the tasks tab against a backend replacement. setUp starts the main screen,
 * signs a user in through Accounts, taps the tasks item of the navigation bar and waits for a
 * resumed tab with open tasks. Taps go to rows of the open list, and the server's completedTasks
 * entry for the user's key shows what was reported. comeBack pauses and resumes the main screen,
 * so the tab reloads from the server. The failure test restarts the server with altered data and
 * then with the stock data, so server is reassigned during the test and tearDown stops the current
 * instance.
 */
package com.bravadex.app.ui.tasks_screen

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppComponent
import backend.BackendServer
import com.bravadex.app.R
import com.bravadex.app.adapter.tasks.TasksAdapter
import com.bravadex.app.ui.main.MainActivity
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import testsupport.Accounts
import testsupport.MainInfo
import testsupport.MainScreen
import java.io.File
import java.nio.file.Files
import java.nio.file.Path

/**
 * The tasks tab for a signed-in user, with the tasks and texts the backend replacement sent at
 * start: sign in is done, review and share are open.
 */
@RunWith(RobolectricTestRunner::class)
class TasksScreenFragmentTest {

    private val data: Path = Path.of("stubs/server/data.json")
    private lateinit var server: BackendServer
    private lateinit var host: ActivityController<MainActivity>
    private lateinit var fragment: TasksScreenFragment
    private lateinit var userId: String

    /** From the app's start, the user signs in and opens the tasks tab. */
    @Before
    fun setUp() {
        server = BackendServer.start(18080, data)
        host = MainScreen.start()
        userId = Accounts.signIn(server, "tasks@example.com")
        // The tab is opened the way a user opens it, through its navigation bar item.
        host.get().binding!!.navigationBar.findViewById<View>(R.id.tasksFragment).performClick()
        MainInfo.waitUntil {
            // This uses the overload that takes the tab because fragment is not set yet; a
            // non-empty open list shows that the tasks arrived.
            host.get().supportFragmentManager.fragments.any { it is TasksScreenFragment && it.isResumed && titles(it).isNotEmpty() }
        }
        fragment = host.get().supportFragmentManager.fragments.filterIsInstance<TasksScreenFragment>().first()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun list(id: Int): RecyclerView = fragment.requireView().findViewById(id)

    /**
     * The result is empty when the list has no adapter yet, so polling callers see no titles
     * instead of failing.
     */
    private fun titles(id: Int): List<String> = (list(id).adapter as TasksAdapter?)?.items.orEmpty().map { it.title }

    private fun titles(tab: TasksScreenFragment): List<String> =
        (tab.requireView().findViewById<RecyclerView>(R.id.rv_available).adapter as TasksAdapter?)?.items.orEmpty().map { it.title }

    /** Taps a row of the open tasks. */
    private fun tapOpenTask(title: String) {
        val list = list(R.id.rv_available)
        // Measuring and laying out the list at a fixed 1080 by 1200 makes it create view holders;
        // without a layout, findViewHolderForAdapterPosition finds none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1200)
        // indexOf gives -1 for an unknown title, so no holder is found and the !! fails the test.
        list.findViewHolderForAdapterPosition(titles(R.id.rv_available).indexOf(title))!!.itemView
            .findViewById<View>(R.id.constraintLayoutItem).performClick()
    }

    /** The user leaves for another app and comes back, which reloads the tab; waits for the reload to show. */
    private fun comeBack(openTasks: Int) {
        // Pausing and resuming stand for leaving the app and coming back.
        host.pause().resume()
        MainInfo.waitUntil { titles(R.id.rv_available).size == openTasks }
    }

    /**
     * The server keys completed tasks by "u:" followed by the user id; a user with none gives an
     * empty set.
     */
    private fun serverDone(): Set<String> = server.state().completedTasks["u:$userId"].orEmpty()

    /** Review runs the store's in-app review without a store: the library's own fake manager. */
    private fun useFakeReviewManager() {
        // A Kotlin property declared "by lazy" keeps its Lazy in a field whose name ends in
        // "$delegate"; replacing it before first use makes the fragment use the fake manager.
        val delegate = TasksScreenFragment::class.java.getDeclaredField("reviewManager\$delegate")
        delegate.isAccessible = true
        // lazyOf gives an already initialized Lazy, so the fragment's own initializer never runs.
        delegate.set(fragment, lazyOf<ReviewManager>(FakeReviewManager(host.get())))
    }

    @Test
    fun tabShowsTheSentTasks() {
        assertEquals("Tasks", fragment.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(listOf("Leave a review", "Share the app"), titles(R.id.rv_available))
        assertEquals(listOf("Sign in"), titles(R.id.rv_done))
        assertEquals("Done", fragment.requireView().findViewById<TextView>(R.id.tvDone).text.toString())
    }

    @Test
    fun shareSendsTheTaskImageAndReportsTheTaskDone() {
        // Instagram is installed and takes stories.
        val instagram = ComponentName("com.instagram.android", "com.instagram.android.StoryShareActivity")
        val packages = shadowOf(host.get().packageManager)
        packages.addActivityIfNotPresent(instagram)
        packages.addIntentFilterForActivity(instagram, IntentFilter("com.instagram.share.ADD_TO_STORY").apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataType("image/*")
        })

        tapOpenTask("Share the app")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivInstagram).performClick()
        var sent: Intent? = null
        MainInfo.waitUntil {
            // This is null while nothing has been started, so the wait goes on; the intent it
            // finds is kept in sent for the checks below.
            sent = shadowOf(host.get()).nextStartedActivityForResult?.intent
            sent?.action == "com.instagram.share.ADD_TO_STORY"
        }

        @Suppress("DEPRECATION")
        val image = sent!!.getParcelableExtra<Uri>("interactive_asset_uri")!!
        assertEquals("content", image.scheme)
        assertEquals("com.bravadex.app.provider", image.authority)
        // Behind the URI (the provider's "files" path) is the picture the server serves for the share task.
        assertEquals("files", image.pathSegments[0])
        // The second path segment names a file in the app's files directory, and a non-zero length
        // shows that the picture was written.
        assertTrue(File(host.get().filesDir, image.pathSegments[1]).length() > 0)

        // The report is asynchronous, so the test waits until the server has it before reloading.
        MainInfo.waitUntil { "share" in serverDone() }
        comeBack(1)
        assertEquals(listOf("Leave a review"), titles(R.id.rv_available))
        assertEquals(listOf("Sign in", "Share the app"), titles(R.id.rv_done))
    }

    @Test
    fun reviewRunsTheReviewFlowAndReportsTheTaskDone() {
        useFakeReviewManager()
        tapOpenTask("Leave a review")

        MainInfo.waitUntil { "review" in serverDone() }
        comeBack(1)
        assertEquals(listOf("Share the app"), titles(R.id.rv_available))
        assertEquals(listOf("Sign in", "Leave a review"), titles(R.id.rv_done))
    }

    @Test
    fun aFailedReportLeavesTheTaskOpen() {
        // The server is restarted with no review task, so it refuses the report.
        val noReview = JsonParser.parseString(Files.readString(data)).asJsonObject
        // The copy is the stock data with the review task removed.
        noReview.getAsJsonObject("tasks").remove("review")
        val file = Files.createTempFile("data", ".json")
        Files.writeString(file, noReview.toString())
        server.stop()
        // The same port is reused, so the client needs no change.
        server = BackendServer.start(18080, file)

        useFakeReviewManager()
        tapOpenTask("Leave a review")
        // A dialog shows after the server refuses the report.
        MainInfo.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // No user on the restarted server has review done.
        assertTrue(server.state().completedTasks.values.none { "review" in it })

        // At the next start the server's word counts: the review is still open.
        server.stop()
        server = BackendServer.start(18080, data)
        // MainInfo.load runs the start-up data load again, against the stock server.
        MainInfo.load()
        // There are two open tasks, because review stays open alongside share.
        comeBack(2)
        assertEquals(listOf("Leave a review", "Share the app"), titles(R.id.rv_available))
    }
}
