/*
 * Builds the app's Gson with calendar adapters and provides adapters that map values to and from a
 * JSON string or integer key. StringMappingAdapter accepts mixed token types and falls back to a
 * default value. IntMappingAdapter maps through an int and passes null through. registerIntMapping
 * attaches an IntMappingAdapter to a GsonBuilder for a reified type.
 */
package com.free.tiptop.vpn.proxy.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.Calendar
import java.util.GregorianCalendar
import app.utils.CalendarTypeAdapter

class GsonFactory {

    /**
     * Both types are registered because registerTypeAdapter matches the exact declared type, so a
     * GregorianCalendar field would not use the Calendar adapter.
     */
    fun createGson(): Gson = GsonBuilder()
        .registerTypeAdapter(Calendar::class.java, CalendarTypeAdapter())
        .registerTypeAdapter(GregorianCalendar::class.java, CalendarTypeAdapter())
        .create()

    class StringMappingAdapter<T>(
        private val getKey: (T) -> String,
        private val getVal: (String) -> T?,
        private val defValue: T?,
    ) : TypeAdapter<T?>() {

        override fun read(reader: JsonReader): T? {
            var value: String? = null
            when {
                reader.peek() == JsonToken.STRING -> value = reader.nextString()
                // A number is read as an int and turned into a string, so 7 maps through
                // getVal("7").
                reader.peek() == JsonToken.NUMBER -> value = reader.nextInt().toString()
                reader.peek() == JsonToken.BOOLEAN -> reader.nextBoolean()
                else -> reader.nextNull()
            }
            // A boolean or a null token leaves value null and yields defValue; getVal may itself
            // return null for an unknown key.
            return if (value != null) getVal(value) else defValue
        }

        override fun write(writer: JsonWriter, value: T?) {
            value?.let { writer.value(getKey(it)) } ?: writer.nullValue()
        }
    }

    class IntMappingAdapter<T>(
        private val getKey: (T) -> Int,
        private val getVal: (Int) -> T
    ) : TypeAdapter<T?>() {

        override fun read(reader: JsonReader): T? = when {
            // The null token is consumed so the reader advances past it.
            reader.peek() == JsonToken.NULL -> null.also { reader.nextNull() }
            else -> reader.nextInt().let(getVal)
        }

        override fun write(writer: JsonWriter, value: T?) {
            value?.let { writer.value(getKey(it)) } ?: writer.nullValue()
        }
    }

    /**
     * The reified T supplies the class to register, and apply returns the same builder for
     * chaining.
     */
    inline fun <reified T> GsonBuilder.registerIntMapping(noinline getKey: (T) -> Int, noinline getVal: (Int) -> T) = apply {
        registerTypeAdapter(T::class.java, IntMappingAdapter(getKey, getVal))
    }
}
