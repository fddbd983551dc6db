/*
 * Declares blocking storage operations for records of type T, which DiskCache wraps in RxJava
 * Singles. Besides the single-record and list forms, one insert takes five keyed maps that
 * DiskCache fills from a LanguageStrings object's fields.
 */
package com.bravadex.domain.data.database.base

import com.bravadex.domain.data.server.BannerFromLang
import com.bravadex.domain.data.server.ItemOfPromocode
import com.bravadex.domain.data.server.LocationOfLang
import com.bravadex.domain.data.server.TicketTopic

interface DataDao<T> {

    fun insert(data: T)

    fun insert(data: List<T>)

    fun insert(contentsAndError: Map<String, String>, locations: Map<String, LocationOfLang>, ticketTopic: Map<String, TicketTopic>, promocode: Map<String, ItemOfPromocode>, banners: Map<String, BannerFromLang>)

    fun update(data: T)

    fun update(data: List<T>)

    fun delete(data: T)

    fun delete(data: List<T>)

    fun all(): List<T>

    fun clearAll()

}
