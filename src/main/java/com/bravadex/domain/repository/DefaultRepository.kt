/*
 * Generic contract: load turns a B parameter into one asynchronous T result.
 */
package com.bravadex.domain.repository

import io.reactivex.Single

interface DefaultRepository<B, T> {
    fun load(params: B): Single<T>
}
