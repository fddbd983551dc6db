/*
 * Reads files as UTF-8 text, either whole or as a bounded tail that starts on a line boundary.
 */
package app.utils

import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.io.RandomAccessFile
import kotlin.io.readText

fun File.readText(): String =
    InputStreamReader(FileInputStream(this), Charsets.UTF_8).buffered().use { it.readText() }

// Last maxBytes bytes of the file, starting after the first line break; "" on error
fun File.readTail(maxBytes: Int): String = runCatching {
    RandomAccessFile(this, "r").use { raf ->
        val length = raf.length()
        if (length <= maxBytes) {
            this.readText()
        } else {
            val arr = ByteArray(maxBytes)
            raf.seek(length - maxBytes)
            raf.readFully(arr)
            // With maxBytes 10 and a newline at index 3, decoding starts at 4 and keeps 6 bytes.
            // With no newline, or one only in the last byte, all 10 bytes are kept.
            val start = arr.indexOf('\n'.code.toByte()).let {
                if (it in 0 until maxBytes - 1) it + 1 else 0
            }
            String(arr, start, maxBytes - start, Charsets.UTF_8)
        }
    }
}.getOrElse {
    ""
}
