/*
 * Relays UpdateListener values to subscribers through one lazily created PublishSubject that
 * addListener, observeUpdates and onUpdate all share; onUpdate pushes EmptyUpdateListener as a
 * bare update signal. Subscribers see only values pushed after they subscribe.
 */
package com.free.tiptop.vpn.proxy

import app.prefs.UpdateNotifier
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject

class ProxyEventPublisher : UpdateNotifier {

    private lateinit var publisher: PublishSubject<UpdateNotifier.UpdateListener>

    // A terminated subject is replaced so that new events can still be published
    internal fun getOrCreatePublisher(): PublishSubject<UpdateNotifier.UpdateListener> {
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

    override fun addListener(events: UpdateNotifier.UpdateListener) {
        getOrCreatePublisher().onNext(events)
    }

    override fun observeUpdates(): Observable<UpdateNotifier.UpdateListener> {
        // If the subject errors, the subscriber switches to a new observeUpdates call, which by
        // then gets a fresh subject, so the stream keeps running instead of ending.
        return getOrCreatePublisher().onErrorResumeNext(
            Function<Throwable, Observable<UpdateNotifier.UpdateListener>> { observeUpdates() }
        )
    }

    override fun onUpdate() {
        addListener(UpdateNotifier.UpdateListener.EmptyUpdateListener)
    }
}
