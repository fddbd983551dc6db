/*
 * Read side of the repositories: one Single that emits a list of T.
 */
package com.bravadex.domain.data.repository

import io.reactivex.Single

interface Repository<T> {
    val loadData: Single<List<T>>
}
