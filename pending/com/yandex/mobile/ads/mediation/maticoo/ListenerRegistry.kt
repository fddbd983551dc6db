/*
 * Tracks rewarded listener wrappers per ad unit id through weak references, so registering does
 * not keep a wrapper alive. Each set is created on first add, and its key is dropped once the set
 * empties.
 */
package com.yandex.mobile.ads.mediation.maticoo

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

class ListenerRegistry {
    private val listeners =
        ConcurrentHashMap<String, MutableSet<WeakReference<RewardedListenerWrapper>>>()

    fun addListener(adUnitId: String, listener: RewardedListenerWrapper) {
        listeners.compute(adUnitId) { _, set ->
            (set ?: ConcurrentHashMap.newKeySet<WeakReference<RewardedListenerWrapper>>())
                .apply { add(WeakReference(listener)) }
        }
    }

    fun removeListener(adUnitId: String, listener: RewardedListenerWrapper) {
        // Matches by equality on the referenced wrapper; references already cleared return null
        // and are never matched here.
        listeners.computeIfPresent(adUnitId) { _, set ->
            set.removeIf { it.matchesListener(listener) }
            set.takeIf { it.isNotEmpty() }
        }
    }

    private fun WeakReference<RewardedListenerWrapper>.matchesListener(
        listener: RewardedListenerWrapper
    ) = get() == listener
}
