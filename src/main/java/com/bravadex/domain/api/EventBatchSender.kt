/*
 * Posts an event batch through the legacy API on the RxJava io scheduler without waiting for the
 * result; a failure is only reported to ThrowableToLog, tagged with EVENTS_BATCH and the main
 * axis.
 */
package com.bravadex.domain.api

import io.reactivex.schedulers.Schedulers

/**
 * Отправка накопленного батча событий.
 */
object EventBatchSender {

    const val EVENTS_BATCH = "events.batch"

    /**
     * @param body тело батча.
     */
    fun send(body: Map<String, String>) {
        // Success is ignored, and nothing in this method retries a failed send.
        ApiProvider.legacyApi
            .postEvents(body)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { },
                { throwable ->
                    ThrowableToLog.report(
                        EVENTS_BATCH,
                        throwable,
                        CaptchaInstrumentation.Consumer.MAIN_RETRY,
                        axis = CaptchaInstrumentation.Axis.MAIN
                    )
                },
            )
    }
}
