/*
 * Room database at schema version 1 holding only LanguageStrings rows, with converted fields
 * stored through MapJsonConverter; it also serves as a LanguagesStringsProvider.
 */
package com.free.tiptop.vpn.proxy.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.converters.MapJsonConverter
import app.strings.LanguagesStringsProvider
import com.bravadex.domain.data.database.language_strings.LanguageStrings

@Database(entities = [LanguageStrings::class], version = 1)
@TypeConverters(MapJsonConverter::class)
abstract class AppDatabase : RoomDatabase(), LanguagesStringsProvider
