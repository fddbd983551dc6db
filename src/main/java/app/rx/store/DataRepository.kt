/*
 * Extends ListSource with writes: single-item and bulk list changes, plus keyed map saves for
 * locations, banners, strings, ticket topics and promocodes, each reporting a Boolean through a
 * Single.
 */
package app.rx.store

import com.bravadex.domain.data.server.BannerFromLang
import com.bravadex.domain.data.server.ItemOfPromocode
import com.bravadex.domain.data.server.LocationOfLang
import com.bravadex.domain.data.server.TicketTopic
import io.reactivex.Single

interface DataRepository<T> : ListSource<T> {

    fun replaceAll(data: List<T>): Single<Boolean>
    fun insert(item: T): Single<Boolean>
    fun delete(item: T): Single<Boolean>
    fun update(item: T): Single<Boolean>

    fun deleteAll(data: List<T>): Single<Boolean>
    fun insertAll(data: List<T>): Single<Boolean>
    fun saveLocations(data: HashMap<String, LocationOfLang>): Single<Boolean>
    fun saveBanners(data: HashMap<String, BannerFromLang>): Single<Boolean>
    fun saveStrings(data: Map<String, String>): Single<Boolean>
    /**
     * refreshAll and ready emit Unit only to signal completion, carrying no data.
     */
    fun refreshAll(): Single<Unit>
    fun saveTickets(data: HashMap<String, TicketTopic>): Single<Boolean>
    fun savePromocodes(data: HashMap<String, ItemOfPromocode>): Single<Boolean>
    fun ready(): Single<Unit>
}
