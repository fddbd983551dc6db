/*
 * Exposes stored language strings and a list source that maps JsonElement input to
 * string-to-string translation maps.
 */
package app.prefs

import com.google.gson.JsonElement
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import app.rx.store.DataRepository
import network.ConfigSource

interface TranslationSource {

    fun getLanguageStrings(): DataRepository<LanguageStrings>

    fun dataFromServer(): ConfigSource<Map<String, String>, JsonElement>
}
