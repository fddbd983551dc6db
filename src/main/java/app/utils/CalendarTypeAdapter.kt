/*
 * Gson adapter for nullable Calendar values. Reading accepts either a date string, parsed with the
 * UTC zone, or an epoch-millisecond number. Writing emits text in a fixed ISO-8601 style pattern,
 * or JSON null.
 */
package app.utils

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.bravadex.domain.util.formatDate
import com.bravadex.domain.util.millisToCalendar
import com.bravadex.domain.util.toCalendar
import java.io.IOException
import java.util.Calendar
import java.util.TimeZone

class CalendarTypeAdapter : TypeAdapter<Calendar?>() {
    @Throws(IOException::class)
    override fun read(jsonReader: JsonReader): Calendar? {
        return when (jsonReader.peek()) {
            JsonToken.STRING -> jsonReader.nextString().toCalendar(
                TimeZone.getTimeZone("UTC")
            )
            JsonToken.NUMBER -> millisToCalendar(
                jsonReader.nextLong()
            )
            else -> {
                // Any other token reaches nextNull, which consumes a JSON null but throws for
                // anything else, such as an object or a boolean.
                jsonReader.nextNull()
                null
            }
        }
    }

    @Throws(IOException::class)
    override fun write(writer: JsonWriter, value: Calendar?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(value.formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
        }
    }
}
