/*
 * Presenter for the preview texts view whose repository is resolved lazily from the app component
 * on first access.
 */
package settings.preview

import app.prefs.AppComponent
import presentation.BasePresenter
import app.rx.store.DataRepository
import com.bravadex.domain.data.database.language_strings.LanguageStrings

class PreviewPresenter : BasePresenter<PreviewContract.PreviewTextsView>(), PreviewContract.PreviewViewMarker {
    val repository: DataRepository<LanguageStrings> by lazy { AppComponent.instance.translationsSource.getLanguageStrings() }

    override fun onCreate() {
    }
}
