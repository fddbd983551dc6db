/*
 * Reads any JSON value (object, array or primitive) as its raw JSON text, so a field such as
 * connect_ad or connect_chain keeps the server's subtree for the code that parses it later; a
 * JSON null stays null. Writes the text back as the JSON it holds.
 */
package com.bravadex.domain.data.server

import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class RawJsonStringAdapter : TypeAdapter<String?>() {
    override fun read(reader: JsonReader): String? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        return JsonParser.parseReader(reader).toString()
    }

    override fun write(writer: JsonWriter, value: String?) {
        if (value == null) writer.nullValue() else writer.jsonValue(value)
    }
}
