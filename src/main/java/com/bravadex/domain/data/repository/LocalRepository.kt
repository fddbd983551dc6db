/*
 * Extends the read-only Repository with write and clear operations, all reactive: writes return
 * Single<Boolean> and clears are Single<Unit> properties. Implementations such as CachedRepository
 * pass each call to a Cache.
 */
package com.bravadex.domain.data.repository

import com.bravadex.domain.data.server.BannerFromLang
import com.bravadex.domain.data.server.ItemOfPromocode
import com.bravadex.domain.data.server.LocationOfLang
import com.bravadex.domain.data.server.TicketTopic
import io.reactivex.Single

interface LocalRepository<T> : Repository<T> {
    fun insertData(data: List<T>): Single<Boolean>
    fun insertData(data: Map<String, String>): Single<Boolean>
    fun insertData(data: T): Single<Boolean>
    /**
     * The keyed inserts take HashMap rather than Map, so callers holding another Map type must
     * copy it into a HashMap first.
     */
    fun insertLocationData(data: HashMap<String, LocationOfLang>): Single<Boolean>
    fun insertTicketTopic(data: HashMap<String, TicketTopic>): Single<Boolean>
    fun insertItemOfPromocode(data: HashMap<String, ItemOfPromocode>): Single<Boolean>
    fun insertBanner(data: HashMap<String, BannerFromLang>): Single<Boolean>
    fun updateData(data: T): Single<Boolean>
    fun removeData(data: T): Single<Boolean>
    fun updateData(data: List<T>): Single<Boolean>
    fun removeData(data: List<T>): Single<Boolean>
    val clearDatabase: Single<Unit>
    val clearMemoryCache: Single<Unit>
}
