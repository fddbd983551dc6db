/*
 * Broadcasts StateListener values through one lazily created PublishSubject that setState,
 * getStates and onUpdate share; onUpdate pushes IdleState. Subscribers see only states pushed
 * after they subscribe.
 */
package com.free.tiptop.vpn.proxy

import core.AdEventSource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject

class AdEventPublisher : AdEventSource {

    private lateinit var publisher: PublishSubject<AdEventSource.StateListener>

    // A terminated subject is replaced so that new events can still be published
    private fun getOrCreatePublisher(): PublishSubject<AdEventSource.StateListener> {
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

    override fun setState(events: AdEventSource.StateListener) {
        getOrCreatePublisher().onNext(events)
    }

    override fun getStates(): Observable<AdEventSource.StateListener> {
        // If the subject errors, the subscriber resumes on a new getStates call, which then gets a
        // fresh subject, so the stream continues.
        return getOrCreatePublisher().onErrorResumeNext(
            Function<Throwable, Observable<AdEventSource.StateListener>> { getStates() }
        )
    }

    override fun onUpdate() {
        setState(AdEventSource.StateListener.IdleState)
    }
}
