/*
 * Adapts a Cache to LocalRepository: each method and property forwards to the wrapped cache and
 * returns its Single unchanged. The class holds no state but the cache, so threading, timing and
 * the meaning of each Boolean result are left to the Cache implementation.
 */
package com.bravadex.domain.data.repository

import com.bravadex.domain.data.database.cache.Cache
import com.bravadex.domain.data.server.BannerFromLang
import com.bravadex.domain.data.server.ItemOfPromocode
import com.bravadex.domain.data.server.LocationOfLang
import com.bravadex.domain.data.server.TicketTopic
import io.reactivex.Single

class CachedRepository<T>(private val cache: Cache<T>) : LocalRepository<T> {

    /**
     * Evaluated once at construction, so cache.data() runs a single time and every read of
     * loadData returns that same Single.
     */
    override val loadData: Single<List<T>> = cache.data()

    /**
     * Likewise captured once at construction, unlike clearMemoryCache below.
     */
    override val clearDatabase: Single<Unit> = cache.clearDatabase

    override fun insertData(data: List<T>): Single<Boolean> {
        return cache.insertData(data)
    }

    override fun insertData(data: Map<String, String>): Single<Boolean> {
        return cache.insertData(data)
    }

    override fun insertData(data: T): Single<Boolean> {
        return cache.insertData(data)
    }

    override fun insertLocationData(data: HashMap<String, LocationOfLang>): Single<Boolean> {
        return cache.insertLocationData(data)
    }

    override fun insertTicketTopic(data: HashMap<String, TicketTopic>): Single<Boolean> {
        return cache.insertTicketTopic(data)
    }

    override fun insertItemOfPromocode(data: HashMap<String, ItemOfPromocode>): Single<Boolean> {
        return cache.insertItemOfPromocode(data)
    }

    override fun insertBanner(data: HashMap<String, BannerFromLang>): Single<Boolean> {
        return cache.insertBanner(data)
    }

    override fun updateData(data: T): Single<Boolean> {
        return cache.updateData(data)
    }

    override fun removeData(data: T): Single<Boolean> {
        return cache.removeData(data)
    }

    override fun updateData(data: List<T>): Single<Boolean> {
        return cache.updateData(data)
    }

    override fun removeData(data: List<T>): Single<Boolean> {
        return cache.removeData(data)
    }

    /**
     * A getter, so cache.clearMemoryCache is fetched anew on every access rather than stored when
     * the repository is built.
     */
    override val clearMemoryCache: Single<Unit>
        get() = cache.clearMemoryCache
}
