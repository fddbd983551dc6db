/*
 * Click listener that sends any click on its view to the activity's onBackPressed.
 */
package proxy

import android.view.View
import com.bravadex.app.ui.settings_screen.setting_branches.settings.proxy.ProxyActivity

class BackClickListener(val proxyActivity: ProxyActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        proxyActivity.onBackPressed()
    }
}
