/*
 * A presenter for the tagged log sink. When it is created, it builds the repository lazily, loads
 * data from it and subscribes to the result with a dispatching callback.
 */
package app.log.api

import app.rx.store.DataRepository
import PridaTix.DispatchingCallback
import PridaTix.ResultSupplier3
import presentation.BasePresenter

class LogComponent :
    BasePresenter<LogApi.TaggedLogSink>(),
    LogApi.TaggedLogApi {

    private val repository by lazy(ResultSupplier3(this, 25))

    override fun onCreate() {
        super.onCreate()
        subscribeSingleDefaults((repository as DataRepository).load(), DispatchingCallback(this, 26))
    }
}
