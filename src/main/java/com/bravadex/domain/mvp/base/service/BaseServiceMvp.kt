/*
 * Contract for a presenter that is attached to a service and receives its create, start and stop
 * calls.
 */
package com.bravadex.domain.mvp.base.service

interface  BaseServiceMvp {

    interface BasePresenter<S: BaseService?> {
        fun attachService(service: S)
        fun detachService()
        fun onCreate()
        fun onStart()
        fun onStop()
    }

    interface BaseService
}
