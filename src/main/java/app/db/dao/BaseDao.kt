/*
 * Generic data-access contract over one entity type T, with single and list variants for annotated
 * write methods. `all` and `clearAll` read and clear the whole set.
 */
package app.db.dao

import androidx.room.EnqkFzKCHz_2
import androidx.room.P666DoX27l_2
import androidx.room.zvwDlZsagO_2
import com.bravadex.domain.data.server.BannerFromLang
import com.bravadex.domain.data.server.ItemOfPromocode
import com.bravadex.domain.data.server.LocationOfLang
import com.bravadex.domain.data.server.TicketTopic

interface BaseDao<T> {
    /**
     * The same annotation marks both this and `insertAll`, and `update` shares one with
     * `updateAll`, so single and list forms pair up.
     */
    @P666DoX27l_2
    fun insertItem(item: T)

    @EnqkFzKCHz_2
    fun updateAll(items: List<T>)

    @EnqkFzKCHz_2
    fun update(data: T)

    @zvwDlZsagO_2
    fun deleteItem(item: T)

    @zvwDlZsagO_2
    fun deleteAll(items: List<T>)

    @P666DoX27l_2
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
