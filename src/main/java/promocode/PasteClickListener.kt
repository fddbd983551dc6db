/*
 * On click, puts the clipboard's text into the promo input of the binding, replacing what was
 * typed; an empty clipboard leaves the field as it is.
 */
package promocode

import android.view.View
import app.context.ext.readClipboardCharSequence
import app.ui.binding.ActivityPromoCodeBinding
import com.bravadex.app.ui.settings_screen.setting_branches.input_promocode.PromoCodeActivity

class PasteClickListener(private val activity: PromoCodeActivity, private val holder: ActivityPromoCodeBinding) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.readClipboardCharSequence { holder.promoInput.setText(it) }
    }
}
