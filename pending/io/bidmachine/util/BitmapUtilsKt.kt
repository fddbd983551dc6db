/*
 * Extension helpers that decode bitmaps from bytes or files, scale them, compress them and wrap
 * them as drawables; the Safely variants turn any thrown error into null or a no-op instead of
 * letting it propagate.
 */
package io.bidmachine.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import io.bidmachine.util.file.isFileValid
import java.io.File
import java.io.OutputStream

fun ByteArray.decodeBytesSafely(bitmapFactoryOptions: BitmapFactory.Options? = null): Bitmap? = runCatching {
    decodeBytes(bitmapFactoryOptions)
}.getOrNull()

@Throws(Throwable::class)
fun ByteArray.decodeBytes(bitmapFactoryOptions: BitmapFactory.Options? = null): Bitmap? = BitmapFactory.decodeByteArray(this, 0, this.size, bitmapFactoryOptions)

/**
 * The file is checked with isFileValid before decoding, so a file that fails the check yields null
 * without ever reaching BitmapFactory.
 */
fun File.decodeFileSafely(bitmapFactoryOptions: BitmapFactory.Options): Bitmap? {
    if (!isFileValid) return null
    return runCatching {
        decodeFile(bitmapFactoryOptions)
    }.getOrNull()
}

fun Bitmap.compressBitmap(
    outputStream: OutputStream,
    compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
    quality: Int = 85
): Boolean {
    val result = runCatching {
        compress(compressFormat, quality, outputStream)
    }
    // The bitmap is recycled whether compress succeeded or threw, so the receiver must not be
    // drawn or reused after this call.
    recycleSafely()
    return result.getOrDefault(false)
}

fun Bitmap.recycleSafely() {
    runCatching { recycle() }
}

fun Bitmap.toDrawable(resources: Resources): BitmapDrawable = BitmapDrawable(resources, this)

fun Bitmap.downscale(downscaleFactor: Double): Bitmap {
    // Only factors above 1 shrink the bitmap, so 1000x600 with a factor of 2.5 becomes 400x240; if
    // scaling throws, for example when a dimension truncates to 0, the original bitmap is
    // returned.
    return if (downscaleFactor > 1) {
        runCatching {
            Bitmap.createScaledBitmap(
                this,
                (width / downscaleFactor).toInt(),
                (height / downscaleFactor).toInt(),
                true
            )
        }.getOrNull() ?: this
    } else {
        this
    }
}

fun Bitmap.toDrawable(context: Context): BitmapDrawable = toDrawable(context.resources)

@Throws(Throwable::class)
fun File.decodeFile(bitmapFactoryOptions: BitmapFactory.Options): Bitmap = BitmapFactory.decodeFile(path, bitmapFactoryOptions)
