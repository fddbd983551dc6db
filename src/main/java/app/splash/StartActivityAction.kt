/*
 * Fills a launch intent, and every mode adds homeTexts. Mode 0 also sets show_old_screen to true
 * and mode 1 sets it to false. Mode 2 adds nothing more, and any other mode sets loadPremium.
 */
package app.splash

import android.content.Intent
import com.bravadex.domain.model.textsOfUi.HomeVpnFragmentTexts

class StartActivityAction(
    private val homeTexts: HomeVpnFragmentTexts,
    private val mode: Int
): (Intent) -> Unit {
    override fun invoke(target: Intent) {
        when (mode) {
            0 -> target.putExtra("homeTexts", homeTexts)
                .putExtra("show_old_screen", true)
            1 -> target.putExtra("homeTexts", homeTexts)
                .putExtra("show_old_screen", false)
            2 -> target.putExtra("homeTexts", homeTexts)
            else -> target.putExtra("homeTexts", homeTexts).putExtra("loadPremium", true)
        }
    }
}
