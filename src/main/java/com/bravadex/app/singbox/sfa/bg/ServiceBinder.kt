/*
 * Exposes the service's status over the IService binder interface and pushes every status change
 * to remote clients. Clients add themselves through registerCallback. Each value that statusFlow
 * hands to observeForever goes through broadcast, which visits every registered callback on the main
 * thread. getStatus answers polls with the current value's ordinal, and killCallbacks drops all
 * clients.
 */
package com.bravadex.app.singbox.sfa.bg

import android.os.RemoteCallbackList
import androidx.lifecycle.LiveData
import com.bravadex.app.singbox.IService
import com.bravadex.app.singbox.IServiceCallback
import com.bravadex.app.singbox.sfa.constant.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class ServiceBinder (private val statusFlow: LiveData<Status>) : IService.IServiceStub() {
    private val callbacks = RemoteCallbackList<IServiceCallback>()
    private val broadcastMutex = Mutex()


    init {
        // Forward every status change to the registered callbacks
        statusFlow.observeForever { status ->
            broadcast { callback -> callback.onStatusChanged(status.ordinal) }
        }
    }

    override fun registerCallback(callback: IServiceCallback) {
        callbacks.register(callback)
    }

    override fun unregisterCallback(callback: IServiceCallback?) {
        callbacks.unregister(callback)
    }

    /**
     * RemoteCallbackList allows only one broadcast at a time, so the mutex stops overlapping calls
     * from nesting beginBroadcast. An exception from one failing client is swallowed so the rest
     * still get the update.
     */
    fun broadcast(work: (IServiceCallback) -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            broadcastMutex.withLock {
                val count = callbacks.beginBroadcast()
                try {
                    repeat(count) {
                        try {
                            work(callbacks.getBroadcastItem(it))
                        } catch (e: Exception) {
                        }
                    }
                } finally {
                    // This runs even when work fails, because every beginBroadcast must be paired
                    // with finishBroadcast before the next one can start.
                    callbacks.finishBroadcast()
                }
            }
        }
    }

    override fun getStatus(): Int {
        // With no current value, clients see the ordinal of Status.Stopped.
        return (statusFlow.value ?: Status.Stopped).ordinal
    }

    fun killCallbacks() {
        callbacks.kill()
    }

    companion object {

        const val DEFAULT_FLAGS = 0
    }
}
