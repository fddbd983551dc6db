/*
 * Runs the whole app to the premium tab against a BackendServer whose premium section startServer
 * rewrites with the given pay type and is_native flag. openTab starts MainActivity, runs the
 * sign-in lambda, loads the server's strings into texts, switches the navigation bar to the
 * premium tab and waits for it. Each buy test presses btnBuy and then reads what follows: the next
 * started activity through the shadow application, the orders and users in the server's state, and
 * the stored user's premium flag. Because order status changes and user reloads arrive
 * asynchronously, the tests poll with waitUntil instead of asserting at once.
 */
package com.bravadex.app.ui.premium_screen

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.prefs.AppComponent
import app.prefs.AppSettings
import backend.BackendServer
import com.bravadex.app.R
import com.bravadex.app.payments.qiwi.QiwiActivity
import com.bravadex.app.payments.ykassa.YookassaConfirmActivity
import com.bravadex.app.ui.main.MainActivity
import com.bravadex.app.ui.registration.RegistrationActivity
import com.bravadex.domain.data.server.QiwiResponse
import com.bravadex.domain.model.NativePurchase
import com.google.android.material.navigation.NavigationBarView
import com.google.gson.JsonParser
import java.nio.file.Files
import java.nio.file.Path
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import testsupport.Accounts
import testsupport.MainInfo
import testsupport.MainInfo.waitUntil
import testsupport.MainScreen

