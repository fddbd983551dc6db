/*
 * Builds a Gson instance that handles Calendar through CalendarTypeAdapter, and provides adapters
 * that store a value of any type T as a string or integer key, using getKey to write it and getVal
 * to read it back. The reified extension helpers take T's runtime class from the call site and
 * register the matching adapter on a GsonBuilder, which has to happen before create is called.
 */
package com.free.tiptop.vpn.proxy.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import app.utils.CalendarTypeAdapter
import java.util.Calendar
import java.util.GregorianCalendar

class Mapper {

    fun gson(): Gson {
        val gsonBuilder = GsonBuilder()
            .registerTypeAdapter(Calendar::class.java, CalendarTypeAdapter())
            .registerTypeAdapter(GregorianCalendar::class.java, CalendarTypeAdapter())

        return gsonBuilder.create()
    }

    private inline fun <reified T> GsonBuilder.registerTypeAdapter(
        noinline getKey: (T) -> String,
        noinline getVal: (String) -> T?,
        defValue: T?
    ): GsonBuilder {
        return registerTypeAdapter(T::class.java, StringTypeAdapter(getKey, getVal, defValue))
    }

    inline fun <reified T> GsonBuilder.registerTypeAdapter(noinline getKey: (T) -> Int, noinline getVal: (Int) -> T): GsonBuilder {
        return registerTypeAdapter(T::class.java, IntTypeAdapter(getKey, getVal))
    }

    class StringTypeAdapter<T>(
        private val getKey: (T) -> String,
        private val getVal: (String) -> T?,
        private val defValue: T?
    ) : TypeAdapter<T>() {
        override fun read(reader: JsonReader): T? {
            return readString(reader, getVal, defValue)
        }

        override fun write(writer: JsonWriter, value: T?) {
            writeString(writer, value, getKey)
        }

        // Strings and numbers are mapped through getVal; anything else falls back to defValue
        private fun <T> readString(reader: JsonReader, getVal: (String) -> T?, defValue: T?): T? {
            var item = defValue
            if (reader.peek() === JsonToken.STRING)
                item = getVal(reader.nextString())
            else if (reader.peek() === JsonToken.NUMBER)
                // Numbers are read as ints and turned back into text, so 7 reaches getVal as "7".
                item = getVal(reader.nextInt().toString())
            else if (reader.peek() === JsonToken.BOOLEAN)
                // The boolean is consumed so the reader moves past it, and the result stays
                // defValue.
                reader.nextBoolean()
            else
                reader.nextNull()
            return item
        }

        private fun <T> writeString(writer: JsonWriter, value: T?, getKey: (T) -> String) {
            // JsonWriter.value returns the writer itself, so nullValue runs only for a null value;
            // otherwise the key is written by the call inside the condition.
            if (value == null || writer.value(getKey(value)) == null)
                writer.nullValue()
        }
    }

    class IntTypeAdapter<T>(private val getKey: (T) -> Int, private val getVal: (Int) -> T) : TypeAdapter<T>() {
        override fun read(reader: JsonReader): T? {
            return readInt(reader, getVal)
        }

        override fun write(writer: JsonWriter, value: T?) {
            writeInt(writer, value, getKey)
        }

        private fun <T> readInt(reader: JsonReader, getVal: (Int) -> T): T? {
            var item: T? = null
            // A JSON null is consumed and yields null without calling getVal.
            if (reader.peek() === JsonToken.NULL)
                reader.nextNull()
            else
                item = getVal(reader.nextInt())
            return item
        }

        private fun <T> writeInt(writer: JsonWriter, value: T?, getKey: (T) -> Int) {
            if (value == null || writer.value(getKey(value)) == null)
                writer.nullValue()
        }
    }
}
