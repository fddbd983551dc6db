/*
 * Gives access to the DAO that stores language strings.
 */
package com.bravadex.domain.data.database

import com.bravadex.domain.data.database.language_strings.LanguagesStringsDao

interface Database {

    fun getLanguagesStringsDao() : LanguagesStringsDao

}
