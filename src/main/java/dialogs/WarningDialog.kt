/*
 * Shows a one-button warning in the app's error dialog style.
 */
package dialogs

import com.bravadex.app.base.ui.BaseActivity

fun BaseActivity<*>.showWarningDialog(title: String, message: String, buttonText: String) {
    getErrorDialog(title, message, buttonText).show()
}
