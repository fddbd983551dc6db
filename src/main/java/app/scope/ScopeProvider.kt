/*
 * Lets a class expose its own ScopeCache for lazily scoped values.
 */
package app.scope

/**
 * Interface for classes that can provide a [ScopeCache].
 */
interface ScopeProvider {
    val _scoped: ScopeCache
}
