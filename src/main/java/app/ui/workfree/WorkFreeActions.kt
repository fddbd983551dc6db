/*
 * Two callbacks for the home screen flow. WorkFreeActions puts the activity's homeTexts into an
 * outgoing Intent, and adds a loadPremium flag only when loadPremium is true.
 * ConnectionStatusTexts reads the first loaded LanguageStrings and passes the view the on or off
 * status text that matches the connected flag.
 */
package app.ui.workfree

import android.content.Intent
import com.bravadex.app.ui.work_free.WorkFreeActivity
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import home.HomeVpnPresenter

class WorkFreeActions(private val activity: WorkFreeActivity, private val loadPremium: Boolean) : Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {
        intent.putExtra("homeTexts", activity.homeTexts)
        if (loadPremium) {
            intent.putExtra("loadPremium", true)
        }
    }
}

// Shows the connection status text matching the current VPN state.
class ConnectionStatusTexts(private val connected: Boolean, private val presenter: HomeVpnPresenter) : Function1<List<LanguageStrings>, Unit> {
    override fun invoke(res: List<LanguageStrings>) {
        // Throws IndexOutOfBoundsException on an empty list, and a missing key shows an empty
        // status text.
        val contentsAndError = res[0].contentsAndError
        when (connected) {
            true -> presenter.view?.setStatusOfConnection(contentsAndError["main_vpn_status_on"] ?: "")
            false -> presenter.view?.setStatusOfConnection(contentsAndError["main_vpn_status_off"] ?: "")
        }
    }
}
