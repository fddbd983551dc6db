/*
 * Shows short toasts, cancelling the previous one first so only the newest remains on screen.
 */
import android.content.Context
import android.widget.Toast

object ToastHelper {

    private var lastToast: Toast? = null

    fun Context.show(message: String) {
        val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        lastToast?.cancel()
        toast.show()
        lastToast = toast
    }

}
