/*
 * Restarts an active, unpaused VPN connection with a newly fetched server after premium activates.
 * tryReconnect checks the connection state, fetches the server on the io scheduler with a
 * 60-second limit, checks the state again and passes the result to restart. An atomic flag allows
 * only one fetch at a time, and both outcomes release it.
 */
package com.bravadex.domain.premium

import com.bravadex.domain.data.server.SelectedVpnServerData
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Переподключает работающее VPN-соединение на **premium-конфиг**, когда
 * премиум активировался при включённом VPN: заново запрашивает сервер через
 * [fetchServer] и передаёт его в [restart].
 */
internal class PremiumReconnector(
    private val isConnected: () -> Boolean,
    private val isPaused: () -> Boolean,
    @JvmField val fetchServer: () -> Single<SelectedVpnServerData>,
    private val restart: (SelectedVpnServerData) -> Unit,
    private val log: (String) -> Unit,
    private val io: Scheduler,
) {
    /**
     * Cleared in both the success and error callbacks, so a timeout or failure does not block
     * later attempts.
     */
    private val inProgress = AtomicBoolean(false)

    /**
     * Безопасный для частых вызовов: молча ничего не делает, если нет
     * активного соединения, идёт пауза или предыдущий запрос ещё в полёте.
     */
    fun tryReconnect() {
        if (!isConnected() || isPaused()) return
        // compareAndSet lets exactly one concurrent caller through, and the others return
        // silently.
        if (!inProgress.compareAndSet(false, true)) return
        log("премиум активирован при включённом VPN — переподключаюсь на премиум-конфиг")
        Single.defer { fetchServer() }
            .subscribeOn(io)
            // Верхняя граница ожидания нового конфига.
            .timeout(LEGACY_TIMEOUT_SEC, TimeUnit.SECONDS)
            .subscribe(
                {
                    inProgress.set(false)
                    // Checked again because the connection may have dropped or paused during a
                    // fetch that can last up to 60 seconds.
                    if (isConnected() && !isPaused()) {
                        restart(it)
                    }
                },
                { throwable ->
                    inProgress.set(false)
                    log("переподключение на премиум не прошло: server.get $throwable")
                },
            )
    }

    companion object {
        /**
         * When exceeded, timeout signals a TimeoutException, which reaches the error callback and
         * is logged.
         */
        const val LEGACY_TIMEOUT_SEC = 60L
    }
}
