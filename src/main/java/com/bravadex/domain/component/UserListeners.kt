/*
 * Contract exposing an Observable of Events, whose single case is the Update object, plus onNext
 * and onUpdate.
 */
package com.bravadex.domain.component

import io.reactivex.Observable

interface UserListeners {
    sealed interface Events {
        object Update : Events
    }

    fun subscribe(): Observable<Events>

    fun onNext(events: Events)

    fun onUpdate()
}
