/*
 * Presenter for the preview texts view whose repository is resolved lazily from the app component
 * on first access.
 */
package settings.preview

import di.AppComponent
import presentation.BasePresenter
import app.rx.store.DataRepository

class PreviewPresenter : BasePresenter<PreviewContract.PreviewTextsView>(), PreviewContract.PreviewViewMarker {
    val repository: DataRepository by lazy { AppComponent.getInstance().dataRepository() }

    override fun onCreate() {
    }
}
