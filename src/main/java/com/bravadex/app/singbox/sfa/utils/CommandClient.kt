/*
 * Follows one stream of the running sing-box core, status or log, and hands each report to a
 * listener. connect retries briefly, because the core's command server may still be starting;
 * disconnect drops the stream.
 */
package com.bravadex.app.singbox.sfa.utils

import io.nekohasekai.libbox.CommandClientHandler
import io.nekohasekai.libbox.CommandClientOptions
import io.nekohasekai.libbox.Libbox
import io.nekohasekai.libbox.StatusMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Each instance holds at most one stored libbox client and one connecting job, and connect
 * replaces both.
 */
class CommandClient(
    private val scope: CoroutineScope,
    private val connectionType: ConnectionType,
    private val listener: CommandListener,
    private val intervalSec: Long = 1L,
) {

    enum class ConnectionType { Status, Log }

    interface CommandListener {
        fun onStatus(status: StatusMessage) {}
        fun onLogEntries(entries: List<Pair<Int, String>>) {}
    }

    @Volatile private var client: io.nekohasekai.libbox.CommandClient? = null
    private var job: Job? = null

    fun connect() {
        // Disconnecting first cancels an earlier attempt and closes the stored client, so repeated
        // connect calls leave only one stream.
        disconnect()
        val options = CommandClientOptions().apply {
            setCommand(if (connectionType == ConnectionType.Status) Libbox.CommandStatus else Libbox.CommandLog)
            // The interval is given in nanoseconds: the default of 1 second becomes 1_000_000_000.
            setStatusInterval(intervalSec * 1_000_000_000L)
        }
        val newClient = io.nekohasekai.libbox.CommandClient(object : CommandClientHandler {
            override fun connected() {}
            override fun disconnected(message: String?) {}
            override fun writeStatus(message: StatusMessage) = listener.onStatus(message)
            // Each log line reaches the listener as its own one-entry list.
            override fun writeLog(level: Int, message: String) = listener.onLogEntries(listOf(level to message))
        }, options)
        job = scope.launch(Dispatchers.IO) {
            // Up to 10 tries with a 100 ms pause after each failure, so about one second before it
            // gives up without telling the listener.
            repeat(10) {
                try {
                    newClient.connect()
                    // Shares the lock disconnect takes, so if disconnect cancelled this job while
                    // connect was blocking, isActive is false here and the new client is closed
                    // instead of stored.
                    synchronized(this@CommandClient) {
                        if (isActive) {
                            client = newClient
                            return@launch
                        }
                    }
                    runCatching { newClient.disconnect() }
                    return@launch
                } catch (e: Exception) {
                    delay(100)
                }
            }
        }
    }

    fun disconnect() = synchronized(this) {
        job?.cancel()
        job = null
        // Errors from closing are ignored so the field is still cleared.
        runCatching { client?.disconnect() }
        client = null
    }
}
