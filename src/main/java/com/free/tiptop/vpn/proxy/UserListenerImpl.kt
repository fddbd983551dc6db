/*
 * Passes user events to subscribers through one lazily created PublishSubject: onNext and onUpdate
 * push into it, and subscribe returns it. A PublishSubject does not replay, so subscribers only
 * see events emitted after they subscribe.
 */
package com.free.tiptop.vpn.proxy

import com.bravadex.domain.component.UserListeners
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class UserListenerImpl(): UserListeners {

    private var publisher: PublishSubject<UserListeners.Events>? = null

    override fun onNext(events: UserListeners.Events) {
        getPublisher().onNext(events)
    }

    override fun onUpdate() {
        onNext(UserListeners.Events.Update)
    }

    override fun subscribe(): Observable<UserListeners.Events> {
        // If the stream errors, the subscriber is moved to a subject fetched at that moment, which
        // getPublisher replaces because the failed one has a throwable.
        return getPublisher().onErrorResumeNext { _: Throwable -> getPublisher() }
    }

    // Recreates the subject when it is missing or already terminated
    private fun getPublisher(): PublishSubject<UserListeners.Events> {
        if (publisher == null) { publisher = PublishSubject.create() }
        if (publisher!!.hasThrowable()) { publisher = PublishSubject.create() }
        if (publisher!!.hasComplete()) { publisher = PublishSubject.create() }
        return publisher!!
    }

}
