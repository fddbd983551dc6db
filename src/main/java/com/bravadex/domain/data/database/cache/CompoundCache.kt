/*
 * Implements the cache contract by forwarding every call unchanged to the one disk cache it is
 * given, adding no state or layer of its own. Threads, results and errors are whatever the disk
 * cache produces, so behaviour changes belong in the wrapped cache.
 */
package com.bravadex.domain.data.database.cache

import com.bravadex.domain.data.server.BannerFromLang
import com.bravadex.domain.data.server.ItemOfPromocode
import com.bravadex.domain.data.server.LocationOfLang
import com.bravadex.domain.data.server.TicketTopic
import io.reactivex.Single

class CompoundCache<T>(private val diskCache: Cache<T>) : Cache<T> {

    /**
     * This is read once at construction, so it holds the one Single the disk cache returned then.
     * With DiskCache, that Single runs clearAll again on each subscription, so reusing it still
     * clears the data.
     */
    override val clearDatabase: Single<Unit> = diskCache.clearDatabase

    override fun data(): Single<List<T>> = diskCache.data()

    override fun insertData(data: Map<String, String>): Single<Boolean> = diskCache.insertData(data)

    override fun insertData(data: List<T>): Single<Boolean> = diskCache.insertData(data)

    override fun insertData(data: T): Single<Boolean> = diskCache.insertData(data)

    override fun insertLocationData(data: HashMap<String, LocationOfLang>): Single<Boolean> = diskCache.insertLocationData(data)

    override fun insertTicketTopic(data: HashMap<String, TicketTopic>): Single<Boolean> = diskCache.insertTicketTopic(data)

    override fun insertItemOfPromocode(data: HashMap<String, ItemOfPromocode>): Single<Boolean> = diskCache.insertItemOfPromocode(data)

    override fun insertBanner(data: HashMap<String, BannerFromLang>): Single<Boolean> = diskCache.insertBanner(data)

    override fun updateData(data: T): Single<Boolean> = diskCache.updateData(data)

    override fun removeData(data: T): Single<Boolean> = diskCache.removeData(data)

    /**
     * Unlike clearDatabase, this is fetched from the disk cache again on every access through a
     * getter.
     */
    override val clearMemoryCache: Single<Unit>
        get() = diskCache.clearMemoryCache

    override fun updateData(data: List<T>): Single<Boolean> = diskCache.updateData(data)

    override fun removeData(data: List<T>): Single<Boolean> = diskCache.removeData(data)

}
