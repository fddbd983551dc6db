/*
 * Posts an event batch through the legacy API on the RxJava io scheduler without waiting for the
 * result; a failure is only written to the connect journal, tagged with EVENTS_BATCH.
 */
package com.bravadex.domain.api

import com.bravadex.domain.diag.ConnectJournal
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
        ApiServiceLocator.legacyApi
            .postMainInfo(body)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { },
                { throwable ->
                    ConnectJournal.logWarn("API: $EVENTS_BATCH не отправлен (${throwable.javaClass.simpleName})")
                },
            )
    }
}
