/*
 * Gives implementers access to the DAO that stores language strings.
 */
package app.strings

import com.bravadex.domain.data.database.language_strings.LanguagesStringsDao

interface LanguagesStringsProvider {
    val languagesStringsDao: LanguagesStringsDao
}
