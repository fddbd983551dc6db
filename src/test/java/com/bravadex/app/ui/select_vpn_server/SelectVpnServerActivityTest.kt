package com.bravadex.app.ui.select_vpn_server

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppComponent
import backend.BackendServer
import com.bravadex.app.R
import com.bravadex.app.adapter.select_server.SelectServerAdapter
import com.bravadex.app.ui.home_vpn.HomeVpnFragment2
import com.bravadex.app.ui.main.MainActivity
import com.bravadex.domain.data.server.SelectServerItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import testsupport.MainInfo
import testsupport.MainScreen
import java.nio.file.Path

/**
 * The location list as the home tab's change-location button opens it, filled from what the
 * backend replacement sent at start (three locations: two free, one premium), for a free user.
 */
@RunWith(RobolectricTestRunner::class)
class SelectVpnServerActivityTest {

    private lateinit var server: BackendServer
    private lateinit var main: ActivityController<MainActivity>
    private lateinit var request: ShadowActivity.IntentForResult
    private lateinit var picker: SelectVpnServerActivity

    @Before
    fun setUp() {
        server = BackendServer.start(18080, Path.of("stubs/server/data.json"))
        main = MainScreen.start()
        val bar = main.get().binding!!.navigationBar
        MainInfo.waitUntil { bar.selectedItemId == R.id.premiumFragment }
        bar.findViewById<View>(R.id.homeVpnFragment).performClick()
        MainInfo.waitUntil { home()?.isResumed == true }
        home()!!.requireView().findViewById<View>(R.id.btn_change_location).performClick()
        request = shadowOf(main.get()).nextStartedActivityForResult
        picker = Robolectric.buildActivity(SelectVpnServerActivity::class.java, request.intent).setup().get()
        MainInfo.waitUntil { rows().size > 3 }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun home() = main.get().supportFragmentManager.fragments.filterIsInstance<HomeVpnFragment2>().firstOrNull()

    private fun list(): RecyclerView = picker.findViewById(R.id.serverListRecyclerView)

    /** The rows as the user reads them: the search field, "# section" titles and location names. */
    private fun rows(): List<String> =
        (list().adapter as SelectServerAdapter?)?.items.orEmpty().map {
            when (it) {
                is SelectServerItem.Search -> "search"
                is SelectServerItem.Title -> "# " + it.title
                is SelectServerItem.Country -> it.locations.countryName
            }
        }

    /** The bound row view at a position, after laying the list out. */
    private fun row(position: Int): View {
        val list = list()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2400)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps a location and hands the picker's answer back to the home tab. */
    private fun pick(position: Int) {
        row(position).findViewById<View>(R.id.itemContainer).performClick()
        assertTrue(picker.isFinishing)
        shadowOf(main.get()).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        MainInfo.waitUntil { true }
    }

    @Test
    fun listShowsTheSentLocationsInTheirSectionsWithFlags() {
        assertEquals("Locations", picker.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(listOf("search", "# Automatic", "Fastest location", "# Free", "Germany", "Netherlands", "# Premium", "USA"),
            rows())
        val germany = row(4)
        assertEquals("Frankfurt", germany.findViewById<TextView>(R.id.item_city_name).text.toString())
        assertEquals("Limited speed", germany.findViewById<TextView>(R.id.title_server_status).text.toString())
        // The free flag comes from assets/de.png; a free user sees the premium one locked.
        MainInfo.waitUntil { germany.findViewById<ImageView>(R.id.item_flag_of_country).drawable != null }
        val usa = row(7).findViewById<ImageView>(R.id.item_flag_of_country)
        assertEquals(R.drawable.lock, shadowOf(usa.drawable).createdFromResId)
    }

    @Test
    fun searchNarrowsTheListByCountryOrCity() {
        val search = row(0).findViewById<EditText>(R.id.et_find_item)

        search.setText("nether")
        assertEquals(listOf("search", "# Free", "Netherlands"), rows())
        // The city name matches too, and a premium match comes under its own title.
        search.setText("york")
        assertEquals(listOf("search", "# Premium", "USA"), rows())
        search.setText("")
        assertEquals(8, rows().size)
    }

    @Test
    fun aFreeLocationGoesBackToTheHomeTabAndToTheNextServerGet() {
        pick(5)

        assertEquals("Netherlands", home()!!.binding!!.selectedServerTitle.text.toString())
        // The home tab's next connection asks for that location (the Netherlands has only server 201).
        val next = AppComponent.instance.serverInfo.fetchDefaultServer().get().blockingGet()
        assertEquals(201, next.serverId)
    }

    @Test
    fun aPremiumLocationAsksAFreeUserForPremium() {
        pick(7)

        assertTrue(shadowOf(picker).resultIntent.getBooleanExtra("isLoadPremium", false))
        assertNull(shadowOf(picker).resultIntent.getSerializableExtra("country"))
        MainInfo.waitUntil { main.get().binding!!.navigationBar.selectedItemId == R.id.premiumFragment }
        // The premium location is not taken.
        assertNotEquals(3, AppComponent.instance.apiClient.selectedServer.id)
    }
}
