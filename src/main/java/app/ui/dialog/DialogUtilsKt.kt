/*
 * Context extensions that build and show dialogs. The two plain alert helpers take string resource
 * ids and platform click listeners and show the dialog at once, one of them with an explicit
 * theme. The message helper takes ready strings and Kotlin lambdas, and adds a negative button
 * only when it is given a label. The layout and bottom helpers inflate a layout into a fresh
 * LinearLayout and create a dialog with CustomAlertDialogBuilder without showing it. They then
 * hand both to the caller's callback, which decides when to show the dialog.
 */
package app.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog as AppCompatAlertDialog
import annotations.LayoutRes
import annotations.StyleRes
import com.bravadex.app.R
import androidx.appcompat.app.AlertDialog.Builder as CustomAlertDialogBuilder

fun Context.showAlertDialog(
    title: Int,
    message: Int, positiveText: Int,
    positiveListener: DialogInterface.OnClickListener,
    negativeText: Int,
    negativeListener: DialogInterface.OnClickListener
) {
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText, positiveListener)
        .setNegativeButton(negativeText, negativeListener)
        .show()
}

fun Context.showLayoutDialog(
    @LayoutRes layoutRes: Int, @StyleRes themeRes: Int = 0,
    dialog: (parent: View, alertDialog: AppCompatAlertDialog) -> Unit
) {
    // Because a root is passed, inflate attaches the layout to the new LinearLayout and returns
    // that LinearLayout, so parent is the wrapper and not the layout's own root view.
    val parent = LayoutInflater.from(this).inflate(layoutRes, LinearLayout(this))
    val alertDialog = CustomAlertDialogBuilder(this, themeRes).setView(parent).create()
    // The dialog is only created here, so the callback must call show on it.
    dialog.invoke(parent, alertDialog)

}

fun Context.showMessageDialog(
    title: String,
    messageText: String,
    positiveText: String = getString(R.string.ok).uppercase(),
    positiveListener: () -> Unit = {},
    negativeText: String = "",
    negativeListener: () -> Unit = {}

) {
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(messageText)
        .setPositiveButton(positiveText) { _, _ -> positiveListener() }
        .apply {
            // The negative button is only added when it has a label
            if (negativeText.isNotEmpty())
                setNegativeButton(negativeText) { _, _ -> negativeListener() }
        }
        .show()
}

fun Context.showThemedAlertDialog(
    title: Int,
    message: Int, positiveText: Int,
    positiveListener: DialogInterface.OnClickListener,
    negativeText: Int,
    negativeListener: DialogInterface.OnClickListener,
    theme: Int
) {
    AlertDialog.Builder(this, theme)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText, positiveListener)
        .setNegativeButton(negativeText, negativeListener)
        .show()

}

fun Context.showBottomSheetDialog(
    layoutRes: Int,
    dialog: (parent: View, alertDialog: AppCompatAlertDialog) -> Unit
) {
    val parent = LayoutInflater.from(this).inflate(layoutRes, LinearLayout(this))

    val alertDialog = CustomAlertDialogBuilder(this)
        .setView(parent)
        .create().apply {
            // A transparent background inset by 20 pixels on each side leaves a margin around the
            // dialog content.
            window?.setBackgroundDrawable(
                InsetDrawable(ColorDrawable(Color.TRANSPARENT), 20, 20, 20, 20)
            )
            // The attributes object is edited and assigned back so that the window applies the
            // bottom gravity.
            window?.attributes=window?.attributes?.apply{ gravity= Gravity.BOTTOM}
        }
    dialog.invoke(parent, alertDialog)
}
