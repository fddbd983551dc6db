/*
 * Converts Dates to Calendars in the default time zone, cuts them to local midnight, and counts
 * the whole days between two such midnights.
 */
package app.time;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateUtils {

    /**
     * 86,400,000 ms; daysBetween divides the midnight-to-midnight gap by it.
     */
    public static final long millisPerDay = TimeUnit.DAYS.toMillis(1);

    /**
     * Mutates and returns the same Calendar, so a caller that still needs the original time must
     * pass a copy.
     */
    @NonNull
    public static Calendar truncateToDay(@NonNull Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static int daysBetween(@NonNull Date startDate, @NonNull Date endDate) {
        Calendar startCalendar = truncateToDay(toCalendar(startDate));
        Calendar endCalendar = truncateToDay(toCalendar(endDate));
        // The absolute value makes argument order irrelevant; across a 23-hour day, 82,800,000 /
        // 86,400,000 ≈ 0.96, which rounds to 1.
        long millis = Math.abs(endCalendar.getTimeInMillis() - startCalendar.getTimeInMillis());
        // Rounded so that a daylight saving shift between the dates does not drop a day
        return (int) Math.round((double) millis / millisPerDay);
    }

    @NonNull
    public static Calendar toCalendar(@NonNull Date date) {
        // The default time zone decides which local day a Date falls on, so one instant can
        // truncate to different days on different devices.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
