/*
 * A presenter for the tagged log sink. When it is created, it builds the repository lazily, loads
 * data from it and subscribes to the result with a dispatching callback.
 */
package app.log.api

import app.prefs.AppComponent
import PridaTix.DispatchingCallback
import presentation.BasePresenter

class LogComponent :
    BasePresenter<LogApi.TaggedLogSink>(),
    LogApi.TaggedLogApi {

    private val repository by lazy { AppComponent.instance.translationsSource.getLanguageStrings() }

    override fun onCreate() {
        super.onCreate()
        subscribeSingleDefaults(repository.observeItems(), DispatchingCallback(this, 26))
    }
}
