/*
 * Shows a full-screen bottom-sheet dialog with a title, a subtitle and action rows built from
 * PrivacySheetParams. The companion keeps at most one tracked instance through a weak reference,
 * so show() either returns the dialog already showing with equal params or dismisses it and opens
 * a new one. onCreate builds the PrivacySheetView, stretches the window edge to edge, then fills
 * the view. Tapping a row runs performAction, which copies the action text to the clipboard or
 * opens it as a URL.
 */
package io.bidmachine.rendering.view

import android.app.Dialog
import android.content.ClipData
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import io.bidmachine.rendering.R
import io.bidmachine.rendering.internal.ErrorReporter
import io.bidmachine.rendering.internal.view.privacy.PrivacySheetView
import io.bidmachine.rendering.model.PrivacySheetParams
import io.bidmachine.util.UrlOpener
import io.bidmachine.util.getClipboardManager
import java.lang.ref.WeakReference

internal class PrivacySheetDialog private constructor(
    context: Context,
    private val params: PrivacySheetParams
) : Dialog(context, R.style.Bm_BottomSheetDialog) {

    /**
     * Built lazily, so the view is created on first access in onCreate with the dialog's context.
     */
    private val contentView: Lazy<PrivacySheetView> = lazy { PrivacySheetView(context) }

    init {
        // Window features must be requested before content is set, so this runs at construction
        // rather than in onCreate.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentView.value.apply {
            setOnCloseClickListener { this@PrivacySheetDialog.dismiss() }
            setContentView(this)
            window?.run {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
                // On API 30 and above the window is handed to a helper; older versions OR the
                // layout-stable, hide-navigation and fullscreen flags into the existing visibility
                // bits, keeping any already set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    androidx.work.impl.utils.BMLrEylDuE_2.S7xgWMXtp6(this)
                } else {
                    @Suppress("DEPRECATION")
                    decorView.systemUiVisibility =
                        decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                }
            }
        }.run {
            // reset runs before filling, so each onCreate starts from the view's reset state
            // before params are applied.
            reset()
            setTitle(params.title)
            setSubtitle(params.subtitle)
            params.actions.forEach { action ->
                addAction(action.title, action.icon?.let {
                    BitmapDrawable(resources, it)
                }) { performAction(this@PrivacySheetDialog, action) }
            }
        }
    }

    companion object {

        /**
         * Weak, so the tracked dialog does not keep its context alive; get() yields null once it
         * is collected.
         */
        private var currentDialog = WeakReference<PrivacySheetDialog>(null)

        @JvmStatic
        fun show(context: Context, privacySheetParams: PrivacySheetParams): PrivacySheetDialog {
            // Only a dialog that is still showing counts; with equal params it is returned as is,
            // otherwise it is dismissed first.
            currentDialog.get()?.takeIf { it.isShowing }?.let {
                if (it.params == privacySheetParams) return it else it.dismiss()
            }
            return PrivacySheetDialog(context, privacySheetParams).also {
                // The reference is stored before show, so a dialog whose show throws is still
                // tracked; the error goes to ErrorReporter and the dialog is still returned.
                currentDialog = WeakReference(it)
                it.runCatching { show() }.onFailure(ErrorReporter::report)
            }
        }

        /**
         * The action text is either clipboard content or a URL, depending on the type; exceptions
         * are caught by runCatching and dropped, and any other type does nothing.
         */
        private fun performAction(privacySheetDialog: PrivacySheetDialog, action: PrivacySheetParams.Action) {
            val actionType = action.actionType
            val actionValue = action.text
            when (actionType) {
                PrivacySheetParams.ActionType.COPY_TO_CLIPBOARD -> {
                    privacySheetDialog.runCatching {
                        val clipboard = context.getClipboardManager()
                        clipboard?.setPrimaryClip(ClipData.newPlainText("", actionValue))
                    }
                }
                PrivacySheetParams.ActionType.REDIRECT -> {
                    privacySheetDialog.runCatching {
                        UrlOpener.open(context, actionValue)
                    }
                }
                else -> {
                    // no-op
                }
            }
        }
    }
}
