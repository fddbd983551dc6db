/*
 * Maps an integer position to an object: presenters, fragments, Android system services from
 * VpnApplication.context, or a value from the API client. Because it implements Function0, an
 * instance can serve as a lazy initializer, so the object is made on first access of the delegated
 * property. Any position not listed yields a new CompositeDisposable.
 */
package app.ui.settings

import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.PowerManager
import androidx.core.content.ContextCompat
import app.home.HomeFragment
import app.language.LanguageSettingsPresenter
import app.log.api.LogComponent
import payment.PayPresenter
import app.prefs.AppComponent
import app.vpn2.VpnApplication
import com.bravadex.app.ui.premium_screen.PremiumScreenFragment
import com.bravadex.app.ui.registration.registration.RegistrationFragment
import com.bravadex.app.ui.settings_screen.SettingsScreenFragment
import com.bravadex.domain.mvp.ui.splash_screen.SplashPresenter
import io.reactivex.disposables.CompositeDisposable
import com.bravadex.domain.mvp.ui.settings_screen.settings_branches.about_application.AboutApplicationPresenter
import com.bravadex.domain.mvp.ui.settings_screen.settings_branches.killswitch.KillSwitchPresenter
import app.proxy.ProxyPresenter
import settings.presenter.SettingsPresenter
import jalleZa.SupportPresenter

/**
 * position is fixed at construction, so an instance always builds the same kind of object, and
 * builds a new one on each invoke call.
 */
class ComponentFactory(val position: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when(position) {
            0 -> KillSwitchPresenter()
            // The !! turns a null service lookup into an exception instead of a null result.
            // Positions 1 and 5 both return a NotificationManager.
            1 -> ContextCompat.getSystemService(VpnApplication.context, NotificationManager::class.java)!!
            2 -> ContextCompat.getSystemService(VpnApplication.context, ConnectivityManager::class.java)!!
            3 ->  VpnApplication.context.packageManager
            4 -> ContextCompat.getSystemService(VpnApplication.context, PowerManager::class.java)!!
            5 -> ContextCompat.getSystemService(VpnApplication.context, NotificationManager::class.java)!!
            0x6 -> ContextCompat.getSystemService(VpnApplication.context, WifiManager::class.java)!!
            0x7 -> PremiumScreenFragment.createPresenter()
            0x8 -> PayPresenter()
            0x9 -> AboutApplicationPresenter()
            // Positions 0xA, 0xB, 0x11, 0x15 to 0x19 and 0x1B return Unit rather than a new
            // object.
            0xA -> Unit
            0xB -> Unit
            0xC -> SettingsPresenter()
            0xD -> LanguageSettingsPresenter()
            0xE -> SupportPresenter()
            0xF -> HomeFragment()
            0x10 -> SplashPresenter()
            0x11 -> Unit
            0x12 -> SettingsScreenFragment.createPresenter()
            0x13 -> LogComponent()
            // Unlike the other positions, this one calls the API client during invoke and returns
            // its isShown value.
            0x14 -> AppComponent.instance.apiClient.isRsyaLoaded
            0x15 -> Unit
            0x16 -> Unit
            0x17 -> Unit
            0x18 -> Unit
            0x19 -> Unit
            0x1A -> ProxyPresenter()
            0x1B -> Unit
            0x1C -> RegistrationFragment.createPresenter()
            else -> CompositeDisposable()
        }
    }
}
