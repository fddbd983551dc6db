/*
 * Abstract base for payment presenters that gives each subclass the component provider and, on
 * demand, its use cases and data repository.
 */
package com.bravadex.domain.mvp.ui.premium_screen.payments

import com.bravadex.domain.component.ComponentProvider
import com.bravadex.domain.component.DataRepository
import com.bravadex.domain.component.UseCases

abstract class BasePaymentPresenterImpl<V : BasePaymentMvp.BasePaymentView> :
    BasePaymentMvp.BasePaymentPresenter<V> {

    protected val componentProvider: ComponentProvider = ComponentProvider.getInstance()

    /**
     * Read from the provider on first access only, then cached.
     */
    protected val useCases: UseCases by lazy {
        componentProvider.useCases
    }

    protected val dataRepository: DataRepository by lazy {
        componentProvider.dataRepository
    }
}
