package app.time;

import androidx.annotation.Nullable;

/**
 * The interface Time source.
 */
public interface TimeSource {
    /**
     * Current time millis long.
     *
     * @return the long
     */
    long currentTimeMillis();

    /**
     * Gets time zone id.
     *
     * @return the time zone id
     */
    @Nullable
    String getTimeZoneId();
}
