/*
 * Room entity holding localized content as five string-keyed maps, one table row per record. Every
 * field defaults to empty, so an instance can be built with no arguments and filled in later.
 */
package com.bravadex.domain.data.database.language_strings

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bravadex.domain.data.server.BannerFromLang
import com.bravadex.domain.data.server.ItemOfPromocode
import com.bravadex.domain.data.server.LocationOfLang
import com.bravadex.domain.data.server.TicketTopic
import app.db.dao.Entity as BaseEntity
import java.io.Serializable

/**
 * Room can't store Map columns directly, so each map needs a type converter.
 */
@Entity(tableName = "tiptop_vpn_languages")
data class LanguageStrings(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    override var id: Long = 0,
    @ColumnInfo(name = "data")
    var contentsAndError: Map<String, String> = mapOf(),
    @ColumnInfo(name = "locations")
    var locations: Map<String, LocationOfLang> = mapOf(),
    @ColumnInfo(name = "ticket_topic")
    var ticketTopic: Map<String, TicketTopic> = mapOf(),
    @ColumnInfo(name = "promocode")
    var promocode: Map<String, ItemOfPromocode> = mapOf(),
    @ColumnInfo(name = "banners")
    var banners: Map<String, BannerFromLang> = mapOf()
) : BaseEntity(), Serializable
