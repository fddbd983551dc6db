/*
 * Removes the stored IABTCF_TCString value from local storage once it is more than 365 whole days
 * old. The creation time is read from characters 1 to 6 of the string. Each character is a 6-bit
 * digit in a URL-safe Base64 alphabet, and together they count deciseconds since the Unix epoch.
 * That count is converted to milliseconds and compared with the current clock. If the string is
 * absent, shorter than 7 characters or holds a character outside the alphabet, nothing is removed.
 */
package com.quarilin.ads.base.consentmanagement

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import yads.LocalStorage

class CmpCleanerImpl {
    fun cleanUpIfNeeded(localStorage: LocalStorage) {
        with(localStorage) {
            val tcString = getString("IABTCF_TCString")

            val tcStringCreationTimestamp = tcString?.let { extractTcStringCreationTime(it) }

            if (tcStringCreationTimestamp != null) {
                val deletionTimeInDays =
                    (System.currentTimeMillis() - tcStringCreationTimestamp)
                        .toDuration(DurationUnit.MILLISECONDS)
                        .inWholeDays

                // The comparison is strict and inWholeDays truncates. An age of 365 days and 23
                // hours keeps the string, while 366 days removes it. A creation time in the future
                // gives a negative age, so the string is kept.
                if (deletionTimeInDays > TC_STRING_DELETION_THRESHOLD_DAYS) {
                    remove("IABTCF_TCString")
                }
            }
        }
    }

    /**
     * TCFv2 creation time is encoded with 6 characters starting from the second character,
     * which is a lowercase alphabet character, uppercase alphabet character, number, -, or _
     * representing the number of DeciSeconds elapsed since the Unix epoch
     */
    private fun extractTcStringCreationTime(tcString: String): Long? {
        // The timestamp occupies indices 1 to 6, so at least 7 characters are needed.
        if (tcString.length < TC_STRING_TIMESTAMP_START_INDEX + TC_STRING_TIMESTAMP_LENGTH) {
            return null
        }

        // Extract the substring representing the timestamp
        val base64Timestamp =
            tcString.substring(
                TC_STRING_TIMESTAMP_START_INDEX,
                TC_STRING_TIMESTAMP_START_INDEX +
                    TC_STRING_TIMESTAMP_LENGTH
            )

        // Convert Base64-like string to a numeric value
        var value: Long = 0

        for (element in base64Timestamp) {
            val base64Val = BASE64_CHARS.indexOf(element)
            if (base64Val == -1) {
                return null
            }

            // Each character adds 6 low bits. For example, "AAAAAB" decodes to 1 decisecond, or
            // 100 ms. Six characters give at most 36 bits, so the Long cannot overflow.
            value = value shl TC_STRING_TIMESTAMP_BIT_SIZE_PER_CHAR
            value += base64Val
        }

        // Convert to milliseconds
        return value * 100L // Convert DeciSeconds to milliseconds
    }

    private companion object {
        /**
         * TCFv2 creation time is encoded with 6 characters starting from the second character, which
         * is a lowercase alphabet character, uppercase alphabet character, number, -, or _
         * representing the number of DeciSeconds elapsed since the Unix epoch
         */
        const val TC_STRING_TIMESTAMP_START_INDEX = 1
        const val TC_STRING_TIMESTAMP_LENGTH = 6

        /**
         * The number of bits per encoded TCString character required to represent the timestamp.
         * Base64 encoding uses 6 bits to represent 64 possible characters
         * (corresponding to 2^6 combinations)
         */
        const val TC_STRING_TIMESTAMP_BIT_SIZE_PER_CHAR = 6

        /**
         * Characters used to represent the epoch time in Base64-like
         * encoding
         */
        val BASE64_CHARS = ('A'..'Z') + ('a'..'z') + ('0'..'9') + '-' + '_'

        /**
         * Compared against the age in whole days.
         */
        const val TC_STRING_DELETION_THRESHOLD_DAYS = 365L
    }
}
