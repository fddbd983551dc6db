/*
 * Counts seconds on its own single-thread executor and keeps the latest count in apiClient's
 * trafficUsed, where -1 marks a stopped stopwatch. start resumes from that value, pause disposes
 * the timer but keeps the value, and stop also resets it. Ticks go into a PublishSubject that
 * subscribe hands to callers; the subject is recreated after it completes or fails.
 */
package com.bravadex.domain.timer

import app.prefs.AppComponent
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class Stopwatch {

	private var lastTime: Long
		get() = AppComponent.instance.apiClient.trafficUsed
		set(value) {
			AppComponent.instance.apiClient.setTrafficUsed(value)
		}

	private var timerDisposable: Disposable? = null
	private var publish: PublishSubject<Long>? = null
	private var compositeDisposable = CompositeDisposable()
	private val executor by lazy { Executors.newSingleThreadExecutor() }
	private val scheduler: Scheduler by lazy {
		Schedulers.from(
			executor
		)
	}

	fun start() {
		if (lastTime == -1L) timer()
		else timer(lastTime)
	}

	fun pause() {
		timerDisposable?.dispose()
	}

	fun stop() {

		timerDisposable?.dispose()
		lastTime = -1L

	}

	fun subscribe(action: (Long) -> Unit) {
		val disposable = subscribe()
			.subscribe(
				{ action(it) },
				{  },
				{  })

		compositeDisposable.add(disposable)

	}

	fun destroy() {
		compositeDisposable.clear()
		pause()
		// Runs after pause, so no timer is left on the executor being shut down.
		executor.shutdown()
	}

	private fun subscribe(): Observable<Long> {
		return publisher().onErrorResumeNext { _: Throwable -> subscribe() }
	}

	private fun publisher(): Observable<Long> {
		// Создает новый объект, если нужно
		if (publish == null) publish = PublishSubject.create()
		else if (publish!!.hasComplete()) publish = PublishSubject.create()
		else if (publish!!.hasThrowable()) publish = PublishSubject.create()

		return publish!!
	}

	private fun timer(start: Long = 0L) {
		if (timerDisposable != null) {
			if (!timerDisposable!!.isDisposed) timerDisposable!!.dispose()
		}
		var lastTimeMs = 0L
		timerDisposable = Observable.intervalRange(start, Long.MAX_VALUE - start, 0, 1, TimeUnit.SECONDS, scheduler)
			.subscribe(
				{
					// The first tick after a reset stores 0, and later ticks store the tick value,
					// unless the stored value became -1 mid-run.
					if (lastTime == -1L && lastTimeMs == 0L) {
						lastTime = 0L
					} else if (lastTime != -1L || lastTimeMs == 0L) {
						lastTime = it
					}
					lastTimeMs = it
					publish?.onNext(it)
				},
				{
					// On error the timer restarts from the last emitted second.
					timer(lastTimeMs)
				},
				{
					publish?.onComplete()
				}
			)
	}
}
