/*
 * Base fragment that owns a view binding between onCreateView and onDestroyView and builds styled
 * error dialogs. Subclasses implement inflate. onCreateView stores its result and returns the
 * root, and onDestroyView clears it, so binding is null outside that span. The error dialog fills
 * the title, message and button of a custom layout and dims what lies behind it. It also blurs the
 * screen beneath: on Android 12 and later through a window flag, and on older versions through a
 * blurred bitmap set as the foreground of the decor view.
 */
package com.bravadex.app.base.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding as ActivityBinding
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bravadex.app.R
import jp.wasabeef.blurry.SafeBlur

@FragmentWithArgs
abstract class BaseFragment<VB: ActivityBinding> : Fragment() {

    var binding: VB? = null

    /**
     * attachToRoot defaults to false because the fragment manager adds the returned root to the
     * container itself.
     */
    abstract fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean = false): VB

    /**
     * Wraps the plain strings as SpannedString and hands them to the overload below, keeping the
     * same defaults.
     */
    fun getErrorDialog(
        title: String,
        text: String,
        btnText: String = getString(R.string.ok),
        onButtonClick: () -> Unit = {}
    ): Dialog = getErrorDialog(
        SpannedString(title),
        SpannedString(text),
        btnText,
        onButtonClick
    )

    fun getErrorDialog(
        title: SpannedString,
        message: SpannedString,
        btnText: String = getString(R.string.ok),
        onButtonClick: () -> Unit = {}
    ): Dialog {
        val dialog = Dialog(requireContext(), R.style.CustomDialog)
        dialog.setContentView(R.layout.custom_error_dialog)

        val dialogTitle: TextView = dialog.findViewById(R.id.dialog_title)
        val dialogMessage: TextView = dialog.findViewById(R.id.dialog_message)
        val dialogButton: TextView = dialog.findViewById(R.id.dialog_btn_ok)

        dialogTitle.text = title
        // An empty message hides the message view rather than leaving a blank gap.
        dialogMessage.visibility = if (message.isNotEmpty()) View.VISIBLE else View.GONE
        dialogMessage.text = message
        dialogButton.text = btnText
        // The caller's callback runs first, and then the dialog closes.
        dialogButton.setOnClickListener {
            onButtonClick()
            dialog.dismiss()
        }

        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // A dimAmount of 0.5 darkens the content behind the dialog by half.
        dialog.window?.attributes = dialog.window?.attributes?.apply {
            dimAmount = 0.5f
        }

        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
                // A radius of 12 matches the radius passed to SafeBlur on older versions, so both
                // paths blur by the same amount.
                dialog.window?.attributes = dialog.window?.attributes?.apply {
                    blurBehindRadius = 12
                }
            }

            else -> {
                // Older versions blur the activity's decor view manually until the dialog is dismissed
                val ll: View = requireActivity().window.decorView
                // The current foreground is saved here so the dismiss listener can put it back
                // exactly as it was.
                val originalForeground = ll.foreground
                // SafeBlur hands back the blurred bitmap, which becomes the decor view's
                // foreground. The lambda returns Unit explicitly.
                SafeBlur.blur(ll, 12, 4) { blurredBitmap: Bitmap ->
                    ll.foreground = BitmapDrawable(resources, blurredBitmap)
                    Unit
                }
                // A dismiss listener that a caller later sets on the returned dialog replaces this
                // one, and the blur then stays in place.
                dialog.setOnDismissListener { ll.foreground = originalForeground }
            }
        }

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the annotated argument fields here, so subclasses that call super.onCreate first
        // can read them.
        FragmentArgs.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = inflate(inflater, container)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before super, so the binding no longer holds the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    /**
     * This Context extension uses the same layout but wires only the button to dismiss; it sets no
     * title, message, dimming or blur.
     */
    fun Context.getErrorDialog(): Dialog {
        val dialog = Dialog(this, R.style.CustomDialog)
        dialog.setContentView(R.layout.custom_error_dialog)
        val dialogButton: TextView = dialog.findViewById(R.id.dialog_btn_ok)
        dialogButton.setOnClickListener { _: View? -> dialog.dismiss() }
        return dialog
    }

    companion object {
        /** Puts the blurred bitmap on the view as its foreground. */
        @JvmStatic
        fun applyBlurForeground(view: View, fragment: BaseFragment<*>, bitmap: Bitmap) {
            view.foreground = BitmapDrawable(fragment.resources, bitmap)
        }

        /** Gives the view back the foreground it had before the dialog blurred it. */
        @JvmStatic
        fun restoreForeground(view: View, foreground: Drawable?, dialog: DialogInterface?) {
            view.foreground = foreground
        }

        /** A dialog button's click: the callback first, then the dialog closes. */
        @JvmStatic
        fun runAndDismiss(callback: () -> Unit, dialog: Dialog, view: View?) {
            callback()
            dialog.dismiss()
        }

        /** The empty default callbacks of the dialog builders. */
        @JvmStatic
        fun unitNoOp() = Unit

        @JvmStatic
        fun unitNoOpSecond() = Unit
    }
}
