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
        val listeners = listenersByKey.getOrPut(key) { ConcurrentHashMap.newKeySet() }
        listeners.add(WeakReference(listener))
    }

    fun removeListener(key: String, listener: InterstitialAdListener) {
        // Removes every reference whose referent equals listener, then drops the key once its set
        // is empty.
        listenersByKey[key]?.removeIf { reference -> reference.get() == listener }
        listenersByKey[key]?.takeIf { it.isEmpty() }?.let { listenersByKey.remove(key) }
    }
}
