/*
 * Defines a reactive store for records of type T in which every operation returns an RxJava
 * Single, so no work happens until a caller subscribes. Write methods emit a Boolean once they
 * finish, and the clearing properties emit Unit. Besides generic single-record and list writes,
 * keyed maps of location, ticket topic, promocode and banner data have their own insert methods.
 */
package com.bravadex.domain.data.database.cache

import com.bravadex.domain.data.server.BannerFromLang
import com.bravadex.domain.data.server.ItemOfPromocode
import com.bravadex.domain.data.server.LocationOfLang
import com.bravadex.domain.data.server.TicketTopic
import io.reactivex.Single

interface Cache<T> {

    fun data(): Single<List<T>>

    fun insertData(data: T): Single<Boolean>

    fun insertData(data: List<T>): Single<Boolean>

    fun insertData(data: Map<String, String>): Single<Boolean>

    fun insertLocationData(data: HashMap<String, LocationOfLang>): Single<Boolean>

    fun insertTicketTopic(data: HashMap<String, TicketTopic>): Single<Boolean>

    fun insertItemOfPromocode(data: HashMap<String, ItemOfPromocode>): Single<Boolean>

    fun insertBanner(data: HashMap<String, BannerFromLang>): Single<Boolean>

    fun updateData(data: T): Single<Boolean>

    fun updateData(data: List<T>): Single<Boolean>

    fun removeData(data: T): Single<Boolean>

    fun removeData(data: List<T>): Single<Boolean>

    /**
     * These are exposed as properties, so an implementation may build a new Single each time one
     * is read.
     */
    val clearDatabase: Single<Unit>

    val clearMemoryCache: Single<Unit>

}
