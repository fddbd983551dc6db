/*
 * Decodes image bytes into bitmaps and writes them back out re-encoded, to a stream, a memory
 * buffer or a file. Default options ask for RGB_565, which uses two bytes per pixel and has no
 * alpha channel. compressBytes is the shared step: it decodes with the given options and encodes
 * the result into an output stream, and both the in-memory and file paths build on it. Streams
 * opened here are closed in finally blocks whatever the outcome.
 */
package io.bidmachine.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.OutputStream

internal object BitmapUtils {

    @JvmStatic
    fun createDefaultOptions() = BitmapFactory.Options().apply {
        inPreferredConfig = Bitmap.Config.RGB_565
    }

    @JvmStatic
    fun decodeImageBytes(byteImage: ByteArray): Bitmap? {
        return decodeCompressedImage(byteImage, createDefaultOptions())
    }

    @JvmStatic
    fun decodeCompressedImage(byteImage: ByteArray, bitmapFactoryOptions: BitmapFactory.Options): Bitmap? {
        // Forced off so decoding yields pixels rather than only the image bounds, even if the
        // caller reuses options from a bounds-only pass.
        bitmapFactoryOptions.inJustDecodeBounds = false
        var outputStream: ByteArrayOutputStream? = null
        var inputStream: ByteArrayInputStream? = null

        try {
            // The input length is only the starting buffer size; the stream grows as needed.
            outputStream = ByteArrayOutputStream(byteImage.size)
            return if (compressBytes(byteImage, outputStream, bitmapFactoryOptions)) {
                inputStream = ByteArrayInputStream(outputStream.toByteArray())
                // The re-encoded bytes are decoded a second time with default BitmapFactory
                // settings, not the caller's options.
                BitmapFactory.decodeStream(inputStream)
            } else {
                null
            }
        } catch (th: Throwable) {
        } finally {
            outputStream.closeOutputQuietly()
            inputStream.closeInputQuietly()
        }

        // Reached only when decoding or encoding threw, after both streams are closed.
        return null
    }

    @JvmStatic
    fun compressBytesToStream(byteImage: ByteArray, outputStream: OutputStream): Boolean {
        val options = createDefaultOptions()
        return compressBytes(byteImage, outputStream, options)
    }

    @JvmStatic
    fun compressBytes(
        byteImage: ByteArray,
        outputStream: OutputStream,
        bitmapFactoryOptions: BitmapFactory.Options = createDefaultOptions()
    ): Boolean {
        return decodeBitmap(byteImage, bitmapFactoryOptions)?.compressTo(outputStream)
                ?: false
    }

    @JvmStatic
    fun decodeBitmap(byteImage: ByteArray, bitmapFactoryOptions: BitmapFactory.Options): Bitmap? {
        return byteImage.toBitmapOrNull(bitmapFactoryOptions)
    }

    @JvmStatic
    @Throws(Throwable::class)
    fun decodeBitmapOrThrow(byteImage: ByteArray, bitmapFactoryOptions: BitmapFactory.Options): Bitmap? {
        return byteImage.toBitmap(bitmapFactoryOptions)
    }

    @JvmStatic
    fun decodeFile(file: File, bitmapFactoryOptions: BitmapFactory.Options): Bitmap? {
        return file.readBitmap(bitmapFactoryOptions)
    }

    @JvmStatic
    fun compressBitmap(bitmap: Bitmap, outputStream: OutputStream): Boolean {
        return bitmap.compressTo(outputStream)
    }

    @JvmStatic
    fun recycleBitmap(bitmap: Bitmap) {
        bitmap.recycleSafely()
    }

    @JvmStatic
    fun writeImageToFile(file: File, byteImage: ByteArray): Boolean {
        return writeCompressedImageToFile(file, byteImage, createDefaultOptions())
    }

    @JvmStatic
    fun writeCompressedImageToFile(file: File, byteImage: ByteArray, bitmapFactoryOptions: BitmapFactory.Options): Boolean {
        bitmapFactoryOptions.inJustDecodeBounds = false

        var outputStream: OutputStream? = null

        try {
            // Opening the stream creates or truncates the file before any decoding happens.
            outputStream = file.outputStream()
            if (!compressBytes(byteImage, outputStream, bitmapFactoryOptions)) return false
        } catch (th: Throwable) {
            return false
        } finally {
            outputStream.closeOutputQuietly()
        }

        return true
    }

}
