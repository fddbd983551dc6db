/*
 * Checked-change callback for the proxy screen's switches, which copies the new checked state into
 * proxySettings and passes it on to the activity or presenter.
 */
package proxy

import android.widget.CompoundButton
import com.bravadex.app.ui.settings_screen.setting_branches.settings.proxy.ProxyActivity
import presenter.ProxyPresenter

class ToggleListener(val proxyActivity: ProxyActivity, val caseIndex: Int) : Function2<CompoundButton, Boolean, Unit> {

    override fun invoke(buttonView: CompoundButton, isChecked: Boolean) {
        // caseIndex selects the switch: 0 is the "auth" switch, any other value is the "enable" switch.
        when (caseIndex) {
            0 -> {
                proxyActivity.proxySettings.authIsEnable = isChecked
                proxyActivity.updateAuthFields(isChecked)
            }
            else -> {
                (proxyActivity.presenter.value as ProxyPresenter).setEnabled(isChecked)
                // The presenter is told before proxySettings.enable is stored, and presenter.value
                // must hold a ProxyPresenter or the cast throws.
                proxyActivity.proxySettings.enable = isChecked
            }
        }
    }
}
