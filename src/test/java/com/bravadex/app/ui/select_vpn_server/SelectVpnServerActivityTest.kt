package com.bravadex.app.ui.select_vpn_server

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppComponent
import backend.BackendServer
import com.bravadex.app.R
import com.bravadex.app.adapter.select_server.SelectServerAdapter
import com.bravadex.domain.data.server.Locations
import com.bravadex.domain.data.server.SelectServerItem
import home.HomeVpnPresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.MainInfo
import java.nio.file.Path

/**
 * The location list as the home tab's change-location button opens it, filled from what the
 * backend replacement sent at start (three locations: two free, one premium).
 */
@RunWith(RobolectricTestRunner::class)
class SelectVpnServerActivityTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start(18080, Path.of("stubs/server/data.json"))
        MainInfo.load()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun open(): SelectVpnServerActivity {
        val activity = Robolectric.buildActivity(SelectVpnServerActivity::class.java).setup().get()
        MainInfo.waitUntil { rows(activity).size > 3 }
        return activity
    }

    private fun list(activity: Activity): RecyclerView = activity.findViewById(R.id.serverListRecyclerView)

    /** The rows as the user reads them: the search field, "# section" titles and location names. */
    private fun rows(activity: Activity): List<String> =
        (list(activity).adapter as SelectServerAdapter).items.map {
            when (it) {
                is SelectServerItem.Search -> "search"
                is SelectServerItem.Title -> "# " + it.title
                is SelectServerItem.Country -> it.locations.countryName
            }
        }

    /** The bound row view at a position, after laying the list out. */
    private fun row(activity: Activity, position: Int): View {
        val list = list(activity)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2400)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun listShowsTheSentLocationsInTheirSectionsWithFlags() {
        val activity = open()

        assertEquals("Locations", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(listOf("search", "# Automatic", "Fastest location", "# Free", "Germany", "Netherlands", "# Premium", "USA"),
            rows(activity))
        val germany = row(activity, 4)
        assertEquals("Frankfurt", germany.findViewById<TextView>(R.id.item_city_name).text.toString())
        assertEquals("Limited speed", germany.findViewById<TextView>(R.id.title_server_status).text.toString())
        // The free flag comes from assets/de.png; a free user sees the premium one locked.
        MainInfo.waitUntil { germany.findViewById<ImageView>(R.id.item_flag_of_country).drawable != null }
        val usa = row(activity, 7).findViewById<ImageView>(R.id.item_flag_of_country)
        assertEquals(R.drawable.lock, shadowOf(usa.drawable).createdFromResId)
    }

    @Test
    fun searchNarrowsTheListByCountryOrCity() {
        val activity = open()
        val search = row(activity, 0).findViewById<EditText>(R.id.et_find_item)

        search.setText("nether")
        assertEquals(listOf("search", "# Free", "Netherlands"), rows(activity))
        // The city name matches too, and a premium match comes under its own title.
        search.setText("york")
        assertEquals(listOf("search", "# Premium", "USA"), rows(activity))
        search.setText("")
        assertEquals(8, rows(activity).size)
    }

    @Test
    fun pickingAFreeLocationReturnsItAndTheNextServerGetAsksForIt() {
        val activity = open()
        row(activity, 5).findViewById<View>(R.id.itemContainer).performClick()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val picked = shadowOf(activity).resultIntent.getSerializableExtra("country") as Locations
        assertEquals(2, picked.id)
        assertEquals("Netherlands", picked.countryName)

        // The home tab takes the result as its change-location launcher does; the server for the
        // next connection is then one of that location's (the Netherlands has only server 201).
        HomeVpnPresenter(null).onLocationSelected(picked, false)
        val server = AppComponent.instance.serverInfo.fetchDefaultServer().get().blockingGet()
        assertEquals(201, server.serverId)
    }

    @Test
    fun pickingAPremiumLocationAsAFreeUserAsksForPremium() {
        val activity = open()
        row(activity, 7).findViewById<View>(R.id.itemContainer).performClick()

        assertTrue(activity.isFinishing)
        val result = shadowOf(activity).resultIntent
        assertTrue(result.getBooleanExtra("isLoadPremium", false))
        assertNull(result.getSerializableExtra("country"))
    }
}
