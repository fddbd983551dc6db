/*
 * On click, reads the current text of the promo input from the binding and passes it with the
 * activity to PromoCodeActivity.applyPromoCode as is, even when empty.
 */
package promocode

import android.view.View
import app.ui.binding.ActivityPromoCodeBinding
import com.bravadex.app.ui.settings_screen.setting_branches.input_promocode.PromoCodeActivity

class ApplyPromoClickListener(private val activity: PromoCodeActivity, private val holder: ActivityPromoCodeBinding) : View.OnClickListener {

    override fun onClick(view: View?) {

        val promoCode = holder.promoInput.text.toString()

        PromoCodeActivity.applyPromoCode(activity, promoCode)
    }

}
