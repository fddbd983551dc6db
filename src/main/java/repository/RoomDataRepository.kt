/*
 * Implements DataRepository over a BaseDao by wrapping each operation in a Single that runs on the
 * SchedulerProvider's computation scheduler. Callable-based operations run again on every
 * subscription, and any exception they throw becomes an error signal. Bulk delete and replace map
 * success to true with ResponseMapper.
 */
package repository

import adapters.FunctionAdapter
import vpn.BooleanCallable
import PridaTix.DispatchCallable
import PridaTix.DispatchingCallback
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
        Single.fromCallable(BooleanCallable(1))
            .subscribeOn(schedulers.computationScheduler)

    override fun saveTicketTopics(data: HashMap<String, TicketTopic>): Single<Boolean> =
        Single.fromCallable(BooleanCallable(1))
            .subscribeOn(schedulers.computationScheduler)

    override fun saveBanners(data: HashMap<String, BannerFromLang>): Single<Boolean> =
        Single.fromCallable(BooleanCallable(1))
            .subscribeOn(schedulers.computationScheduler)

    override fun savePromocodes(data: HashMap<String, ItemOfPromocode>): Single<Boolean> =
        Single.fromCallable(BooleanCallable(1))
            .subscribeOn(schedulers.computationScheduler)

    /**
     * Unlike the other save methods, this one passes its map to the callable.
     */
    override fun saveLocations(data: HashMap<String, LocationOfLang>): Single<Boolean> =
        Single.fromCallable(DispatchCallable(data, 1))
            .subscribeOn(schedulers.computationScheduler)


    override fun getAllItems(): Single<List<T>> =
        Single.fromCallable(DispatchCallable(this, 2))
            .subscribeOn(schedulers.computationScheduler)

    /**
     * This ItemCallable takes the item first, while delete and update pass the repository first
     * together with a numeric selector.
     */
    override fun insertItem(item: T): Single<Boolean> =
        Single.fromCallable(ItemCallable(item, this))
            .subscribeOn(schedulers.computationScheduler)

    override fun insertAll(data: List<T>): Single<Boolean> =
        Single.fromCallable(ListCallable(this, data, 1))
            .subscribeOn(schedulers.computationScheduler)

    override fun deleteItem(item: T): Single<Boolean> =
        Single.fromCallable(ItemCallable(this, item, 1))
            .subscribeOn(schedulers.computationScheduler)

    /**
     * ResponseMapper mode 2 discards the callable's result and emits true, so a failed delete
     * shows up only as an error and never as false. The cast is unchecked because the mapper is
     * typed Any to Any.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deleteAll(data: List<T>): Single<Boolean> =
        Single.fromCallable(ListCallable(this, data, 0))
            .subscribeOn(schedulers.computationScheduler)
            .map(ResponseMapper(2, RxCallback(21))) as Single<Boolean>

    override fun updateItem(item: T): Single<Boolean> =
        Single.fromCallable(ItemCallable(this, item, 2))
            .subscribeOn(schedulers.computationScheduler)

    /**
     * Follows the same pattern with mode 0, which also yields true for any successful result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun replaceAll(data: List<T>): Single<Boolean> =
        Single.fromCallable(ListCallable(this, data, 2))
            .subscribeOn(schedulers.computationScheduler)
            .map(ResponseMapper(0, RxCallback(21))) as Single<Boolean>

    /**
     * Single.just emits on subscription, so the map stage and its callback run on the computation
     * scheduler even though subscribeOn comes after map.
     */
    override fun clearAll(): Single<Unit> =
        Single.just(Unit)
            .map(FunctionAdapter(7, DispatchingCallback(this, 21)))
            .subscribeOn(schedulers.computationScheduler)

    /**
     * Does no work beyond emitting Unit on the computation scheduler.
     */
    override fun warmUp(): Single<Unit> =
        Single.just(Unit)
            .subscribeOn(schedulers.computationScheduler)
}
