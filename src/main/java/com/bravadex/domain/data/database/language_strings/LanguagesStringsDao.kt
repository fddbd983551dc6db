/*
 * Room DAO for the LanguageStrings table, named through the aliased LANGUAGES_STORE constant, with
 * plain select and delete queries. insert runs clearAll and then insertItem inside one Room
 * transaction and packs the five maps into one row, so a failed insert rolls the delete back.
 */
package com.bravadex.domain.data.database.language_strings

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import app.db.dao.BaseDao
import app.prefs.AppComponent.Companion.LANGUAGES_STORE as LANGUAGE_STRINGS
import com.bravadex.domain.data.server.BannerFromLang
import com.bravadex.domain.data.server.ItemOfPromocode
import com.bravadex.domain.data.server.LocationOfLang
import com.bravadex.domain.data.server.TicketTopic

@Dao
interface LanguagesStringsDao: BaseDao<LanguageStrings> {

    @Query(value = "SELECT * FROM $LANGUAGE_STRINGS")
    override fun all(): List<LanguageStrings>

    @Query(value = "DELETE FROM $LANGUAGE_STRINGS")
    override fun clearAll()

    // Replaces all stored strings with a single new row
    @Transaction
    override fun insert(
        contentsAndError: Map<String, String>,
        locations: Map<String, LocationOfLang>,
        ticketTopic: Map<String, TicketTopic>,
        promocode: Map<String, ItemOfPromocode>,
        banners: Map<String, BannerFromLang>
    ) {
        // This must come before insertItem; in the reverse order the delete would also remove the
        // new row.
        clearAll()
        insertItem(
            LanguageStrings(
                contentsAndError = contentsAndError,
                locations = locations,
                ticketTopic = ticketTopic,
                promocode = promocode,
                banners = banners
            )
        )
    }

}
