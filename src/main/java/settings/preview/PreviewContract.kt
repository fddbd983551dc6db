/*
 * Declares the preview presenter and the view that receives its four label strings: title,
 * description, action text and note.
 */
package settings.preview

import presentation.PresenterContract

interface PreviewContract {
    interface PreviewViewMarker : PresenterContract.Presenter<PreviewTextsView>
    interface PreviewTextsView : PresenterContract.View2 {
        fun showPreviewTexts(title: String,
                             description: String,
                             actionText: String,
                             note: String)
    }
}
