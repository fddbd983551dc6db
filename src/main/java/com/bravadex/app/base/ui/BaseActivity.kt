/*
 * Supplies a base activity that applies the stored light, dark or system theme, inflates a
 * subclass's view binding, pads the root view away from the system bars, and builds the app's
 * custom dialogs. onCreate sets the night mode first, then enables edge-to-edge drawing, then
 * inflates and installs the binding and attaches the insets listener. Every dialog builder
 * inflates a layout into a Dialog styled with R.style.CustomDialog, fills its texts and click
 * handlers, and passes it to configureDialogWindow for the background blur. The builders return
 * the dialog without showing it, so the caller must call show().
 */
package com.bravadex.app.base.ui

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bravadex.app.R
import com.bravadex.domain.data.enums.ThemeEnums
import app.prefs.AppComponent
import app.context.ext.setTextOrDefault
import jp.wasabeef.blurry.SafeBlur

@Suppress("DEPRECATION")
abstract class BaseActivity<VB : androidx.viewbinding.ViewBinding> : AppCompatActivity() {

    /**
     * Exposed as a plain Java field rather than a getter and setter. It is null before onCreate
     * and after onDestroy, so subclasses must not touch it outside that span.
     */
    @JvmField
    var binding: VB? = null

    /**
     * Subclasses create their binding here. onCreate calls it once, after super.onCreate, and its
     * root becomes the content view. A subclass may declare the plain binding type as its result;
     * the binding it returns is always of the subclass's VB.
     */
    abstract fun inflateBinding(inflater: LayoutInflater): androidx.viewbinding.ViewBinding

