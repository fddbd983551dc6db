/*
 * Sends clicks on the view it is attached to into the activity's back handling.
 */
package premium.billing

import android.view.View
import com.bravadex.app.ui.premium_screen.SpecialOfferActivity

class BackClickListener(private val activity: SpecialOfferActivity): View.OnClickListener{

    override fun onClick(v: View?) {
        activity.onBackPressed()
    }

}
