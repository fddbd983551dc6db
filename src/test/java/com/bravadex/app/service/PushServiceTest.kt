/*
 * Drives PushService directly under Robolectric with RemoteMessages built from Bundles. Each test
 * then checks one of three things: the single notification in the shadow NotificationManager, the
 * Intent its content PendingIntent would start, or process-wide app state such as the user, proxy,
 * API host or push token. setUp clears the Harmony preferences, starts a BackendServer on 18080,
 * loads MainInfo, checks the manifest entry and creates the service. tearDown resets the shared
 * client's host and proxy before stopping the server, so state left by one test does not reach the
 * next.
 */
package com.bravadex.app.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import app.api.request.IndexedCallable
import app.prefs.AppComponent
import backend.BackendServer
import com.frybits.harmony.getHarmonySharedPreferences
import com.bravadex.app.ui.SplashActivity
import com.bravadex.app.ui.main.MainActivity
import com.bravadex.app.ui.premium_screen.SpecialOfferActivity
import com.bravadex.domain.api.ApiServiceLocator
import com.bravadex.domain.data.server.User
import com.bravadex.domain.model.ProxySettings
import com.bravadex.domain.model.TypeOfProxy
import com.bravadex.domain.use_case.impl.LoadMainInfoUseCase
import com.google.firebase.messaging.RemoteMessage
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
import testsupport.LoopbackProxy
import testsupport.MainInfo
import java.nio.file.Path

