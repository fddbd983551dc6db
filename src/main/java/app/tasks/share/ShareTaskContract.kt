/*
 * Declares what the share task screen must display: six texts for the share prompt and its
 * buttons, delivered in one showShareTexts call.
 */
package app.tasks.share

import presentation.PresenterContract

interface ShareTaskContract {
    interface ShareTaskView : PresenterContract.View2 {
        fun showShareTexts(
            shareInfoText: String,
            shareInfoTopText: String,
            shareInfoError: String,
            shareTitle: String,
            shareOtherBtn: String,
            shareBtn: String
        )
    }

    interface ShareTaskViewBinder : PresenterContract.Presenter<ShareTaskView>
}
