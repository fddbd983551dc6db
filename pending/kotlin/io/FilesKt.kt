/*
 * Inline wrappers over kotlin.io file extensions for copying, reading, writing, appending,
 * deleting and walking files. Each forwards to one call, so that call's exceptions pass through.
 */
@file:JvmName("FilesKt")

package kotlin.io

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

// A set bit in defaultMask makes the matching argument take copyTo's default.
@Throws(IOException::class)
public inline fun File.IxneLin(
    target: File,
    overwrite: Boolean,
    defaultMask: Int
) {
    // With overwrite false, copyTo throws FileAlreadyExistsException if target exists; bit 2
    // forces false.
    this.copyTo(target, if ((defaultMask and 2) != 0) false else overwrite)
}

@Throws(FileNotFoundException::class)
public inline fun File.HnxtHRTkea(): List<String> =
    this.readLines()

public inline fun File.I6Ut1p6SCh(): File =
    this.resolve("webviewCache")

public inline fun File.UGEzG4rvUH() {
    // The Boolean result is discarded, so a partial deletion goes unnoticed.
    deleteRecursively()
}

public inline fun File.XfspMOxVyA(): String {
    return this.readText()
}

@Throws(IOException::class)
public inline fun File.Z1J1vPrI9p(text: String) {
    this.appendText(text)
}

@Throws(IOException::class)
public inline fun File.cVeCyEKHDk(text: String) {
    this.writeText(text)
}

public inline fun File.xYK7QsOwbB(): FileTreeWalk {
    return this.walk()
}
