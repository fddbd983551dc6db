/*
 * Bitmap helpers that write JPEG files at quality 100 and encode bitmaps or bitmap-backed
 * drawables as base64 text, going through an in-memory byte stream.
 */
package app.context.ext

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Base64

import androidx.core.graphics.drawable.toBitmap

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

fun Activity.saveBitmapAsJpegInFilesDir(bitmap: Bitmap): File {
    // The name is the current time in milliseconds, and any file that already has it is deleted
    // before the new image is written.
    val imageFile = File(filesDir, System.currentTimeMillis().toString() + ".jpg")
    if (imageFile.exists()) {
        imageFile.delete()
    }

    imageFile.useOutputStream { _, out ->
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
    }

    return imageFile
}

fun Bitmap.saveAsJpeg(pathname: String): File {
    val file = File(pathname)
    // FileOutputStream truncates an existing file at pathname, so its old contents are replaced.
    val fos = FileOutputStream(file)
    try {
        compress(Bitmap.CompressFormat.JPEG, 100, fos)
        fos.flush()
    } finally {
        fos.close()
    }
    return file
}

/**
 * Кодирует [Bitmap] в формате [Bitmap.CompressFormat.PNG] по умолчанию, с качеством
 * 100 и возвращает его в формате base64 без переводов строк.
 */
fun Bitmap.toBase64(
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
): String {

    val byteArrayOutputStream = ByteArrayOutputStream()
    compress(format, 100, byteArrayOutputStream)
    val byteArray: ByteArray = byteArrayOutputStream.toByteArray()
    val encoded: String = Base64.encodeToString(byteArray, Base64.DEFAULT).replace("\n", "")
    return encoded
}

/**
 * Converts a [BitmapDrawable] to [Bitmap]
 */
fun Drawable.toBitmap(): Bitmap {
    // The cast throws ClassCastException for any Drawable that is not a BitmapDrawable.
    return (this as BitmapDrawable).toBitmap()
}

/**
 * Кодирует [Drawable] в формате [Bitmap.CompressFormat.PNG], с качеством
 * 100 и возвращает его в формате base64.
 */
fun Drawable.toBase64Png(): String {
    val byteArrayOutputStream = ByteArrayOutputStream()
    (this as BitmapDrawable).toBitmap().compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
    val byteArray: ByteArray = byteArrayOutputStream.toByteArray()
    // Unlike Bitmap.toBase64, this keeps the line breaks that Base64.DEFAULT inserts.
    val encoded: String = Base64.encodeToString(byteArray, Base64.DEFAULT)
    return encoded
}