/**
 * The premium tab against the backend replacement: it shows the server's plans, sends a guest to
 * registration, takes a signed-in free user through each pay type to an order that ends unpaid,
 * and shows the active-premium panel to a user seeded as premium.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumScreenTest {

    /**
     * The shadow application lets the tests read the activities the app asked to start.
     */
    private val app = shadowOf(RuntimeEnvironment.getApplication())
    /**
     * A getter, so every read goes to the current AppComponent's settings.
     */
    private val prefs: AppSettings get() = AppComponent.instance.apiClient
    private var server: BackendServer? = null
    private lateinit var main: ActivityController<MainActivity>
    /**
     * Filled by openTab after the app has loaded its strings, so the tests read it only after
     * openTab.
     */
    private lateinit var texts: Map<String, String>

    /** The backend replacement with its data, the premium section set to the given pay type. */
    private fun startServer(payType: String = "yookassa", isNative: Int = 0): BackendServer {
        val data = JsonParser.parseString(Files.readString(Path.of("stubs/server/data.json"))).asJsonObject
        data.getAsJsonObject("premium").apply {
            addProperty("type_pay_android", payType)
            // Every plan gets the same is_native value; with 1, the tab waits for store products
            // instead of listing the server's plans.
            getAsJsonArray("list").forEach { it.asJsonObject.addProperty("is_native", isNative) }
        }
        val file = Files.createTempFile("premium", ".json")
        Files.writeString(file, data.toString())
        // Kept in server for tearDown, and returned so the test can inspect orders and users.
        return BackendServer.start(18080, file).also { server = it }
    }

    @After
    fun tearDown() {
        server?.stop()
    }

    @Test
    fun tabShowsTheServersPlans() {
        startServer()
        val tab = openTab()
        val plans = tab.adapter1!!.items
        // Plans keep the server's order, and the first one starts selected.
        assertEquals(listOf("1month", "1year"), plans.map { it.typeId })
        assertEquals(texts["premium_main_offers.1month.title"], plans[0].typeText)
        assertEquals("₽ 299", plans[0].priceWithCurrencyChar)
        assertTrue(plans[0].isSelected)
        assertEquals(texts["premium_main_title"], tab.binding!!.title.text.toString())
        // A user without premium does not see the active-premium panel.
        assertEquals(View.GONE, tab.binding!!.premiumIsActivate.root.visibility)
    }

    @Test
    fun guestBuyOpensRegistration() {
        val server = startServer()
        val tab = openTab()
        tab.binding!!.btnBuy.performClick()
        assertEquals(RegistrationActivity::class.java.name, nextStarted().component?.className)
        // A guest's press sends no order to the server.
        assertTrue(server.state().orders.isEmpty())
    }

    @Test
    fun yookassaOrderIsCancelledAfterItsUnpaidCheck() {
        val server = startServer()
        val tab = openTab { Accounts.signIn(server, "yoo@example.org") }
        tab.binding!!.btnBuy.performClick()
        val page = nextStarted()
        assertEquals(YookassaConfirmActivity::class.java.name, page.component?.className)
        val order = server.state().orders.values.single()
        assertEquals("yookassa", order.typePay)
        assertEquals("1month", order.offer)
        // The confirmation URL ends in pay/yookassa/ plus the order id, which ties the page to
        // this order.
        assertTrue(page.getStringExtra(YookassaConfirmActivity.EXTRA_CONFIRMATION_URL)!!.endsWith("pay/yookassa/" + order.id))

        // The user leaves the 3-D Secure page without paying.
        val confirm = Robolectric.buildActivity(YookassaConfirmActivity::class.java, page).setup().get()
        confirm.binding.webViewBack.performClick()
        assertTrue(confirm.isFinishing)
        // Robolectric does not deliver activity results by itself, so the main activity is handed
        // the confirm page's result here.
        shadowOf(main.get()).receiveResult(page, Activity.RESULT_OK, null)

        // After the result the app checks the order, and the unpaid order becomes canceled on the
        // server, asynchronously.
        waitUntil { order.status == "canceled" }
        assertFalse(prefs.user.isPremium)
        // The plan list and its scroll view are still shown, so the user can try again.
        assertEquals(2, tab.adapter1!!.items.size)
        assertEquals(View.VISIBLE, tab.binding!!.nestedScrollView.visibility)
    }

    @Test
    fun qiwiOrderOpensItsPageAndEndsUnpaid() {
        val server = startServer(payType = "qiwi")
        val tab = openTab { Accounts.signIn(server, "qiwi@example.org") }
        tab.binding!!.btnBuy.performClick()
        val page = nextStarted()
        assertEquals(QiwiActivity::class.java.name, page.component?.className)
        val order = server.state().orders.values.single()
        assertEquals("qiwi", order.typePay)
        // The QiwiResponse travels as a serializable extra and names the same order.
        val response = page.getSerializableExtra("response") as QiwiResponse
        assertEquals(order.id, response.orderId)

        val qiwi = Robolectric.buildActivity(QiwiActivity::class.java, page).setup().get()
        assertEquals(response.qiwiLink, shadowOf(qiwi.binding!!.webView).lastLoadedUrl)
        // Back without paying: the order is checked once more and the screen closes unpaid.
        qiwi.onBackPressed()
        assertTrue(qiwi.isFinishing)
        // Waits for the last check to end: the presenter is not finished, the result is
        // RESULT_CANCELED, and unlike a yookassa order this one stays open.
        waitUntil { !qiwi.isLoading() }
        assertFalse(qiwi.presenter.isFinished())
        assertEquals(Activity.RESULT_CANCELED, shadowOf(qiwi).resultCode)
        assertFalse(order.paid)
        assertEquals("open", order.status)
        assertFalse(prefs.user.isPremium)
        assertEquals(2, tab.adapter1!!.items.size)
    }

    @Test
    fun storeOrderIsCancelledWhenTheStoreReportsNoPurchase() {
        val server = startServer(payType = "native", isNative = 1)
        val tab = openTab(waitForPlans = false) { Accounts.signIn(server, "store@example.org") }
        // No store answers here, so the list waits for the store's products; these stand for them.
        assertTrue(tab.adapter1!!.items.isEmpty())
        // Prices are in micros: 299_000_000 is 299.00 RUB and 1_990_000_000 is 1990.00 RUB.
        tab.presenter.showNativePurchases(listOf(product("1month", 299_000_000L, "P1M"), product("1year", 1_990_000_000L, "P1Y")))
        waitUntil { tab.adapter1!!.items.size == 2 }
        // paymentPhone holds the id of the selected product, the first one here.
        assertEquals("1month", tab.presenter.paymentPhone)

        tab.binding!!.btnBuy.performClick()
        // Both the order on the server and the end of loading are awaited before the store's reply
        // is simulated.
        waitUntil { server.state().orders.size == 1 && !tab.isLoading() }
        val order = server.state().orders.values.single()
        assertEquals("native", order.typePay)
        // The store's answer for a purchase that did not happen.
        tab.presenter.showPhoneError("")
        waitUntil { order.status == "canceled" }
        assertFalse(prefs.user.isPremium)
    }

    @Test
    fun refusedOrderShowsThePaymentErrorDialog() {
        val server = startServer()
        // signIn's user is removed from the server right away, so the order request is refused
        // although the app still holds the session.
        val tab = openTab { server.state().users.remove(Accounts.signIn(server, "gone@example.org")) }
        tab.binding!!.btnBuy.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(texts["premium_alert_error_title"], dialog.findViewById<TextView>(R.id.dialog_title).text.toString())
        assertTrue(server.state().orders.isEmpty())
        // No order was made, and the button can be pressed again.
        assertTrue(tab.binding!!.btnBuy.isClickable)
    }

    @Test
    fun seededPremiumUserSeesTheActivePanel() {
        val server = startServer()
        // The premium user is seeded before signIn, so the sign-in loads an account that is
        // already premium.
        server.state().seedPremiumUser("vip@example.org", "1year", 30)
        val tab = openTab(waitForPlans = false) { Accounts.signIn(server, "vip@example.org") }
        // Back on the main screen from the sign-in.
        main.pause().resume()
        val panel = tab.binding!!.premiumIsActivate
        // The panel is filled asynchronously; while activeTitle is empty it is not ready yet.
        waitUntil { panel.activeTitle.text.isNotEmpty() }
        assertEquals(View.VISIBLE, panel.root.visibility)
        // For a premium user the panel takes the place of the plan list.
        assertEquals(View.GONE, tab.binding!!.nestedScrollView.visibility)
        assertEquals(texts["premium_active_title"], panel.activeTitle.text.toString())
        assertTrue(panel.activeSubscription.text.toString().contains(texts["premium_active_type_subs.1year"]!!))
    }

    @Test
    fun specialOfferFromAPushLinkShowsItsPriceAndSendsAGuestToRegistration() {
        startServer()
        main = MainScreen.start()
        val title = MainInfo.strings()["premium_special_title"]
        // The same link that PushService puts on a special_offer notification.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("sampleapp://special_offer?special_offer_price_key=990&special_offer_per_month_text_key=/year"))
        val offer = Robolectric.buildActivity(SpecialOfferActivity::class.java, link).setup().get()
        // The price comes straight from the link's query parameter and is checked before the title
        // text is awaited.
        assertEquals("990", offer.binding!!.priceTextView.text.toString())
        waitUntil { offer.binding!!.titleText.text.toString() == title }
        offer.binding!!.btnBuy.performClick()
        assertEquals(RegistrationActivity::class.java.name, nextStarted().component?.className)
    }

    /** Starts the app to its main screen, runs [signedIn] there, then opens the premium tab. */
    private fun openTab(waitForPlans: Boolean = true, signedIn: () -> Unit = {}): PremiumScreenFragment {
        // Each call starts a new MainActivity and keeps its controller in main.
        main = MainScreen.start()
        signedIn()
        texts = MainInfo.strings()
        // Setting selectedItemId switches tabs the way a tap on the bar would.
        main.get().findViewById<NavigationBarView>(R.id.bottomNavigationView).selectedItemId = R.id.premiumFragment
        waitUntil { tab()?.isResumed == true }
        // With waitForPlans false the tab is returned as soon as it resumes, for tabs that will
        // not show the two server plans on their own.
        if (waitForPlans) waitUntil { tab()!!.adapter1?.items?.size == 2 }
        return tab()!!
    }

    /**
     * Null until the fragment manager holds a PremiumScreenFragment.
     */
    private fun tab(): PremiumScreenFragment? =
        main.get().supportFragmentManager.fragments.filterIsInstance<PremiumScreenFragment>().firstOrNull()

    /**
     * Builds a store product whose price text is the micros divided by 1_000_000, so 299_000_000
     * gives RUB 299.00, with the given period and t- plus the id as its token.
     */
    private fun product(id: String, micros: Long, period: String) =
        NativePurchase(id, id, id, "", "subs", "RUB ${micros / 1_000_000}.00", "RUB", micros, period, 0, 1, "t-$id", null, null, id)

    /** The next screen the app asked for. */
    private fun nextStarted(): Intent {
        waitUntil { app.peekNextStartedActivity() != null }
        // nextStartedActivity also takes the intent off the queue, so each call returns a newer
        // one.
        return app.nextStartedActivity
    }
}
