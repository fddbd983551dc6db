/*
 * Room type converters that store a List<String> as a Gson JSON array string and parse it back
 * into a mutable list.
 */
package com.bravadex.domain.data.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson

class ListStringConverter {

    @TypeConverter
    fun listToJson(value: List<String>): String = Gson().toJson(value)

    @TypeConverter
    fun jsonToList(value: String): List<String> = Gson().fromJson(value, Array<String>::class.java).toMutableList()
}
