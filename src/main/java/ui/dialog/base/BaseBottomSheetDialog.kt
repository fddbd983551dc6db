/*
 * Base for bottom-sheet dialogs that pair a view binding with a presenter. onCreate inflates the
 * binding through createBinding, installs its root as content, then attaches the dialog to the
 * presenter as D and calls prepare. dismiss unbinds the presenter before closing, so attach and
 * unbind bracket each showing. Subclasses supply only the binding and a screen name.
 */
package ui.dialog.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.viewbinding.ViewBinding as ActivityBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import dialogs.DialogContracts

/**
 * Base class wrap for all bottom dialogs. Uses [BottomSheetDialog], which provides basic animations and layout preparations.
 *
 * @param D is thin wrapped interface of this Dialog, attached to the presenter.
 */
abstract class BaseBottomSheetDialog<
        P : DialogContracts.DialogPresenter<D>,
        D : DialogContracts.Dialog,
        VB : ActivityBinding>(context: Context, @JvmField val presenter: P) :
    BottomSheetDialog(context), DialogContracts.Dialog {

    /**
     * Set only in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    override fun expand() {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun dismiss() {
        // Unbinding before super.dismiss detaches the presenter while the dialog is still showing.
        presenter.unbind()
        super.dismiss()
    }

    /**
     * Removes the dimming behind the dialog window.
     */
    override fun refresh(): Unit? = window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

    /**
     * Final so subclasses cannot reorder the steps. The binding is set before attach and prepare,
     * so anything prepare does through this dialog finds it ready.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutInflater.let { inflater ->
            binding = createBinding(inflater).also {
                setContentView(it.root)
            }
        }
        // The cast is unchecked because of type erasure, so every subclass must itself implement
        // D.
        @Suppress("UNCHECKED_CAST")
        presenter.attach(this as D)
        presenter.prepare()
    }

    /**
     * Creates layout binding for this dialog.
     */
    abstract fun createBinding(inflater: LayoutInflater): VB

    /**
     * Name of this screen.
     */
    abstract fun getScreenName(): String
}
