/*
 * Date helpers: millisecond times formatted with a pattern (in the device time zone unless one is
 * given), calendars built from milliseconds or from the ISO form the app writes, and a calendar
 * formatted in its own time zone.
 */
package com.bravadex.domain.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun formatDate(millis: Long, pattern: String, timeZone: TimeZone = TimeZone.getDefault()): String =
    SimpleDateFormat(pattern, Locale.getDefault()).apply { this.timeZone = timeZone }.format(Date(millis))

fun formatTimestamp(millis: Long, pattern: String): String = formatDate(millis, pattern)

fun timeFormat(millis: Long, pattern: String): String = formatDate(millis, pattern)

fun Calendar.formatDate(pattern: String): String = formatDate(timeInMillis, pattern, timeZone)

fun millisToCalendar(millis: Long): Calendar = Calendar.getInstance().apply { timeInMillis = millis }

/** Reads "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" in the given zone; null when the text has another form. */
fun String.toCalendar(timeZone: TimeZone): Calendar? = try {
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { this.timeZone = timeZone }
    Calendar.getInstance(timeZone).apply { time = format.parse(this@toCalendar)!! }
} catch (e: ParseException) {
    null
}
