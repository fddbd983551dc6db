/*
 * Implements TimeSource with the device clock and the default time zone, both read fresh on each
 * call.
 */
package app.time;

import androidx.annotation.Nullable;

import java.util.TimeZone;

/**
 * The type System time source.
 */
public final class SystemTimeSource implements TimeSource {

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Nullable
    @Override
    public String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }
}
