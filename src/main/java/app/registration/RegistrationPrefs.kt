/*
 * The registration flow's own flags, written by its screens when they close: whether the flow
 * should end on the VPN home screen, and whether a registration is still pending. They are kept
 * in the app's settings file next to the other stored values.
 */
package app.registration

import android.content.Context
import android.content.SharedPreferences
import app.prefs.AppComponent
import app.prefs.AppSettings
import app.vpn2.VpnApplication

private val registrationPrefs: SharedPreferences
    get() = VpnApplication.context.getSharedPreferences(AppComponent.STORE_NAME, Context.MODE_PRIVATE)

/** The settings store as the writer of the registration flags. */
fun AppSettings.writePref(): AppSettings = this

fun AppSettings.goToVpnHomeScreen(goToHome: Boolean) =
    registrationPrefs.edit().putBoolean("go_to_vpn_home_screen", goToHome).apply()

var AppSettings.isRegistrationPending: Boolean
    get() = registrationPrefs.getBoolean("registration_pending", false)
    set(value) = registrationPrefs.edit().putBoolean("registration_pending", value).apply()
