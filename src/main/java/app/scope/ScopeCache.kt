/*
 * Caches one lazily built value per string key, so each key's initializer runs at most once even
 * under concurrent calls. Null results are stored as NULL_SENTINEL, because ConcurrentHashMap
 * rejects null values, and are turned back into null on every read.
 */
package app.scope

import java.util.concurrent.ConcurrentHashMap

/**
 * Thread-safe scope cache backed by ConcurrentHashMap.
 * Stores lazily-created objects keyed by a String ID.
 */
class ScopeCache {

    private val cache = ConcurrentHashMap<String, Any>()

    /**
     * Returns the cached value for [key], or invokes [init] to create it.
     * A null result of [init] is cached as well.
     */
    fun <T : Any> getOrPut(key: String, init: () -> T?): T? {
        val cached = cache[key]
        // Lock-free fast path: a hit never enters the synchronized block.
        if (cached != null) {
            return if (cached === NULL_SENTINEL) null else @Suppress("UNCHECKED_CAST") (cached as T)
        }
        // Double-checked: init runs at most once per key
        synchronized(cache) {
            // Re-read under the lock, because another thread may have filled the key after the
            // first read.
            var value = cache[key]
            if (value == null) {
                value = init() ?: NULL_SENTINEL
                cache[key] = value
            }
            return if (value === NULL_SENTINEL) null else @Suppress("UNCHECKED_CAST") (value as T)
        }
    }
}
