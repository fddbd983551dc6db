/*
 * Shows short toasts, cancelling the previously shown one so that only the latest message stays
 * visible.
 */
import android.content.Context
import android.widget.Toast

object CustomToast {

    private var lastToast: Toast? = null

    fun Context.showToast(message: String) {
        val newToast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        lastToast?.cancel()
        newToast.show()
        lastToast = newToast
    }
}
