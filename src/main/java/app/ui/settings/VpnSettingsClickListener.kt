/*
 * Opens the system VPN settings screen from the kill switch activity when the bound view is
 * clicked, whichever view that is.
 */
package app.ui.settings

import android.content.Intent
import android.view.View
import com.bravadex.app.ui.settings_screen.setting_branches.settings.kill_switch.KillSwitchActivity

class VpnSettingsClickListener(val activity: KillSwitchActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.startActivity(Intent("android.net.vpn.SETTINGS"))
    }
}
