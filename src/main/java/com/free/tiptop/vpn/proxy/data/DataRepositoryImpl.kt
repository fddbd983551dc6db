/*
 * Implements TranslationSource by building data sources from the injected schedulers, Gson and local
 * database. Every call creates a new object: a network request that posts a string map through
 * postMainInfo and returns JSON, or a cached repository of language strings read from the database
 * DAO.
 */
package com.free.tiptop.vpn.proxy.data

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import app.prefs.AppSettings
import app.prefs.SchedulerProvider
import app.prefs.TranslationSource
import app.strings.LanguagesStringsProvider
import network.ConfigSource
import network.NetworkRequestImpl
import app.rx.store.CachedRepository
import app.rx.store.DataRepository
import repository.RoomDataRepository

class DataRepositoryImpl(
    private val schedulers: SchedulerProvider,
    private val preferences: AppSettings,
    private val gson: Gson,
    private val localDatabase: LanguagesStringsProvider,
) : TranslationSource {

    override fun dataFromServer(): ConfigSource<Map<String, String>, JsonElement> = NetworkRequestImpl(
        schedulers,
        gson,
        { api, body -> api.postMainInfo(body) },
    )

    override fun getLanguageStrings(): DataRepository<LanguageStrings> = CachedRepository(
        RoomDataRepository(localDatabase.languagesStringsDao, schedulers),
    )
}
