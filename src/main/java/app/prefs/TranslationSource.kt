/*
 * Exposes stored language strings and a list source that maps JsonElement input to
 * string-to-string translation maps.
 */
package app.prefs

import com.google.gson.JsonElement
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import app.rx.store.DataRepository
import app.rx.store.ListSource

interface TranslationSource {

    val languageStrings: DataRepository<LanguageStrings>

    val translations: ListSource<Map<String, String>, JsonElement>
}
