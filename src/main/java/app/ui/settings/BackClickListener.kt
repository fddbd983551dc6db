/*
 * Makes a click on the bound view act like pressing back in the kill switch activity.
 */
package app.ui.settings

import android.view.View
import com.bravadex.app.ui.settings_screen.setting_branches.settings.kill_switch.KillSwitchActivity

class BackClickListener(val activity: KillSwitchActivity) : View.OnClickListener {
  override fun onClick(view: View?) {
    activity.onBackPressed()
  }
}
