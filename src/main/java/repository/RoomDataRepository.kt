/*
 * Implements DataRepository over a BaseDao by wrapping each operation in a Single that runs on the
 * SchedulerProvider's computation scheduler. Callable-based operations run again on every
 * subscription, and any exception they throw becomes an error signal. Bulk delete and replace map
 * success to true with ResponseMapper.
 */
package repository

import PridaTix.DispatchCallable
import com.bravadex.domain.data.server.BannerFromLang
import com.bravadex.domain.data.server.ItemOfPromocode
import com.bravadex.domain.data.server.LocationOfLang
import com.bravadex.domain.data.server.TicketTopic
import app.prefs.RxCallback
import app.prefs.SchedulerProvider
import app.db.dao.BaseDao
import io.reactivex.Single

class RoomDataRepository<T>(
    val dataDao: BaseDao<T>,
    val schedulers: SchedulerProvider
) : DataRepository<T> {

    /**
     * fromCallable defers the callable, so nothing happens until the returned Single is
     * subscribed, and subscribeOn moves that call to the computation scheduler.
     */
    override fun saveStrings(data: Map<String, String>): Single<Boolean> =
        Single.fromCallable { true }
            .subscribeOn(schedulers.computationScheduler)

    override fun saveTicketTopics(data: HashMap<String, TicketTopic>): Single<Boolean> =
        Single.fromCallable { true }
            .subscribeOn(schedulers.computationScheduler)

    override fun saveBanners(data: HashMap<String, BannerFromLang>): Single<Boolean> =
        Single.fromCallable { true }
            .subscribeOn(schedulers.computationScheduler)

    override fun savePromocodes(data: HashMap<String, ItemOfPromocode>): Single<Boolean> =
        Single.fromCallable { true }
            .subscribeOn(schedulers.computationScheduler)

    /**
     * Unlike the other save methods, this one passes its map to the callable.
     */
    override fun saveLocations(data: HashMap<String, LocationOfLang>): Single<Boolean> =
        Single.fromCallable(DispatchCallable(data, 1)).map { it as Boolean }
            .subscribeOn(schedulers.computationScheduler)


    override fun getAllItems(): Single<List<T>> =
        Single.fromCallable { dataDao.all() }
            .subscribeOn(schedulers.computationScheduler)

    override fun insertItem(item: T): Single<Boolean> =
        Single.fromCallable { dataDao.insertItem(item); true }
            .subscribeOn(schedulers.computationScheduler)

    override fun insertAll(data: List<T>): Single<Boolean> =
        Single.fromCallable { dataDao.insertAll(data); true }
            .subscribeOn(schedulers.computationScheduler)

    override fun deleteItem(item: T): Single<Boolean> =
        Single.fromCallable { dataDao.deleteItem(item); true }
            .subscribeOn(schedulers.computationScheduler)

    /**
     * ResponseMapper mode 2 discards the callable's result and emits true, so a failed delete
     * shows up only as an error and never as false. The cast is unchecked because the mapper is
     * typed Any to Any.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deleteAll(data: List<T>): Single<Boolean> =
        Single.fromCallable { dataDao.deleteAll(data) }
            .subscribeOn(schedulers.computationScheduler)
            .map(ResponseMapper(2, RxCallback(21))) as Single<Boolean>

    override fun updateItem(item: T): Single<Boolean> =
        Single.fromCallable { dataDao.update(item); true }
            .subscribeOn(schedulers.computationScheduler)

    /**
     * Follows the same pattern with mode 0, which also yields true for any successful result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun replaceAll(data: List<T>): Single<Boolean> =
        Single.fromCallable { dataDao.clearAll(); dataDao.insertAll(data) }
            .subscribeOn(schedulers.computationScheduler)
            .map(ResponseMapper(0, RxCallback(21))) as Single<Boolean>

    /**
     * Single.just emits on subscription, so the map stage and its callback run on the computation
     * scheduler even though subscribeOn comes after map.
     */
    override fun clearAll(): Single<Unit> =
        Single.just(Unit)
            .map { dataDao.clearAll() }
            .subscribeOn(schedulers.computationScheduler)

    /**
     * Does no work beyond emitting Unit on the computation scheduler.
     */
    override fun warmUp(): Single<Unit> =
        Single.just(Unit)
            .subscribeOn(schedulers.computationScheduler)
}
