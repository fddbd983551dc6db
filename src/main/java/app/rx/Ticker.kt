/*
 * Runs a once-per-second counter on the computation scheduler and republishes each count through a
 * shared subject that any number of subscribers read. startTimer begins counting at a given second
 * and records progress into the API client's elapsed value, where -1 means nothing recorded yet.
 * resume restarts from that stored value. stream must run before the first tick, because publish
 * is lateinit.
 */
package app.rx

import app.prefs.AppComponent
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class Ticker {
    /**
     * Holds only the subscriptions made through subscribe; the timer's own subscription is kept
     * apart in timerDisposable.
     */
    private val disposables = CompositeDisposable()
    private var timerDisposable: Disposable? = null
    private val scheduler: Scheduler by lazy { Schedulers.computation() }
    lateinit var publish: PublishSubject<Long>

    fun reset() {
        // Drops every subscriber and stops the timer, but the subject itself is kept.
        disposables.clear()
        disposeTimer()
    }

    private fun disposeTimer() {
        timerDisposable?.dispose()
    }

    fun subscribe(action: (Long) -> Unit) {
        // Errors and completion are ignored here, so the action sees ticks only.
        val disposable =
            stream().subscribe(
                action,
                { },
                {}
            )
        disposables.add(disposable)
    }

    // A completed or failed subject is replaced; on error the stream is subscribed to again.
    fun stream(): Observable<Long> {
        if (!::publish.isInitialized) {
            publish = PublishSubject.create()
        } else {
            if (publish.hasComplete() || publish.hasThrowable()) {
                publish = PublishSubject.create()
            }
        }

        return publish.onErrorResumeNext { _: Throwable -> stream() }
    }

    /**
     * Any running timer is disposed first, so two counters never feed the subject at once.
     */
    fun startTimer(start_time: Long) {
        if (timerDisposable != null && !timerDisposable!!.isDisposed) {
            timerDisposable!!.dispose()
        }
        var current_tick: Long = 0
        // Count is Long.MAX_VALUE - start_time, so the last value is Long.MAX_VALUE - 1. For
        // example, start 5 emits 5, 6, 7 and so on, the first at once and then one per second.
        timerDisposable = Observable.intervalRange(
            start_time,
            Long.MAX_VALUE - 1 - start_time + 1,
            0L,
            1L,
            TimeUnit.SECONDS,
            scheduler
        )
            .subscribe(
                { tick ->
                    if (AppComponent.instance.apiClient
                            .trafficUsed == -1L && current_tick == 0L
                    ) AppComponent.instance.apiClient.setTrafficUsed(0) else if (AppComponent.instance.apiClient
                            .trafficUsed != -1L || current_tick == 0L
                    ) AppComponent.instance.apiClient.setTrafficUsed(tick)
                    // If the stored value is -1, only the first tick writes 0. Later ticks leave
                    // it at -1, while any other stored value is overwritten with each tick.
                    current_tick = tick
                    publish.onNext(tick)
                },
                { e ->
                    startTimer(current_tick)
                },
                { publish.onComplete() }
            )
    }

    /**
     * A stored -1 means nothing was recorded, so counting starts from zero.
     */
    fun resume() {
        if (AppComponent.instance.apiClient.trafficUsed == -1L) {
            startTimer(0)
        } else {
            startTimer(AppComponent.instance.apiClient.trafficUsed)
        }
    }

    fun stopTimer() {
        if (timerDisposable != null) {
            timerDisposable!!.dispose()
        }
    }
}
