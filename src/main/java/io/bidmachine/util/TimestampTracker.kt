/*
 * Records elapsed milliseconds measured from a resettable start time, keeping them sorted
 * ascending in a copy-on-write list. record measures against the current start, reset moves the
 * start and clears the list, and the getters read by index or take the last element. The getter
 * pairs return either null or 0 when no value exists.
 */
package io.bidmachine.util

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

/**
 * A timestamp tracker for recording event timestamps relative to a reference time point.
 * Stores timestamps as milliseconds elapsed since the reference time.
 * Uses atomic operations and thread-safe collections for concurrent access scenarios.
 */
class TimestampTracker {

    /**
     * Internal storage for recorded timestamps.
     * Uses CopyOnWriteArrayList for thread-safe iteration and modification.
     * Timestamps are stored as elapsed milliseconds relative to start time.
     */
    private val timestamps = CopyOnWriteArrayList<Long>()

    /**
     * Reference timestamp used as the starting point for all time measurements.
     * Uses AtomicLong for thread-safe access and updates.
     */
    private val startTime = AtomicLong(System.currentTimeMillis())

    /**
     * Records the current time as an elapsed milliseconds value relative to the start time.
     * After recording, the timestamp collection is sorted to maintain chronological order.
     */
    fun record() {
        // Elapsed value is now minus start. For example, a start of 1000 and a now of 1250 store
        // 250.
        timestamps.add(System.currentTimeMillis() - getStartTime())
        // Sorting after each add keeps index 0 the smallest value and the last index the largest,
        // which the last-value getters rely on.
        timestamps.sort()
    }

    /**
     * Resets the tracker to its initial state.
     * Creates a new reference time and clears all recorded timestamps.
     */
    fun reset() {
        // Start moves first, so records taken after this line measure from the new start.
        startTime.set(System.currentTimeMillis())
        timestamps.clear()
    }

    /**
     * Retrieves the value at the specified position in the timestamp collection.
     *
     * @param position The position in the zero-indexed collection
     * @return The elapsed milliseconds at the specified position, or null if position is out of bounds
     */
    fun findValueAt(position: Int): Long? {
        // Negative positions and positions at or beyond size both give null.
        return timestamps.getOrNull(position)
    }

    /**
     * Retrieves the value at the specified position in the timestamp collection.
     *
     * @param position The position in the zero-indexed collection
     * @return The elapsed milliseconds at the specified position, or 0 if position is out of bounds
     */
    fun getValueAt(position: Int): Long {
        // A 0 here cannot be told apart from a record taken in the same millisecond as the start,
        // so use findValueAt when that matters.
        return findValueAt(position) ?: 0L
    }

    /**
     * Gets the reference start time in milliseconds since epoch.
     *
     * @return The reference start time in milliseconds
     */
    fun getStartTime(): Long {
        return startTime.get()
    }

    /**
     * Retrieves the most recently recorded timestamp.
     *
     * @return The last elapsed time value, or null if no timestamps recorded
     */
    fun getLastValueOrNull(): Long? {
        // Because the list is sorted, this is the largest elapsed value.
        return timestamps.lastOrNull()
    }

    /**
     * Retrieves the most recently recorded timestamp.
     *
     * @return The last elapsed time value, or 0 if no timestamps recorded
     */
    fun getLastValue(): Long {
        return getLastValueOrNull() ?: 0L
    }

    /**
     * Gets the total number of recorded timestamps.
     *
     * @return The size of the timestamp collection
     */
    fun size(): Int {
        // The size is read once, so concurrent record or reset calls can change it right after.
        return timestamps.size
    }
}
