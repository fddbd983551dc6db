/*
 * Forwards every click to the activity's back handling, whichever view was clicked.
 */
package promocode

import android.view.View
import com.bravadex.app.ui.settings_screen.setting_branches.input_promocode.PromoCodeActivity

class BackClickListener(private val activity: PromoCodeActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
