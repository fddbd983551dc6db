/*
 * Passes language events to subscribers through one lazily created PublishSubject: onNext and
 * onUpdate push into it, and subscribe returns it. A PublishSubject does not replay, so
 * subscribers only see events emitted after they subscribe.
 */
package com.free.tiptop.vpn.proxy

import com.bravadex.domain.component.LanguageListeners
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class LanguageListenerImpl(): LanguageListeners {

    private var publisher: PublishSubject<LanguageListeners.Events>? = null

    override fun onNext(events: LanguageListeners.Events) { getPublisher().onNext(events) }

    override fun onUpdate() { onNext(LanguageListeners.Events.Update) }

    override fun subscribe(): Observable<LanguageListeners.Events> {
        // If the stream errors, the subscriber is moved to a subject fetched at that moment, which
        // getPublisher replaces because the failed one has a throwable.
        return getPublisher().onErrorResumeNext { _: Throwable -> getPublisher() }
    }

    // Recreates the subject when it is missing or already terminated
    private fun getPublisher(): PublishSubject<LanguageListeners.Events> {
        if (publisher == null) { publisher = PublishSubject.create() }
        if (publisher!!.hasThrowable()) { publisher = PublishSubject.create() }
        if (publisher!!.hasComplete()) { publisher = PublishSubject.create() }
        return publisher!!
    }

}
