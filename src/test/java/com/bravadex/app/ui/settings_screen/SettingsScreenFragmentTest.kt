/*
 * Robolectric tests that drive the settings tab of the app's main screen against a local backend
 * replacement, which is started before each test and stopped after it. Each test starts the main
 * screen and switches to the settings tab. It taps list rows by the titles the server supplies,
 * and opens each screen the app asks for from the application's queue of started intents. It then
 * checks both the views and the state the server recorded: mailed codes, users and tickets. Row
 * titles and expected messages are read from the same data file the server is started with, so
 * lookups follow that file rather than hard-coded strings. The signed-in user is read from the
 * app-wide AppComponent.instance.apiClient.
 */
package com.bravadex.app.ui.settings_screen

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppComponent
import backend.BackendServer
import com.bravadex.app.R
import com.bravadex.app.adapter.settings.SettingsAdapter
import com.bravadex.app.ui.main.MainActivity
import com.bravadex.app.ui.registration.RegistrationActivity
import com.bravadex.app.ui.registration.confirm_registration.ValidationCodeFragment
import com.bravadex.app.ui.registration.registration.RegistrationFragment
import com.bravadex.app.ui.settings_screen.setting_branches.account.AccountActivity
import com.bravadex.app.ui.settings_screen.setting_branches.help.HelpActivity
import com.bravadex.app.ui.settings_screen.setting_branches.help.about_of_application.AboutApplicationActivity
import com.bravadex.app.ui.settings_screen.setting_branches.help.send_question.SendQuestionActivity
import com.bravadex.app.ui.settings_screen.setting_branches.input_promocode.PromoCodeActivity
import com.google.android.material.navigation.NavigationBarView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import testsupport.Accounts
import testsupport.MainInfo.waitUntil
import testsupport.MainScreen
import testsupport.VpnStart
import java.nio.file.Files
import java.nio.file.Path

