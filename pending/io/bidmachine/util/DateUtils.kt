/*
 * Static date helpers callable from Java as static methods; most delegate to CalendarUtils, while
 * the rest read the system clock and default time zone at each call.
 */
package io.bidmachine.util

import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateUtils {

    @JvmStatic
    fun getDateDaysAgo(days: Int): Date {
        val calendar = CalendarUtils.toCalendar(Date())
        // Calendar.add rolls over into the month and year, so 3 days before January 2 gives
        // December 30 of the prior year.
        calendar.add(Calendar.DAY_OF_YEAR, -days)
        return calendar.time
    }

    @JvmStatic
    fun currentCalendar(): Calendar = Calendar.getInstance()

    @JvmStatic
    fun isSameDayMillis(dateMs: Long, whenDate: Date): Boolean = isSameDay(Date(dateMs), whenDate)

    /**
     * The range is inclusive and ends at the current year, so future years fail.
     */
    @JvmStatic
    fun isValidYear(year: Int): Boolean = year in 1900..currentCalendar()[Calendar.YEAR]

    /**
     * The offset includes any daylight saving in effect now, and toMinutes truncates; 3600000 ms
     * gives 60.
     */
    @JvmStatic
    fun getTimeZoneOffsetMinutes(): Int = TimeUnit.MILLISECONDS.toMinutes(TimeZone.getDefault().getOffset(System.currentTimeMillis()).toLong()).toInt()

    @JvmStatic
    fun isSameDay(date: Date, whenDate: Date): Boolean = CalendarUtils.isSameDay(date, whenDate)

    @JvmStatic
    fun getDayStartMillis(date: Date): Long = CalendarUtils.getDayStartMillis(date)

    @JvmStatic
    fun toCalendar2(date: Date): Calendar = CalendarUtils.toCalendar(date)

    @JvmStatic
    fun daysBetween(startDate: Date, endDate: Date): Int = CalendarUtils.daysBetween(startDate, endDate)

    @JvmStatic
    fun truncateToDay(calendar: Calendar) = CalendarUtils.truncateToDay(calendar)

}
