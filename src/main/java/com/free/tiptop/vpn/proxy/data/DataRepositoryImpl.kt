/*
 * Implements Repository by building data sources from the injected schedulers, Gson and local
 * database. Every call creates a new object: a network request that posts a string map through
 * postMainInfo and returns JSON, or a cached repository of language strings read from the database
 * DAO.
 */
package com.free.tiptop.vpn.proxy.data

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import core.Preferences
import core.Repository
import app.prefs.SchedulerProvider
import database.LocalDatabase
import network.ConfigSource
import network.NetworkRequestImpl
import app.rx.store.CachedRepository
import repository.KotlinRepository
import WsI6j9exI5.LanguageStringsCache
import source.LanguageStringsSource

class DataRepositoryImpl(
    private val schedulers: SchedulerProvider,
    private val preferences: Preferences,
    private val gson: Gson,
    private val localDatabase: LocalDatabase,
) : Repository {

    override fun dataFromServer(): ConfigSource<Map<String, String>, JsonElement> = NetworkRequestImpl(
        schedulers,
        gson,
        { api, body -> api.postMainInfo(body) },
    )

    override fun getLanguageStrings(): KotlinRepository<LanguageStrings> = CachedRepository(
        LanguageStringsCache(LanguageStringsSource(localDatabase.getLanguagesStringsDao(), schedulers)),
    )
}
