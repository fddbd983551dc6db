/*
 * Toggles a separator's visibility from the scroll view's own position, which is read from the
 * binding and not from the callback's scrollY argument.
 */
package premium.billing

import android.view.View
import app.ui.binding.SpecialOfferBinding

class ScrollChangeListener(private val binding: SpecialOfferBinding): View.OnScrollChangeListener{

    // Shows the separator once the content is scrolled and hides it again at the top
    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        when{
            binding.scrollView.scrollY > 1 ->{
                binding.separator1.visibility = View.VISIBLE
            }
            // At exactly 1 neither branch runs, so the separator keeps its previous state.
            binding.scrollView.scrollY < 1 ->{
                binding.separator1.visibility = View.GONE
            }
        }
    }

}
