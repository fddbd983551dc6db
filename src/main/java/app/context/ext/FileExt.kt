/*
 * File, stream and URI helpers for Android: they find files and media URIs through the content
 * resolver, run a lambda over a stream that is closed afterwards, read or create text files, write
 * bytes with a progress callback and cut path segments by string replacement.
 */
package app.context.ext

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

import androidx.core.net.toUri

import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

/**
 * Возвращает файл по пути из колонки _data первой строки, найденной по [uri].
 */
fun getFileFromUri(context: Context, uri: Uri): File {
    // A null cursor makes the path an empty string, and the cursor is closed only on the non-null
    // branch.
    val cursor = context.contentResolver.query(uri, null, null, null, null)
    val x =  cursor?.use {
        val idx: Int = it.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
        if (!it.moveToFirst() || idx < 0) return@use ""
        val path: String = it.getString(idx)
        it.close()
        path
    } ?: ""

    return File(x)
}

fun Uri.trimLastPathSegment(): Uri {
    val parts = this
        .toString()
        .split("/")
    // Only the trailing last segment is removed and its slash is kept, so a/b/c becomes
    // a/b/.
    val lastPart = parts[parts.size - 1]
    return this
        .toString()
        .removeSuffix(lastPart).toUri()
}


/**
 * The lambda's result is returned from inside use, so the stream is closed whether the lambda
 * returns or throws; the three variants below work the same way.
 */
fun <T> File.useOutputStream(use: (File, OutputStream) -> T): T {
    return outputStream().use { stream ->
        return use(this, stream)
    }
}


inline fun <T> File.useInputStream(use: (File, InputStream) -> T): T {
    return inputStream().use { stream ->
        return use(this, stream)
    }
}

inline fun <T> File.useZipOutputStream(use: (File, ZipOutputStream) -> T): T {
    return ZipOutputStream(outputStream()).use { stream ->
        return use(this, stream)
    }
}

inline fun <T> File.useZipInputStream(use: (File, ZipInputStream) -> T): T {
    return ZipInputStream(inputStream()).use { stream ->
        return use(this, stream)
    }
}

fun File.readTextOrCreate(): String {
    // A missing file is created empty and gives an empty string without opening a reader.
    if (!exists()) {
        createNewFile()
        return ""
    }
    return bufferedReader().use {
        it.readText()
    }
}

fun getMediaUri(context: Context, file: File): Uri? {

    val path = file.absolutePath
    val select = arrayOf(MediaStore.Images.ImageColumns._ID)
    val contentResolver = context.contentResolver
    val cursor =
        contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, select, "_data=? ", arrayOf(path), null)

    // A row whose _data equals the path gives a URI built from its _ID; otherwise an existing file
    // is inserted and the insert's URI is returned, and a missing file gives null.
    return cursor.use { if (cursor != null && cursor.moveToFirst()) {
        val imageId = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID))
        val baseUri = Uri.parse("content://media/external/images/media")
        Uri.withAppendedPath(baseUri, "" + imageId)
    } else if (file.exists()) {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DATA, path)
        contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    } else {
        null
    }
    }

}

fun OutputStream.writeBytes(byte: ByteArray, length: Int) {
    write(byte, 0, length)
}

inline fun OutputStream.writeBytesWithProgress(
    byte: ByteArray,
    length: Int,
    function: (Int) -> Unit
) {
    writeBytes(byte, length)
    function(length)
}


inline fun OutputStream.writeBytesRangeWithProgress(
    byte: ByteArray,
    offset: Int,
    length: Int,
    function: (Int) -> Unit
) {
    write(byte, offset, length)
    // The callback receives only length, after the write; offset does not change it.
    function(length)
}

fun String.removeSecondSegment(): String {
    val filename = this
    val parts = filename.split("/")
    // parts[1] is the text between the first and second slash, and only that segment is
    // removed: "/a/b" splits to ["", "a", "b"] and becomes "//b".
    val secondPart = parts[1]
    return filename.replaceFirst("/$secondPart", "/")
}
