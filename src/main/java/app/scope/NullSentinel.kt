package app.scope

/**
 * Sentinel object used to represent null in the cache.
 */
internal val NULL_SENTINEL: Any = Any()
