/*
 * Declares an asynchronous store for items of type T, plus save operations for string-keyed
 * content; every call returns a Single that delivers its result on subscription.
 */
package repository

import com.bravadex.domain.data.server.BannerFromLang
import com.bravadex.domain.data.server.ItemOfPromocode
import com.bravadex.domain.data.server.LocationOfLang
import com.bravadex.domain.data.server.TicketTopic
import io.reactivex.Single

interface DataRepository<T> {
    fun saveStrings(data: Map<String, String>): Single<Boolean>
    fun saveTicketTopics(data: HashMap<String, TicketTopic>): Single<Boolean>
    fun saveBanners(data: HashMap<String, BannerFromLang>): Single<Boolean>
    fun savePromocodes(data: HashMap<String, ItemOfPromocode>): Single<Boolean>
    fun saveLocations(data: HashMap<String, LocationOfLang>): Single<Boolean>
    fun getAllItems(): Single<List<T>>
    fun insertItem(item: T): Single<Boolean>
    fun insertAll(data: List<T>): Single<Boolean>
    fun deleteItem(item: T): Single<Boolean>
    fun deleteAll(data: List<T>): Single<Boolean>
    fun updateItem(item: T): Single<Boolean>
    fun replaceAll(data: List<T>): Single<Boolean>
    /**
     * These two report only completion, emitting Unit instead of a success flag.
     */
    fun clearAll(): Single<Unit>
    fun warmUp(): Single<Unit>
}
