/*
 * Base class for MVP fragments that wraps the subclass's content in a shared layout, ties the
 * presenter to the fragment lifecycle and shows a blocking progress overlay. onCreateView attaches
 * the view to the presenter, onViewCreated then calls presenter.onCreate, and start, resume, pause
 * and stop are forwarded. onDestroyView removes the overlay and detaches the presenter. The
 * overlay is added to the activity's decor view, so it covers the whole window, not just this
 * fragment.
 */
package com.bravadex.app.base.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import app.context.ext.showMessage
import app.ui.binding.FragmentBaseBinding
import app.ui.binding.ProgressDialogBinding
import com.bravadex.domain.data.error.ServerError
import presentation.PresenterContract
import java.util.Locale

abstract class BaseFragmentMvp<P : PresenterContract.Presenter<in V>, V : PresenterContract.View2, VB : androidx.viewbinding.ViewBinding> :
    BaseFragment<VB>(), PresenterContract.View2 {

    private var isLoading: Boolean = false
    private var isRtl: Boolean = false
    /**
     * Overlay currently attached to the decor view, or null when none is shown.
     */
    private var progressBinding: ProgressDialogBinding? = null
    lateinit var requestLocationPermission: ActivityResultLauncher<Array<String>>

    abstract val presenter: P

    private fun launchAppSettings() {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also {
            val uri = Uri.fromParts("package", requireActivity().packageName, null)
            it.data = uri
        }.let(::startActivity)
    }

    fun isRtl(): Boolean = isRtl

    fun setRtl(isRtl: Boolean) {
        this.isRtl = isRtl
    }

    override fun isLoading(): Boolean {
        return isLoading
    }

    /**
     * Removes any earlier overlay first so at most one is attached. When the decor view isn't a
     * ViewGroup nothing is shown, yet setLoading still records true.
     */
    private fun startLoading() {
        if (progressBinding != null) {
            cancelLoading()
        }
        val root = requireActivity().window.decorView
        if (root !is ViewGroup) {
            return
        }
        val progressBinding = ProgressDialogBinding.inflate(layoutInflater).also {
            root.addView(it.root)
            this.progressBinding = it
        }
    }

    private fun cancelLoading() {
        progressBinding?.root?.also {
            val parent = it.parent
            if (parent != null && parent is ViewGroup) {
                parent.removeView(it)
            }
            progressBinding = null
        }
    }

    override fun setLoading(value: Boolean) {
        // Repeated calls with the same value do nothing, so two setLoading(true) calls add only
        // one overlay.
        if (isLoading == value)
            return

        if (value) {
            startLoading()
        } else {
            cancelLoading()
        }
        isLoading = value
    }

    override fun onBackPressed() {
        requireActivity().onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Define direction by Locale
        val currentLocale = Locale.getDefault()
        val direction = TextUtils.getLayoutDirectionFromLocale(currentLocale)
        // This only ever sets true; a later setRtl can change it.
        if (direction == View.LAYOUT_DIRECTION_RTL)
            isRtl = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val baseBinding = FragmentBaseBinding.inflate(inflater, container, false)
        val contentBinding = super.onCreateView(inflater, baseBinding.root, savedInstanceState)
        // Subclass content is inserted as the first child, before the base layout's own children.
        baseBinding.root.addView(contentBinding, 0)
        // Unchecked cast: the subclass must implement V. Attaching here comes before
        // presenter.onCreate in onViewCreated.
        presenter.attachView(this as V)
        return baseBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        cancelLoading()
        // Reset so that setLoading(true) on a recreated view isn't skipped by the equality check.
        isLoading = false
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onCreate()
    }

    override fun showErrorDialog(error: Throwable, comment: String, feedbackText: String) {
        // Server errors pass only comment as the first dialog argument, with an empty second one.
        if (error is ServerError) {
            getErrorDialog(comment, "").show()
        } else {
            // For example, message "timeout", comment "retry" and an empty feedbackText give
            // "timeout\nComment retry"; feedbackText is appended with no separator.
            getErrorDialog(
                "Error",
                "${error.message}\n" + (if (comment.isNotEmpty()) {
                    "Comment $comment"
                } else {
                    ""
                }) + feedbackText
            )
                .show()
        }
    }

    override fun showErrorToast(message: String) {
        showMessage(message)
    }
}
