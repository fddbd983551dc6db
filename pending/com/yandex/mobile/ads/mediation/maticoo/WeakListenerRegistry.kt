/*
 * Keeps weakly referenced interstitial listeners grouped by key in concurrent collections, so an
 * entry lives only while something else holds its listener strongly.
 */
package com.yandex.mobile.ads.mediation.maticoo

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

internal class WeakListenerRegistry {
    private val listenersByKey = ConcurrentHashMap<String, MutableSet<WeakReference<InterstitialAdListener>>>()

    fun addListener(key: String, listener: InterstitialAdListener) {
        listenersByKey.compute(key) { _, listeners ->
            (listeners ?: ConcurrentHashMap.newKeySet<WeakReference<InterstitialAdListener>>())
                .apply { add(WeakReference(listener)) }
        }
    }

    fun removeListener(key: String, listener: InterstitialAdListener) {
        // Removes every reference whose referent equals listener, then drops the key once its set
        // is empty.
        listenersByKey.computeIfPresent(key) { _, listeners ->
            listeners.removeIf { reference -> reference.get() == listener }
            listeners.takeIf { it.isNotEmpty() }
        }
    }
}
