/*
 * Routes lifecycle callbacks to overridable hooks: onCreate runs initialize, onStart runs attach
 * and onStop runs release, each then returning a non-null Unit, while onDestroy and bindService do
 * nothing.
 */
package service.lifecycle

import app.prefs.AppComponent
import service.lifecycle.LifecycleContract.ServiceLifecycle
import service.lifecycle.LifecycleContract.ServiceMarker

open class BaseService<S : ServiceMarker> : ServiceLifecycle<S> {
    val dispatcher = AppComponent.instance
    /**
     * This runs after dispatcher in declaration order, so the settings are read from an already
     * assigned component.
     */
    val repository = dispatcher.apiClient
    val helper by lazy {
        dispatcher.serverInfo
    }
    override fun onCreate(): Unit? {
        initialize()
        return Unit
    }
    override fun onStart(): Unit? {
        attach()
        return Unit
    }

    override fun onStop(): Unit? {
        release()
        return Unit
    }

    override fun onDestroy() {}

    open fun initialize() {}

    override fun bindService(service: S) {}

    open fun release() {}

    open fun attach() {}
}