/** Push messages handed to the service that the manifest names for Firebase messaging events. */
@RunWith(RobolectricTestRunner::class)
class PushServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendServer
    private lateinit var push: PushService

    @Before
    fun setUp() {
        // Harmony keeps its preferences in the process, so what an earlier test stored is dropped.
        app.getHarmonySharedPreferences("prefs").edit().clear().commit()
        // The server holds port 18080 for the whole test and is stopped in tearDown, after the
        // client settings are reset.
        backend = BackendServer.start(18080, Path.of("stubs/server/data.json"))
        MainInfo.load()
        // Finds which service this package registers for the MESSAGING_EVENT action; single()
        // fails the test if there are none or more than one, so the test also guards the manifest
        // entry.
        val declared = app.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0
        ).single().serviceInfo.name
        assertEquals(PushService::class.java.name, declared)
        // create() runs the service's onCreate, so push is ready for the onMessageReceived and
        // onNewToken calls below.
        push = Robolectric.buildService(PushService::class.java).create().get()
    }

    @After
    fun tearDown() {
        // The API client lives as long as the process: later tests get it on the usual host and without a proxy.
        AppComponent.instance.apiClient.setBaseUrl("")
        AppComponent.instance.authApi.setHost("")
        // Puts back a disabled proxy on the shared client, undoing what the change_proxy and
        // change_server_domen tests set.
        ApiServiceLocator.clientApi.setSettings(ProxySettings(false, TypeOfProxy.HTTPS, "", "", false, "", "", false))
        backend.stop()
    }

    /**
     * Builds a data-only RemoteMessage: every pair becomes a string in the Bundle, which is where
     * the service reads type and the other fields from.
     */
    private fun deliver(vararg data: Pair<String, String>) {
        val bundle = Bundle()
        data.forEach { (key, value) -> bundle.putString(key, value) }
        push.onMessageReceived(RemoteMessage(bundle))
    }

    /**
     * single() fails if the service posted no notification or more than one, so each test expects
     * exactly one.
     */
    private fun shown(): Notification =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()

    /**
     * The Intent held by the notification's content PendingIntent, read through Robolectric's
     * shadow: what a tap on the notification would start.
     */
    private fun Notification.opens(): Intent = shadowOf(contentIntent).savedIntent

    @Test
    fun specialOfferNotificationOpensTheOfferByItsLink() {
        deliver("type" to "special_offer", "special_offer_price_key" to "990", "special_offer_per_month_text_key" to "/year")
        val notification = shown()
        assertEquals("Special Offer!", notification.extras.getString(Notification.EXTRA_TITLE))
        // The price and the per-month text are joined with no space between them: 990 and /year
        // give 990/year.
        assertEquals("Check out our new price: 990/year", notification.extras.getString(Notification.EXTRA_TEXT))
        val link = notification.opens()
        // Both data fields come back as query parameters of the link, in the order they were
        // delivered.
        assertEquals("sampleapp://special_offer?special_offer_price_key=990&special_offer_per_month_text_key=/year", link.dataString)
        // Resolving the link through the package manager checks that the manifest routes this link
        // to SpecialOfferActivity.
        assertEquals(SpecialOfferActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
    }

    @Test
    fun openPremiumNotificationOpensTheMainScreensPremiumTab() {
        deliver("type" to "open_premium", "title" to "Premium", "body" to "Try it")
        val opens = shown().opens()
        assertEquals(MainActivity::class.java.name, opens.component?.className)
        // getBooleanExtra falls back to false, so a true value means the service put loadPremium
        // on the intent itself.
        assertTrue(opens.getBooleanExtra("loadPremium", false))
    }

    @Test
    fun plainNotificationOpensTheAppWithTheMessagesData() {
        // The title and body travel in the gcm.n.* keys, while campaign is an ordinary data key.
        val bundle = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "News")
            putString("gcm.n.body", "Something new")
            putString("campaign", "spring")
        }
        push.onMessageReceived(RemoteMessage(bundle))
        val notification = shown()
        assertEquals("News", notification.extras.getString(Notification.EXTRA_TITLE))
        val opens = notification.opens()
        assertEquals(SplashActivity::class.java.name, opens.component?.className)
        // The ordinary data key is copied onto the launch intent as an extra.
        assertEquals("spring", opens.getStringExtra("campaign"))
    }

    @Test
    fun premiumActivatedRefreshesTheUser() {
        // The server knows this user as premium on the 1year plan, but the user the app has stored
        // starts out non-premium.
        val user = backend.state().seedPremiumUser("push@example.org", "1year", 30)
        val settings = AppComponent.instance.apiClient
        settings.setUser(User(id = user.id, loggedIn = true, token = user.token, email = user.email))
        assertFalse(settings.user.isPremium)

        deliver("type" to "premium_activated", "order_id" to "42")
        // The refresh is asynchronous, so the test polls until the stored user turns premium
        // instead of asserting at once.
        MainInfo.waitUntil { settings.user.isPremium }
        assertEquals("1year", settings.user.premiumType)
    }

    @Test
    fun changeProxyStoresTheProxyAndTheClientUsesIt() {
        // use closes the LoopbackProxy even if an assertion fails; the push puts its settings as
        // JSON in the d field, with the proxy's own port.
        LoopbackProxy().use { proxy ->
            deliver("type" to "change_proxy", "d" to """{"p_enable":true,"p_ip":"127.0.0.1","p_port":"${proxy.port}","p_type":"http"}""")
            // ProxySettings equality checks every field at once: enabled, HTTP, the loopback
            // address and the port as text.
            assertEquals(
                ProxySettings(true, TypeOfProxy.HTTP, "127.0.0.1", proxy.port.toString(), false, "", "", true),
                AppComponent.instance.apiClient.proxySettings,
            )
            AppComponent.instance.serverInfo.fetchDefaultServer().get().blockingGet()
            // A count of exactly one forwarded request shows that the client's fetch went through
            // the stored proxy.
            assertEquals(1, proxy.forwarded.get())
        }
    }

    @Test
    fun pushedDomainBecomesTheApiHostUntilItIsDisabled() {
        // A second server on port 0, because setUp's server already holds 18080; it plays the
        // pushed domain.
        val other = BackendServer.start(0, Path.of("stubs/server/data.json"))
        // The API client outlives the app between tests: build it again on this app's host setting.
        ApiServiceLocator.clientApi.setSettings(AppComponent.instance.apiClient.proxySettings)
        try {
            deliver("type" to "change_server_domen", "d" to """{"server_domen":"${other.url()}"}""")
            // Only the request that follows the push should reach the second server, and the next
            // assertion checks that it did.
            AppComponent.instance.serverInfo.fetchMainInfo().resolve("push").blockingGet()
            assertTrue(other.state().devices.isNotEmpty())
            // The pushed domain is also kept as the first fallback candidate (stored under protocolName).
            assertEquals(other.url(), AppComponent.instance.apiClient.protocolName)

            deliver("type" to "disable_push_domen")
            // disable_push_domen clears the stored domain back to empty.
            assertEquals("", AppComponent.instance.apiClient.protocolName)
        } finally {
            other.stop()
        }
    }

    @Test
    fun newTokenGoesOutWithTheNextMainInfoRequest() {
        // Called directly, with no message, as Firebase does when the token changes.
        push.onNewToken("fcm-token-1")
        // call() is cast to the request's parameter map; the test checks that push_token in that
        // map carries the new token.
        @Suppress("UNCHECKED_CAST")
        val params = IndexedCallable(8, LinkedHashMap<String, Any>(), LoadMainInfoUseCase()).call() as Map<String, Any>
        assertEquals("fcm-token-1", params["push_token"])
    }
}
