/*
 * Contract between a bottom-sheet dialog and its presenter, whose type parameter allows a nullable
 * dialog.
 */
package com.bravadex.domain.mvp.base.dialog

interface BaseBottomDialogMvp {

    interface BasePresenter<D : BaseDialog?> {
        var dialog: D
        fun attachDialog(dialog: D)
        fun detachDialog()
        fun onCreatedDialog()
    }

    interface BaseDialog {
        fun show()
        fun dismiss()
        fun expandBottomSheet()

        val noDimBehind: Unit
    }
}
