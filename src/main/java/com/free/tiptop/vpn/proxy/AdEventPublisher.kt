/*
 * Broadcasts StateListener values through one lazily created PublishSubject that setState,
 * getStates and onUpdate share; onUpdate pushes IdleState. Subscribers see only states pushed
 * after they subscribe.
 */
package com.free.tiptop.vpn.proxy

import app.prefs.StateObserver
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject

class AdEventPublisher : StateObserver {

    private lateinit var publisher: PublishSubject<StateObserver.StateListener>

    // A terminated subject is replaced so that new events can still be published
    internal fun getOrCreatePublisher(): PublishSubject<StateObserver.StateListener> {
        if (!::publisher.isInitialized) {
            publisher = PublishSubject.create()
        }
        if (publisher.hasThrowable()) {
            publisher = PublishSubject.create()
        }
        if (publisher.hasComplete()) {
            publisher = PublishSubject.create()
        }
        return publisher
    }

    override fun setState(events: StateObserver.StateListener) {
        getOrCreatePublisher().onNext(events)
    }

    override val states: Observable<StateObserver.StateListener>
        // If the subject errors, the subscriber resumes on a new states read, which then gets a
        // fresh subject, so the stream continues.
        get() = getOrCreatePublisher().onErrorResumeNext(
            Function<Throwable, Observable<StateObserver.StateListener>> { states }
        )

    override fun onUpdate() {
        setState(StateObserver.StateListener.IdleState)
    }
}
