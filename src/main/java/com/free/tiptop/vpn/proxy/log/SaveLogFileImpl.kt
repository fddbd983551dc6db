/*
 * Appends timestamped lines to a text file in the app's private storage. Each call reads the whole
 * file, may trim it, and rewrites it on a single background thread, so calls never interleave.
 * Errors are swallowed by the empty subscriber.
 */
package com.free.tiptop.vpn.proxy.log

import android.content.Context
import com.bravadex.domain.util.readFile
import com.bravadex.domain.component.SaveLogFile
import com.bravadex.domain.util.timeFormat
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.Executors

class SaveLogFileImpl(private val context: Context) : SaveLogFile {
    /**
     * A single thread serializes these read-modify-write steps.
     */
    val scheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    override fun addToLog(time: Long, level: String, text: String?) {
        Single.fromCallable {
            val path = context.filesDir.path + "/NETWORK_LOG_FILE.txt"
            val file = File(path)

            if (!file.exists()) {
                file.createNewFile()
            }

            // Once the log reaches 500 lines, keep only the last 100
            val list = file.readLines()
            // For example, 520 lines become the last 100, and then the new entry makes 101.
            if (list.size >= 500) {
                file.delete()
                file.createNewFile()
                file.writeText(
                    list.takeLast(100).joinToString(separator = "\n"),
                    charset = Charsets.UTF_8
                )
            }

            val dateTime = timeFormat(time, "dd-MM-yyyy HH:mm:ss.SSS")
            // readFile returns the whole current content, so each append rewrites the entire file.
            val writeText =
                readFile(file) + "<--[$level] " + "DATE/TIME : ($dateTime)\t|> " + " data : $text" + "\n"
            file.writeText(writeText, charset = Charsets.UTF_8)
        }.subscribeOn(scheduler).subscribe({}, {})
    }
}
