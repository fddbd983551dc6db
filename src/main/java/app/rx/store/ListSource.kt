/*
 * Read-only contract: one call yielding the item list as a Single.
 */
package app.rx.store

import io.reactivex.Single

interface ListSource<T> {
    fun observeItems(): Single<List<T>>
}
