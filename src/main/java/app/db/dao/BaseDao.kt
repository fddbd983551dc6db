/*
 * Generic data-access contract over one entity type T, with single and list variants for annotated
 * write methods. `all` and `clearAll` read and clear the whole set.
 */
package app.db.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Update
import com.bravadex.domain.data.server.BannerFromLang
import com.bravadex.domain.data.server.ItemOfPromocode
import com.bravadex.domain.data.server.LocationOfLang
import com.bravadex.domain.data.server.TicketTopic

interface BaseDao<T> {
    /**
     * The same annotation marks both this and `insertAll`, and `update` shares one with
     * `updateAll`, so single and list forms pair up.
     */
    @Insert
    fun insertItem(item: T)

    @Update
    fun updateAll(items: List<T>)

    @Update
    fun update(data: T)

    @Delete
    fun deleteItem(item: T)

    @Delete
    fun deleteAll(items: List<T>)

    @Insert
    fun insertAll(items: List<T>)

    fun all(): List<T>

    fun clearAll()

    /**
     * Takes five maps keyed by String, one each for text contents, locations, ticket topics,
     * promocodes and banners, to store in one call.
     */
    fun insert(contentsAndError: Map<String, String>,
               locations: Map<String, LocationOfLang>,
               ticketTopic: Map<String, TicketTopic>,
               promocode: Map<String, ItemOfPromocode>,
               banners: Map<String, BannerFromLang>)
}
