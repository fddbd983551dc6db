/*
 * Click listener that closes the payment confirmation screen by finishing its activity.
 */
package app.payments.confirm

import android.view.View
import com.bravadex.app.payments.ykassa.YookassaConfirmActivity

class ConfirmCloseListener(val activity: YookassaConfirmActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.finish()
    }
}
