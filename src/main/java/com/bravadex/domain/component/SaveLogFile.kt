/*
 * Records one log entry made of a Long time, a level string and nullable text.
 */
package com.bravadex.domain.component

interface SaveLogFile {
    fun addToLog(time: Long, level: String, text: String?)
}
