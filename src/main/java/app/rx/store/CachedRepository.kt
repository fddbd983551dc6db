/*
 * Adapts a LocalCache to the DataRepository contract by forwarding each call unchanged, so every
 * write, bulk save and refresh returns whatever Single the cache builds. The cache's allItems and
 * cleared Singles are read once at construction and handed out on every later call.
 */
package app.rx.store

import com.bravadex.domain.data.server.BannerFromLang
import com.bravadex.domain.data.server.ItemOfPromocode
import com.bravadex.domain.data.server.LocationOfLang
import com.bravadex.domain.data.server.TicketTopic
import io.reactivex.Single
import repository.DataRepository as LocalCache

class CachedRepository<T>(
    private val cache: LocalCache<T>
) : DataRepository<T> {

    /**
     * Read from the cache only once, here; observeItems returns this same Single object each time
     * rather than asking the cache again.
     */
    private val items: Single<List<T>> = cache.getAllItems()
    private val cleared: Single<Unit> = cache.clearAll()

    override fun observeItems(): Single<List<T>> = items

    /**
     * Boolean results come straight from the cache; this class adds no checks, threading or error
     * handling of its own.
     */
    override fun replaceAll(data: List<T>): Single<Boolean> = cache.replaceAll(data)

    override fun saveTickets(data: HashMap<String, TicketTopic>): Single<Boolean> =
        cache.saveTicketTopics(data)

    override fun insert(item: T): Single<Boolean> = cache.insertItem(item)

    override fun delete(item: T): Single<Boolean> = cache.deleteItem(item)

    override fun update(item: T): Single<Boolean> = cache.updateItem(item)

    override fun deleteAll(data: List<T>): Single<Boolean> = cache.deleteAll(data)

    override fun insertAll(data: List<T>): Single<Boolean> = cache.insertAll(data)

    override fun savePromocodes(data: HashMap<String, ItemOfPromocode>): Single<Boolean> =
        cache.savePromocodes(data)

    override fun saveLocations(data: HashMap<String, LocationOfLang>): Single<Boolean> =
        cache.saveLocations(data)

    override fun saveBanners(data: HashMap<String, BannerFromLang>): Single<Boolean> {
        return cache.saveBanners(data)
    }

    /**
     * Returns the cached cleared Single captured at construction, so ready signals whatever that
     * Single emits.
     */
    override fun ready(): Single<Unit> {
        return cleared
    }

    override fun saveStrings(data: Map<String, String>): Single<Boolean> {
        return cache.saveStrings(data)
    }

    override fun refreshAll(): Single<Unit> {
        return cache.warmUp()
    }
}