/**
 * The settings tab from the app's start, with the backend replacement on 18080: registration by
 * the code the server mailed, the account screen, the promo code, the support ticket, about, share
 * and rate.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenFragmentTest {

    /**
     * One path feeds both BackendServer.start and text(), so the strings the tests expect are the
     * ones the server hands to the app.
     */
    private val data: Path = Path.of("stubs/server/data.json")
    /**
     * Shadow of the application: nextStarted drains its queue of started intents, and the last
     * test turns on its activity check.
     */
    private val app = shadowOf(RuntimeEnvironment.getApplication())
    private lateinit var server: BackendServer
    private lateinit var main: ActivityController<MainActivity>

    @Before
    fun setUp() {
        // Every test gets its own server on 18080; the field is shared with helpers such as signIn
        // and with assertions on server.state().
        server = BackendServer.start(18080, data)
    }

    @After
    fun tearDown() {
        // @After runs whether the test passed or failed, so the server is stopped and the port is
        // released either way.
        server.stop()
    }

    /** The server's text for a key in the app language (English here), from its texts or its errors. */
    private fun text(key: String): String {
        // The file is parsed again on each call. A key found under lang.contents is read from
        // there; any other key is read from lang.errors. A key in neither yields a null array, and
        // the indexing below then throws.
        val lang = JsonParser.parseString(Files.readString(data)).asJsonObject.getAsJsonObject("lang")
        val texts: JsonObject = if (lang.getAsJsonObject("contents").has(key)) lang.getAsJsonObject("contents") else lang.getAsJsonObject("errors")
        // Each key maps to an array of strings, and only its first element is used.
        return texts.getAsJsonArray(key)[0].asString
    }

    /** Signs in as a user who signed in earlier; returns the user id. */
    private fun signIn(email: String): String = Accounts.signIn(server, email)

    /** Starts the app to its main screen and opens the settings tab. */
    private fun openSettings(): SettingsScreenFragment {
        // Stored in main, which settings(), comeBack() and the tapRow callers all go through, so
        // every test calls openSettings before using them.
        main = MainScreen.start()
        // Setting the selected item navigates just as a tap on the bottom bar would.
        main.get().findViewById<NavigationBarView>(R.id.bottomNavigationView).selectedItemId = R.id.settingsFragment
        // Both conditions are needed: the fragment can be resumed before its adapter has items,
        // and rows() is empty while the adapter is null or unfilled.
        waitUntil { settings().isResumed && rows(settings().requireView()).isNotEmpty() }
        return settings()
    }

    /**
     * first() throws if no settings fragment is attached, so this is only valid after the tab has
     * been opened.
     */
    private fun settings(): SettingsScreenFragment =
        main.get().supportFragmentManager.fragments.filterIsInstance<SettingsScreenFragment>().first()

    /**
     * Titles come in adapter order, so an index in this list is the adapter position that tapRow
     * looks up.
     */
    private fun rows(screen: View): List<String> =
        (screen.findViewById<RecyclerView>(R.id.rv_settings).adapter as SettingsAdapter?)?.items.orEmpty().map { it.title }

    /** Taps the row with this title in the settings list of a screen. */
    private fun tapRow(screen: View, title: String) {
        val list = screen.findViewById<RecyclerView>(R.id.rv_settings)
        // Robolectric does not lay out views by itself. Without this measure and layout, no view
        // holders are bound and the lookup below returns null. Only rows that fit in the 2000 px
        // height get holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        // A title that is not present gives indexOf -1, so there is no holder and the !! throws.
        // That makes a missing row a test failure rather than a silent no-op.
        list.findViewHolderForAdapterPosition(rows(screen).indexOf(title))!!.itemView.performClick()
    }

    /** The next screen the app asked for. */
    private fun nextStarted(): Intent {
        // The start can follow asynchronous work, so the helper polls with peek, which leaves the
        // intent queued. It then takes the intent with nextStartedActivity, so each intent is
        // consumed once.
        waitUntil { app.peekNextStartedActivity() != null }
        return app.nextStartedActivity
    }

    /** Opens the next screen the app asked for, which must be of this type, as the system would. */
    private fun <T : Activity> open(type: Class<T>): ActivityController<T> {
        val intent = nextStarted()
        // Checking the class ensures the test acts on the intent it expects and not on an earlier
        // one still in the queue.
        assertEquals(type.name, intent.component?.className)
        // Building from the app's own intent passes its extras to the new activity; setup() drives
        // it through to resumed.
        return Robolectric.buildActivity(type, intent).setup()
    }

    /**
     * Registration pages live in a NavHostFragment, so the current page is the first fragment in
     * its child manager.
     */
    private fun RegistrationActivity.page() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.fragments.first()

    /** From the settings tab's login button to the code screen, with the email sent. */
    private fun startRegistration(email: String): ActivityController<RegistrationActivity> {
        settings().binding!!.btnLogin.performClick()
        val registration = open(RegistrationActivity::class.java)
        val form = registration.get().page() as RegistrationFragment
        form.binding!!.etEmailField.setText(email)
        form.binding!!.buttonRegistration.performClick()
        // The email request goes to the server before navigation, so this waits both for the code
        // page and for its binding to exist.
        waitUntil { registration.get().page() is ValidationCodeFragment && (registration.get().page() as ValidationCodeFragment).binding != null }
        return registration
    }

    private fun ValidationCodeFragment.enter(code: String) {
        // Each digit of the code goes into its own field; a code longer than four characters would
        // overrun the list and throw.
        val fields = binding!!.run { listOf(verifyCode1, verifyCode2, verifyCode3, verifyCode4) }
        code.forEachIndexed { i, digit -> fields[i].setText(digit.toString()) }
        binding!!.btnConfirm.performClick()
    }

    /** The user comes back to the main screen from another one. */
    private fun comeBack() {
        // Pausing and resuming replays the lifecycle, so code that runs on resume sees the user
        // change made in another activity.
        main.pause().resume()
    }

    @Test
    fun registeringWithTheMailedCodeSignsInAndTheAccountShowsTheEmail() {
        openSettings()
        val registration = startRegistration("new@example.com")
        // The server keeps mailed codes in order, so the last one belongs to the registration just
        // started.
        val mail = server.state().codes.last()
        assertEquals("new@example.com", mail.email())
        (registration.get().page() as ValidationCodeFragment).enter(mail.code())
        waitUntil { registration.get().isFinishing }

        val user = AppComponent.instance.apiClient.user
        assertTrue(user.loggedIn)
        assertEquals("new@example.com", user.email)
        // The app must hold the same token the server stored for that user id.
        assertEquals(server.state().users[user.id]!!.token, user.token)
        comeBack()
        assertEquals(View.GONE, settings().binding!!.btnLogin.visibility)

        tapRow(settings().requireView(), text("settings_account"))
        val account = open(AccountActivity::class.java)
        assertEquals("new@example.com", account.get().binding!!.tvEmail.text.toString())
    }

    @Test
    fun aWrongCodeShowsTheServersError() {
        openSettings()
        val registration = startRegistration("wrong@example.com")
        val mailed = server.state().codes.last().code()
        val page = registration.get().page() as ValidationCodeFragment
        // This always picks a code that differs from the mailed one: "1111" when the mailed code
        // is "0000", otherwise "0000".
        page.enter(if (mailed == "0000") "1111" else "0000")
        waitUntil { page.binding!!.tvErrorWrongCode.text.toString() == text("authcode_wrong_code") }

        assertEquals(View.VISIBLE, page.binding!!.tvErrorWrongCode.visibility)
        assertFalse(AppComponent.instance.apiClient.user.loggedIn)
        assertFalse(registration.get().isFinishing)
    }

    @Test
    fun aResentCodeReplacesTheFirstOne() {
        openSettings()
        val registration = startRegistration("again@example.com")
        val page = registration.get().page() as ValidationCodeFragment
        page.binding!!.btnSendNewCode.performClick()
        // The wait covers both the second mailed code and the end of loading, so the button check
        // below sees the state after the resend.
        waitUntil { server.state().codes.size == 2 && !page.isLoading() }

        // The countdown holds the button until a new code may be asked for.
        assertFalse(page.binding!!.btnSendNewCode.isClickable)
        page.enter(server.state().codes.last().code())
        waitUntil { registration.get().isFinishing }
        assertEquals("again@example.com", AppComponent.instance.apiClient.user.email)
    }

    @Test
    fun googleSignInOpensTheSignInScreenAndACancelLeavesTheForm() {
        openSettings()
        settings().binding!!.btnLogin.performClick()
        val registration = open(RegistrationActivity::class.java)
        val form = registration.get().page() as RegistrationFragment
        form.binding!!.googleLogin.performClick()
        val signIn = nextStarted()
        // The Google button hands off to Play services' sign-in activity, identified here by class
        // name.
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", signIn.component?.className)

        // No account here: the sign-in answers cancelled, and the email form stays as it was.
        shadowOf(registration.get()).receiveResult(signIn, Activity.RESULT_CANCELED, null)
        assertTrue(registration.get().page() is RegistrationFragment)
        assertFalse(registration.get().isFinishing)
        assertFalse(AppComponent.instance.apiClient.user.loggedIn)
    }

    @Test
    fun anInvalidEmailIsRefusedWithoutAMail() {
        openSettings()
        settings().binding!!.btnLogin.performClick()
        val form = open(RegistrationActivity::class.java).get().page() as RegistrationFragment
        form.binding!!.etEmailField.setText("not an address")
        form.binding!!.buttonRegistration.performClick()
        waitUntil { form.binding!!.tvError.text.toString() == text("reg_error_email_is_invalid") }

        // An empty code list shows that no mail request reached the server.
        assertTrue(server.state().codes.isEmpty())
        assertTrue(form.binding!!.buttonRegistration.isEnabled)
    }

    @Test
    fun deleteRemovesTheUserOnTheServerOnlyWhenConfirmed() {
        openSettings()
        val id = signIn("delete@example.com")
        val vpn = AppComponent.instance.vpn
        // blockingGet waits for the selected server before connect is called.
        vpn.connect(AppComponent.instance.serverInfo.fetchSelectedServer().get().blockingGet())
        // The started service is kept so the test can destroy it once the VPN is down.
        val service = VpnStart.requested()
        waitUntil { vpn.isConnected() }
        tapRow(settings().requireView(), text("settings_account"))
        val account = open(AccountActivity::class.java)
        // The button text comes from the server's texts, so the test waits for it before clicking.
        waitUntil { account.get().binding!!.buttonDeleteAccount.text.toString() == text("account_btn_delete") }

        // "No" leaves the account and the VPN as they were.
        account.get().binding!!.buttonDeleteAccount.performClick()
        // Each dialog shown replaces the latest one, so this is the confirmation just opened; its
        // negative button is dialog_btn_no.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_btn_no).performClick()
        waitUntil { vpn.isConnected() }
        assertTrue(server.state().users.containsKey(id))

        account.get().binding!!.buttonDeleteAccount.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_btn_ok).performClick()
        // Confirming the delete finishes the screen and also drops the VPN, so the test waits for
        // both before checking the server.
        waitUntil { account.get().isFinishing && !vpn.isConnected() }
        service.destroy()

        assertFalse(server.state().users.containsKey(id))
        assertFalse(AppComponent.instance.apiClient.user.loggedIn)
        assertEquals(Activity.RESULT_OK, shadowOf(account.get()).resultCode)
        // The isChangedAccount extra tells the caller that the account has changed.
        assertTrue(shadowOf(account.get()).resultIntent.getBooleanExtra("isChangedAccount", false))
    }

    @Test
    fun logOutKeepsTheUserOnTheServer() {
        openSettings()
        val id = signIn("leave@example.com")
        tapRow(settings().requireView(), text("settings_account"))
        val account = open(AccountActivity::class.java)
        waitUntil { account.get().binding!!.buttonLogOut.text.toString() == text("account_btn_exit") }
        account.get().binding!!.buttonLogOut.performClick()
        // The log-out dialog confirms with dialog_btn_yes, unlike the delete dialog's
        // dialog_btn_ok.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_btn_yes).performClick()

        // No wait is used here: the screen is already finishing right after the confirmation
        // click.
        assertTrue(account.get().isFinishing)
        assertFalse(AppComponent.instance.apiClient.user.loggedIn)
        assertTrue(server.state().users.containsKey(id))
        comeBack()
        assertEquals(View.VISIBLE, settings().binding!!.btnLogin.visibility)
    }

    @Test
    fun anUnknownPromoCodeShowsTheError() {
        openSettings()
        signIn("promo@example.com")
        tapRow(settings().requireView(), text("settings_promocode"))
        val promo = open(PromoCodeActivity::class.java).get()
        promo.binding!!.promoInput.setText("NOPE")
        promo.binding!!.activateButton.performClick()
        waitUntil { promo.binding!!.errorText.text.toString() == text("promo_not_find") }

        assertEquals(View.VISIBLE, promo.binding!!.errorText.visibility)
        assertFalse(AppComponent.instance.apiClient.user.isPremium)
    }

    @Test
    fun aKnownPromoCodeGivesPremiumAndShowsItsOffer() {
        openSettings()
        signIn("gift@example.com")
        // The code is seeded with the "1month" plan and a count of 30 before the screen opens; the
        // header checked below is the text for that plan.
        server.state().seedPromoCode("GIFT", "1month", 30)
        tapRow(settings().requireView(), text("settings_promocode"))
        val promo = open(PromoCodeActivity::class.java).get()
        promo.binding!!.promoInput.setText("GIFT")
        promo.binding!!.activateButton.performClick()
        waitUntil { promo.binding!!.promoActiveStatus.activatedLayout.visibility == View.VISIBLE }

        assertEquals("Premium for a month", promo.binding!!.promoActiveStatus.activatedHeader.text.toString())
        assertEquals(View.GONE, promo.binding!!.fieldsLayout.visibility)
        assertTrue(AppComponent.instance.apiClient.user.isPremium)
        assertTrue(AppComponent.instance.apiClient.user.loggedIn)
    }

    @Test
    fun aGuestIsSentToRegistrationForAPromoCode() {
        openSettings()
        tapRow(settings().requireView(), text("settings_promocode"))
        // Without signIn the user is a guest, so the promo-code row leads to registration instead
        // of the promo screen.
        assertEquals(RegistrationActivity::class.java.name, nextStarted().component?.className)
    }

    @Test
    fun theTicketReachesTheServerWithItsFields() {
        openSettings()
        tapRow(settings().requireView(), text("settings_help"))
        val help = open(HelpActivity::class.java).get()
        // Help is an activity, so its decor view serves as the root for the same list helpers; its
        // rows load after creation.
        waitUntil { rows(help.window.decorView).isNotEmpty() }
        tapRow(help.window.decorView, text("help_send_question"))
        val form = open(SendQuestionActivity::class.java).get()
        val binding = form.binding!!
        // The form is ready only when a subject has been chosen (indexInArray is set) and the send
        // button has its text.
        waitUntil { binding.tvAutoComplete.indexInArray != null && binding.btnSend.text.isNotEmpty() }
        binding.etEmailField.setText("asker@example.com")
        binding.etMessageField.setText("The VPN does not connect")
        binding.btnSend.performClick()
        // Hiding the fields marks the form as sent, and the ticket list shows the request arrived.
        waitUntil { server.state().tickets.isNotEmpty() && binding.fields.visibility == View.GONE }

        val fields = server.state().tickets.single().fields()
        // subject_id is the index of the subject chosen in the dropdown.
        assertEquals(binding.tvAutoComplete.indexInArray, fields["subject_id"])
        assertEquals("asker@example.com", fields["user_email"])
        assertEquals("The VPN does not connect", fields["message"])
        // tech_info is a free-form string; the test only requires that it mentions device_id.
        assertTrue(fields["tech_info"]!!.contains("device_id"))
    }

    @Test
    fun aTicketWithABadEmailIsNotSent() {
        openSettings()
        tapRow(settings().requireView(), text("settings_help"))
        val help = open(HelpActivity::class.java).get()
        waitUntil { rows(help.window.decorView).isNotEmpty() }
        tapRow(help.window.decorView, text("help_send_question"))
        val form = open(SendQuestionActivity::class.java).get()
        waitUntil { form.binding!!.btnSend.text.isNotEmpty() }
        form.binding!!.etEmailField.setText("asker")
        form.binding!!.etMessageField.setText("Hello")
        form.binding!!.btnSend.performClick()
        // A dialog appears instead of a request, which the empty ticket list below confirms.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        assertEquals(text("ticket_empty_form"),
            ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.dialog_message).text.toString())
        assertTrue(server.state().tickets.isEmpty())
    }

    @Test
    fun aboutOpensThePrivacyPolicyAndTheTerms() {
        openSettings()
        tapRow(settings().requireView(), text("about_of_app_title"))
        val about = open(AboutApplicationActivity::class.java).get()
        waitUntil { about.binding!!.titleText.text.toString() == text("about_of_app_title") }
        assertEquals("1.058", about.binding!!.versionText.text.toString())

        about.binding!!.btnPrivacyPolicy.performClick()
        val privacy = nextStarted()
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        // Both pages are links built from the server's base URL plus a page path.
        assertEquals(server.url() + "page/privacy", privacy.dataString)
        about.binding!!.btnTermsOfUse.performClick()
        assertEquals(server.url() + "page/terms", nextStarted().dataString)
    }

    @Test
    fun shareAndRateOpenTheStoreListing() {
        openSettings()
        val listing = "https://play.google.com/store/apps/details?id=com.bravadex.app"
        tapRow(settings().requireView(), text("settings_share_application"))
        val chooser = nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real send intent in EXTRA_INTENT, so the shared text is checked
        // there.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(listing, share.getStringExtra(Intent.EXTRA_TEXT))

        tapRow(settings().requireView(), text("settings_rate_application"))
        // With no activity check in force, the rate row records the market link first.
        assertEquals("market://details?id=com.bravadex.app", nextStarted().dataString)
    }

    @Test
    fun rateFallsBackToTheWebListingWithoutAStore() {
        openSettings()
        // A browser is installed, no store app: the market link has no taker.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).run {
            // The browser component is registered so that https VIEW intents can resolve while
            // market links still cannot.
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("https")
            })
        }
        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. This makes the market link fail, so the app's fallback runs.
        app.checkActivities(true)
        tapRow(settings().requireView(), text("settings_rate_application"))
        // The next intent recorded is the https listing that the browser can take.
        assertEquals("https://play.google.com/store/apps/details?id=com.bravadex.app", nextStarted().dataString)
    }
}
