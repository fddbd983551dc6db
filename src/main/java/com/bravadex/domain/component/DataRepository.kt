/*
 * Pairs a server data source, which takes string-keyed request parameters and returns raw Gson
 * JSON, with a local store of LanguageStrings records.
 */
package com.bravadex.domain.component

import com.google.gson.JsonElement
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.repository.LocalRepository
import com.bravadex.domain.repository.DefaultRepository

interface DataRepository {
    val dataFromServer: DefaultRepository<Map<String, String>, JsonElement>
    val db: LocalRepository<LanguageStrings>
}
