/*
 * Base activity for MVP screens that binds a presenter to the activity lifecycle and gives the
 * presenter the view-side helpers it calls. onCreate attaches the activity as the view before the
 * presenter's own onCreate runs. Each lifecycle callback is then passed on, and onDestroy detaches
 * the view. The loading state shows or hides a progress overlay on the window's decor view, and
 * errors appear as dialogs or toasts.
 */
package com.bravadex.app.base.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import com.bravadex.app.R
import com.bravadex.domain.data.error.ServerError
import app.ui.binding.ProgressDialogBinding
import app.context.ext.showToast
import presentation.PresenterContract
import java.util.Locale

abstract class BaseActivityMvp<P : PresenterContract.Presenter<in V>, V : PresenterContract.View2, VB : androidx.viewbinding.ViewBinding> :
    BaseActivity<VB>(), PresenterContract.View2 {

    /**
     * Set to true in onCreate when the default locale lays out right to left; nothing here ever
     * resets it to false.
     */
    var rtl = false

    /**
     * The overlay currently added to the decor view, or null when none is shown.
     */
    private var loadingBinding: ProgressDialogBinding? = null
    private var loading = false

    override fun isLoading(): Boolean = loading

    fun isRtl(): Boolean = rtl

    /**
     * Must be ready before onCreate runs, because onCreate attaches the view to it at once.
     */
    abstract val presenter: P

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.close_screen)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast assumes the subclass implements V. attachView must come before
        // presenter.onCreate so the presenter already has a view when its creation logic runs.
        @Suppress("UNCHECKED_CAST")
        presenter.attachView(this as V)
        presenter.onCreate()

        val current: Locale = Locale.getDefault()
        if (TextUtils.getLayoutDirectionFromLocale(current) == View.LAYOUT_DIRECTION_RTL) {
            rtl = true
        }
    }

    override fun onDestroy() {
        // Detaching before super.onDestroy means the presenter lets go of the view while the
        // activity is still intact.
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * Marked final so subclasses cannot skip passing the restart on to the presenter.
     */
    final override fun onRestart() {
        super.onRestart()
        presenter.onRestart()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    final override fun onStart() {
        // The presenter's onStart runs before super.onStart, and onStop likewise runs before
        // super.onStop.
        presenter.onStart()
        super.onStart()
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    override fun setLoading(value: Boolean) {
        // A repeated call with the same value is ignored, so the overlay is never added twice.
        if (loading == value) {
            return
        }
        if (value) {
            // Any leftover overlay is removed from its parent first, so showing it again never
            // stacks a second view.
            loadingBinding?.root?.let { r ->
                val parent: ViewParent? = r.parent
                if ((parent != null) && (parent is ViewGroup)) {
                    val v: View? = r
                    parent.removeView(v)
                }
                loadingBinding = null
            }
            val v: View = getWindow().getDecorView()
            // If the decor view is not a ViewGroup, no overlay is added, yet loading still becomes
            // true.
            if (v is ViewGroup) {
                loadingBinding = ProgressDialogBinding.inflate(layoutInflater)
                loadingBinding?.let { v.addView(it.root) }
            }
        } else {
            loadingBinding?.root?.let { r ->
                val parent: ViewParent? = r.parent
                if ((parent != null) && (parent is ViewGroup)) {
                    val v: View? = r
                    parent.removeView(v)
                }
                loadingBinding = null
            }
        }
        loading = value
    }

    override fun showErrorDialog(error: Throwable, comment: String, feedbackText: String) {
        // ServerError dialogs add the error type and number to the message; other errors show only
        // the message and the optional text.
        if (error is ServerError) {
            getErrorDialog(
                "ServerError",
                "${error.message}\n" +
                        "Error type : ${error.typeError}\n" +
                        "Error number : ${error.errorNumber}" +
                        (if (comment.length > 0) "Comment ${comment}" else "") + (if (feedbackText.length > 0) "$feedbackText" else "")
            ).show()
        } else {
            getErrorDialog(
                "Error",
                "${error.message}\n" +
                        (if (comment.length > 0) "Comment ${comment}" else "") + (if (feedbackText.length > 0) "$feedbackText" else "")
            ).show()
        }
    }

    override fun showErrorToast(message: String) {
        showToast(message)
    }
}
