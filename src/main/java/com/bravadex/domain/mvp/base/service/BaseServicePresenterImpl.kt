package com.bravadex.domain.mvp.base.service

import com.bravadex.domain.component.ComponentProvider
import com.bravadex.domain.component.Preferences
import com.bravadex.domain.component.UseCases

open class BaseServicePresenterImpl<S : BaseServiceMvp.BaseService?> : BaseServiceMvp.BasePresenter<S> {
    protected val componentProvider: ComponentProvider = ComponentProvider.getInstance()
    /**
     * Lazy, so useCases is fetched on first use; preferences is read during construction.
     */
    protected val useCases: UseCases by lazy { componentProvider.useCases }
    protected val preferences: Preferences = componentProvider.preferences

    /**
     * No-op: this base class keeps no reference to the service.
     */
    override fun attachService(service: S) {}

    override fun detachService() {}

    override fun onCreate() {
        onServiceCreate()
    }

    override fun onStart() {
        onServiceStart()
    }

    override fun onStop() {
        onServiceStop()
    }

    /**
     * Hook invoked by onCreate(); subclasses override it.
     * */
    open fun onServiceCreate() {}

    /**
     * Hook invoked by onStart(); subclasses override it.
     * */
    open fun onServiceStart() {}

    /**
     * Hook invoked by onStop(); subclasses override it.
     * */
    open fun onServiceStop() {}
}
