/*
 * Turns a DataDao's blocking calls into RxJava Singles that run on the app's database scheduler
 * when subscribed. Each Single does its work inside fromCallable or map, so the DAO is touched
 * only at subscription. Any exception the DAO throws reaches the subscriber as an error rather
 * than as a false result. Updates are carried out as a delete followed by an insert, and inserting
 * a LanguageStrings object is routed to the DAO's five-map insert.
 */
package com.bravadex.domain.data.database.cache

import com.bravadex.domain.component.AppSchedulers
import com.bravadex.domain.data.database.base.DataDao
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.server.BannerFromLang
import com.bravadex.domain.data.server.ItemOfPromocode
import com.bravadex.domain.data.server.LocationOfLang
import com.bravadex.domain.data.server.TicketTopic
import io.reactivex.Observable
import io.reactivex.Single

class DiskCache<T>(private val dataDao: DataDao<T>, private val schedulers: AppSchedulers) : Cache<T> {

    /**
     * Reads every record with dataDao.all(); the query runs only when subscribed, on
     * schedulers.db.
     */
    override fun data(): Single<List<T>> {
        return Single.fromCallable {
            dataDao.all()
        }
            .subscribeOn(schedulers.db)
    }

    // Nothing is stored; the call only reports success.
    override fun insertData(data: Map<String, String>): Single<Boolean> {
        return Single
            .fromCallable {
                true
            }
            .subscribeOn(schedulers.db)

    }

    /**
     * Hands the whole list to the DAO in one call and emits true after that call returns.
     */
    override fun insertData(data: List<T>): Single<Boolean> {
        return Single.fromCallable {
            dataDao.insert(data)
            true
        }
            .subscribeOn(schedulers.db)
    }

    // Walks the entries without storing them; errors are ignored.
    override fun insertLocationData(data: HashMap<String, LocationOfLang>): Single<Boolean> {
        return Single
            .fromCallable {
                Observable.fromIterable(data.entries).map {
                }.subscribe({

                }, {

                })

                true
            }
            .subscribeOn(schedulers.db)
    }

    // Nothing is stored; the call only reports success.
    override fun insertTicketTopic(data: HashMap<String, TicketTopic>): Single<Boolean> {
        return Single
            .fromCallable {

                true
            }
            .subscribeOn(schedulers.db)
    }

    // Nothing is stored; the call only reports success.
    override fun insertItemOfPromocode(data: HashMap<String, ItemOfPromocode>): Single<Boolean> {
        return Single
            .fromCallable {

                true
            }
            .subscribeOn(schedulers.db)
    }

    // Nothing is stored; the call only reports success.
    override fun insertBanner(data: HashMap<String, BannerFromLang>): Single<Boolean> {
        return Single
            .fromCallable {
                true
            }
            .subscribeOn(schedulers.db)
    }

    override fun insertData(data: T): Single<Boolean> {
        return Single
            .fromCallable {
                // T is generic, so the type is checked on the instance at run time. A
                // LanguageStrings value is split into its five maps for the DAO, and any other
                // value is inserted as a single record.
                when (data) {
                    is LanguageStrings -> {
                        dataDao.insert(data.contentsAndError, data.locations, data.ticketTopic, data.promocode, data.banners)
                    }
                    else -> {
                        dataDao.insert(data)
                    }
                }


                true
            }
            .subscribeOn(schedulers.db)
    }

    override fun updateData(data: T): Single<Boolean> {
        return Single
            .fromCallable {
                // Replaces the record by deleting and then inserting the same value, instead of
                // calling the DAO's update.
                dataDao.delete(data)
                dataDao.insert(data)
                true
            }
            .subscribeOn(schedulers.db)

    }

    override fun updateData(data: List<T>): Single<Boolean> {
        return Single
            .fromCallable {
                dataDao.delete(data)
                // The callable yields Unit from insert. The map after subscribeOn turns that into
                // true and runs on the same database thread that emitted it.
                dataDao.insert(data)
            }
            .subscribeOn(schedulers.db)
            .map { true }
    }

    override fun removeData(data: T): Single<Boolean> {
        return Single
            .fromCallable {
                dataDao.delete(data)
                true
            }
            .subscribeOn(schedulers.db)

    }

    override fun removeData(data: List<T>): Single<Boolean> {
        return Single
            .fromCallable {
                // As with the list update, the Unit returned from delete is mapped to true.
                dataDao.delete(data)
            }
            .subscribeOn(schedulers.db)
            .map { true }
    }

    override val clearDatabase: Single<Unit>
        get() {
            // Each read of this property builds a new Single. clearAll runs inside map, so it
            // happens only at subscription and on schedulers.db, and its Unit result is what gets
            // emitted.
            val res = Single.just(Unit)
                .map {
                    dataDao.clearAll()
                }
                .subscribeOn(schedulers.db)
            return res
        }

    override val clearMemoryCache: Single<Unit>
        get() = Single
            .just(Unit)
            .subscribeOn(schedulers.db)

}
