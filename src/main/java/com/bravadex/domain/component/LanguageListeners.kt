package com.bravadex.domain.component

import io.reactivex.Observable

/**
 * Используется как глобальный Listener для
 * оповещения об изменении списка языков
 */
interface LanguageListeners {
    /**
     * Update carries no data; subscribers must read the language list again themselves.
     */
    sealed interface Events {
        object Update : Events
    }

    fun subscribe(): Observable<Events>

    fun onNext(events: Events)

    fun onUpdate()
}