    /**
     * The night mode is set before super.onCreate so the delegate already uses it when the
     * activity is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Apply the saved theme mode before the views are created
        val mode = AppComponent.instance.apiClient.referralCode
        // The stored mode is compared as a string against the enum names. Any value other than the
        // DARK or LIGHT name falls through to following the system setting.
        when (mode == ThemeEnums.DARK.toString()) {
            true -> {
                // setDefaultNightMode applies to every AppCompat activity and can recreate them,
                // so it is only called when the mode actually changes.
                if (AppCompatDelegate.getDefaultNightMode() != MODE_NIGHT_YES) {
                    AppCompatDelegate.setDefaultNightMode(MODE_NIGHT_YES)
                }
            }

            false -> {
                when (mode == ThemeEnums.LIGHT.toString()) {
                    true -> {
                        if (AppCompatDelegate.getDefaultNightMode() != MODE_NIGHT_NO) {
                            AppCompatDelegate.setDefaultNightMode(MODE_NIGHT_NO)
                        }
                    }

                    false -> {
                        if (AppCompatDelegate.getDefaultNightMode() != MODE_NIGHT_FOLLOW_SYSTEM) {
                            AppCompatDelegate.setDefaultNightMode(MODE_NIGHT_FOLLOW_SYSTEM)
                        }
                    }
                }
            }
        }

        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        @Suppress("UNCHECKED_CAST")
        binding = inflateBinding(layoutInflater) as VB
        setContentView(binding?.root)

        // The listener is attached to the binding root, so the whole layout is kept clear of the
        // system bars.
        applyWindowInsets(binding?.root)

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    /**
     * Open so a subclass can apply the insets differently or to another view. A null view leaves
     * the insets untouched.
     */
    open fun applyWindowInsets(view: View?) {
        if (view == null) return

        ViewCompat.setOnApplyWindowInsetsListener(view) { _root, insets ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            val rootView = _root ?: return@setOnApplyWindowInsetsListener WindowInsetsCompat.CONSUMED
            // Only roots whose layout params support margins are adjusted. Any other root keeps
            // its size and position.
            val lp = (rootView.layoutParams as? ViewGroup.MarginLayoutParams)
            if (lp != null) {
                // A side takes the bar's inset only when it is positive, otherwise the earlier
                // margin stays. For example, a 63 px status bar with no navigation bar sets
                // topMargin to 63 and keeps bottomMargin. A margin set this way is never reset to
                // zero by a later zero inset.
                lp.topMargin = systemInsets.top.takeIf { it > 0 } ?: lp.topMargin
                lp.rightMargin = systemInsets.right.takeIf { it > 0 } ?: lp.rightMargin
                lp.leftMargin = systemInsets.left.takeIf { it > 0 } ?: lp.leftMargin
                lp.bottomMargin = systemInsets.bottom.takeIf { it > 0 } ?: lp.bottomMargin
                rootView.layoutParams = lp
            }

            // Returning CONSUMED keeps the insets from reaching child views, so they do not pad
            // themselves a second time.
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun onDestroy() {
        // Dropping the binding before super.onDestroy stops the destroyed activity from keeping
        // references to its views.
        binding = null
        super.onDestroy()
    }

    /**
     * The OK handler runs before the dialog is dismissed. Back presses and touches outside still
     * close the dialog without calling it.
     */
    fun getErrorDialog(
        title: String,
        message: String,
        ok_string: String? = getString(R.string.ok),
        onButtonClick: () -> Unit = {},
    ): Dialog {
        val dialog = Dialog(this, R.style.CustomDialog)
        dialog.setContentView(R.layout.custom_error_dialog)

        val dialogTitle = dialog.findViewById<TextView>(R.id.dialog_title)
        val dialogMessage = dialog.findViewById<TextView>(R.id.dialog_message)
        val dialogButtonOk = dialog.findViewById<TextView>(R.id.dialog_btn_ok)

        // An empty title hides the title view so the message sits at the top.
        if (title.isEmpty()) {
            dialogTitle.visibility = View.GONE
        }

        dialogTitle.text = title
        dialogMessage.text = message
        dialogButtonOk.text = ok_string
        dialogButtonOk.setOnClickListener {
            onButtonClick.invoke()
            dialog.dismiss()
        }

        configureDialogWindow(dialog)

        return dialog
    }

    /**
     * The plain error dialog, for callers that name the context it is shown in; that context is
     * this activity.
     */
    fun getErrorDialog(context: Context, title: String, message: String): Dialog = getErrorDialog(title, message)

    /**
     * When shouldBlock is true the message goes through setTextOrDefault instead of being assigned
     * directly. Unlike the other error dialogs, an empty title is not hidden here.
     */
    fun getErrorDialog(
        title: String,
        message: String,
        ok_string: String? = getString(R.string.ok),
        onButtonClick: () -> Unit = {},
        shouldBlock: Boolean = false,
    ): Dialog {
        val dialog = Dialog(this, R.style.CustomDialog)
        dialog.setContentView(R.layout.custom_error_dialog)

        val dialogTitle = dialog.findViewById<TextView>(R.id.dialog_title)
        val dialogMessage = dialog.findViewById<TextView>(R.id.dialog_message)
        val dialogButtonOk = dialog.findViewById<TextView>(R.id.dialog_btn_ok)

        dialogTitle.text = title
        if (shouldBlock) {
            dialogMessage.setTextOrDefault(message)
        } else dialogMessage.text = message
        dialogButtonOk.text = ok_string
        dialogButtonOk.setOnClickListener {
            onButtonClick.invoke()
            dialog.dismiss()
        }

        configureDialogWindow(dialog)

        return dialog
    }

    /**
     * Same as the plain error dialog, except that the OK button is the only way to close it.
     */
    fun createNonCancelableErrorDialog(
        title: String,
        message: String,
        ok_string: String? = getString(R.string.ok),
        onButtonClick: () -> Unit = {},
    ): Dialog {
        val dialog = Dialog(this, R.style.CustomDialog)
        dialog.setContentView(R.layout.custom_error_dialog)

        val dialogTitle = dialog.findViewById<TextView>(R.id.dialog_title)
        val dialogMessage = dialog.findViewById<TextView>(R.id.dialog_message)
        val dialogButtonOk = dialog.findViewById<TextView>(R.id.dialog_btn_ok)

        if (title.isEmpty()) {
            dialogTitle.visibility = View.GONE
        }

        dialogTitle.text = title
        dialogMessage.text = message
        dialogButtonOk.text = ok_string
        dialogButtonOk.setOnClickListener {
            onButtonClick.invoke()
            dialog.dismiss()
        }

        with(dialog) {
            // With cancelable false, neither the back key nor a touch outside the dialog closes
            // it.
            setCancelable(false)
            configureDialogWindow(this)
        }

        return dialog
    }

    /**
     * Two-button form built from the layout with a cancel button. Each button runs its own
     * callback and then dismisses the dialog.
     */
    fun getErrorDialogWithCancel(
        title: String,
        message: String,
        ok_string: String? = getString(R.string.ok),
        no_string: String? = getString(android.R.string.cancel),
        yesExecute: () -> Unit = {},
        onButtonCancelClick: () -> Unit = {},
    ): Dialog {
        val dialog = Dialog(this, R.style.CustomDialog)
        dialog.setContentView(R.layout.custom_error_dialog_with_cancel)

        val dialogTitle = dialog.findViewById<TextView>(R.id.dialog_title)
        val dialogMessage = dialog.findViewById<TextView>(R.id.dialog_message)
        val dialogButtonOk = dialog.findViewById<TextView>(R.id.dialog_btn_ok)
        val dialogButtonNo = dialog.findViewById<TextView>(R.id.dialog_btn_no)

        if (title.isEmpty()) {
            dialogTitle.visibility = View.GONE
        }

        dialogTitle.text = title
        dialogMessage.text = message
        dialogButtonOk.text = ok_string
        dialogButtonNo.text = no_string
        dialogButtonOk.setOnClickListener {
            yesExecute.invoke()
            dialog.dismiss()
        }
        dialogButtonNo.setOnClickListener {
            onButtonCancelClick.invoke()
            dialog.dismiss()
        }

        configureDialogWindow(dialog)

        return dialog
    }

    /**
     * Two-button dialog that the back key and outside touches cannot close, so the user must pick
     * one of the buttons.
     */
    fun createNonCancelableErrorDialogWithCancel(
        title: String,
        message: String,
        ok_string: String? = getString(R.string.ok),
        no_string: String? = getString(android.R.string.cancel),
        onButtonClick: () -> Unit = {},
        onButtonCancelClick: () -> Unit = {},
    ): Dialog {
        val dialog = Dialog(this, R.style.CustomDialog)
        dialog.setContentView(R.layout.custom_error_dialog_with_cancel)

        val dialogTitle = dialog.findViewById<TextView>(R.id.dialog_title)
        val dialogMessage = dialog.findViewById<TextView>(R.id.dialog_message)
        val dialogButtonOk = dialog.findViewById<TextView>(R.id.dialog_btn_ok)
        val dialogButtonNo = dialog.findViewById<TextView>(R.id.dialog_btn_no)

        if (title.isEmpty()) {
            dialogTitle.visibility = View.GONE
        }

        dialogTitle.text = title
        dialogMessage.text = message
        dialogButtonOk.text = ok_string
        dialogButtonNo.text = no_string
        dialogButtonOk.setOnClickListener {
            onButtonClick.invoke()
            dialog.dismiss()
        }
        dialogButtonNo.setOnClickListener {
            onButtonCancelClick.invoke()
            dialog.dismiss()
        }

        with(dialog) {
            setCancelable(false)
            configureDialogWindow(this)
        }

        return dialog
    }

    fun getAlertDialog(
        title: String,
        yes_string: String?,
        no_string: String?,
        yesExecute: () -> Unit = {},
        onButtonClickNo: () -> Unit = {},
    ): Dialog {
        val dialog = Dialog(this, R.style.CustomDialog)
        dialog.setContentView(R.layout.custom_alert_dialog)

        val dialogTitle = dialog.findViewById<TextView>(R.id.dialog_title)
        val dialogButtonYes = dialog.findViewById<TextView>(R.id.dialog_btn_yes)
        val dialogButtonNo = dialog.findViewById<TextView>(R.id.dialog_btn_no)

        dialogTitle.text = title
        dialogButtonYes.text = yes_string
        dialogButtonNo.text = no_string

        // Here the dialog is dismissed before the callback runs, the reverse of the order in the
        // error dialogs.
        dialogButtonYes.setOnClickListener {
            dialog.dismiss()
            yesExecute.invoke()
        }
        dialogButtonNo.setOnClickListener {
            dialog.dismiss()
            onButtonClickNo.invoke()
        }

        configureDialogWindow(dialog)

        return dialog
    }

    /**
     * The Yes callback receives the list entry that is selected when the button is pressed.
     */
    fun getAlertDialogWithPicker(
        title: String,
        yes_string: String?,
        no_string: String?,
        listOfPicker: List<String>,
        onButtonClickYes: (String) -> Unit = {},
        onButtonClickNo: () -> Unit = {},
    ): Dialog {
        val dialog = Dialog(this, R.style.CustomDialog)
        dialog.setContentView(R.layout.custom_picker_alert_dialog)

        val dialogTitle = dialog.findViewById<TextView>(R.id.dialog_title)
        val dialogButtonYes = dialog.findViewById<TextView>(R.id.dialog_btn_yes)
        val dialogButtonNo = dialog.findViewById<TextView>(R.id.dialog_btn_no)
        val numberPicker = dialog.findViewById<NumberPicker>(R.id.picker)

        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values are chosen by scrolling rather than typed.
        numberPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        numberPicker.minValue = 0
        // Picker values are indices into the list. For a list of three entries the range is 0 to
        // 2, and a selected value of 1 yields listOfPicker[1].
        numberPicker.maxValue = listOfPicker.size - 1
        numberPicker.displayedValues = listOfPicker.toTypedArray()

        dialogTitle.text = title
        dialogButtonYes.text = yes_string
        dialogButtonNo.text = no_string

        dialogButtonYes.setOnClickListener {
            onButtonClickYes(listOfPicker[numberPicker.value])
            dialog.dismiss()
        }
        dialogButtonNo.setOnClickListener {
            onButtonClickNo.invoke()
            dialog.dismiss()
        }

        configureDialogWindow(dialog)

        return dialog
    }

    /**
     * validate returns null for accepted text or a message to show as the field's error.
     * errorText, if given, is shown as an error as soon as the dialog opens.
     */
    fun getAlertDialogWithEditText(
        title: String,
        yes_string: String?,
        no_string: String?,
        editTextDefaultText: String = "",
        onButtonClickYes: (String) -> Unit = {},
        onButtonClickNo: () -> Unit = {},
        validate: (String) -> String? = { null },
        errorText: String? = null,
    ): Dialog {
        val dialog = Dialog(this, R.style.CustomDialog)
        dialog.setContentView(R.layout.custom_edit_alert_dialog)

        val dialogTitle = dialog.findViewById<TextView>(R.id.dialog_title)
        val dialogButtonYes = dialog.findViewById<TextView>(R.id.dialog_btn_yes)
        val dialogButtonNo = dialog.findViewById<TextView>(R.id.dialog_btn_no)
        val editText = dialog.findViewById<TextView>(R.id.editText)

        editText.text = editTextDefaultText
        dialogTitle.text = title
        dialogButtonYes.text = yes_string
        dialogButtonNo.text = no_string
        errorText?.let { editText.error = it }

        dialogButtonYes.setOnClickListener {
            var editTextText = editText.text.toString()
            // A non-null validation result shows the message on the field and leaves the dialog
            // open. For example, a validator returning "Too short" for "ab" shows that message,
            // and onButtonClickYes is not called.
            validate(editTextText)?.let {
                editText.error = it
                return@setOnClickListener
            }
            onButtonClickYes(editTextText)
            dialog.dismiss()
        }
        dialogButtonNo.setOnClickListener {
            onButtonClickNo.invoke()
            dialog.dismiss()
        }

        configureDialogWindow(dialog)

        return dialog
    }

    /**
     * Edit-text dialog whose buttons hand their views to the caller: positiveClick gets the field
     * and the dialog closes after it unless it left an error on the field; negativeClick gets the
     * dialog; cancelClick runs when the dialog is cancelled by back or an outside touch. A
     * non-empty message is shown as the field's error when the dialog opens.
     */
    fun createEditTextDialog(
        title: String,
        yes_string: String?,
        no_string: String?,
        editTextDefaultText: String = "",
        positiveClick: (EditText) -> Unit = {},
        negativeClick: (Dialog) -> Unit = { it.dismiss() },
        cancelClick: () -> Unit = {},
        message: String = "",
    ): Dialog {
        // The yes button runs positiveClick as the validation, so an error it leaves keeps the
        // dialog open.
        lateinit var editText: EditText
        val dialog = getAlertDialogWithEditText(title, yes_string, no_string, editTextDefaultText,
            validate = { editText.error = null; positiveClick(editText); editText.error?.toString() },
            errorText = message.ifEmpty { null })
        editText = dialog.findViewById(R.id.editText)
        dialog.findViewById<TextView>(R.id.dialog_btn_no).setOnClickListener { negativeClick(dialog) }
        dialog.setOnCancelListener { cancelClick() }
        return dialog
    }

    /**
     * Every dialog builder calls this before returning. On Android 12 and later the dialog window
     * blurs what lies behind it. On older versions the activity's own decor view is blurred
     * instead, and its foreground is put back when the dialog is dismissed.
     */
    fun configureDialogWindow(dialog: Dialog) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
            dialog.window?.let { window ->
                val windowLayoutParams = dialog.window?.attributes
                if (windowLayoutParams != null) {
                    // Radius in pixels of the blur behind the window. The flag added above must
                    // also be set for the blur to appear.
                    windowLayoutParams.blurBehindRadius = 25
                }
                window.attributes = windowLayoutParams
            }
        } else {
            // Before Android 12 the window blur is not supported, so the decor view is blurred instead
            val defaultFGDrawable = window.decorView.foreground
            val rootView = window.decorView
            // The callback receives the blurred drawable, sets it as the decor view's foreground
            // and asks for a redraw on the next animation frame.
            SafeBlur.blur(rootView, 12, 4) { forgroundDrawable ->
                window.decorView.run { setForeground(BitmapDrawable(resources, forgroundDrawable)); postInvalidateOnAnimation() }
            }
            // This replaces any dismiss listener already set on the dialog. A listener set after
            // this call replaces it in turn, and the blurred foreground would then stay on screen.
            dialog.setOnDismissListener {
                window.decorView.foreground = defaultFGDrawable
            }
        }
    }

    companion object {
        /** Flags the launch helpers pass when a caller gives none. */
        const val DEFAULT_FLAGS = 0
    }
}
