package com.bravadex.app.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Base64
import androidx.core.graphics.drawable.toBitmap
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

fun Bitmap.inString(format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG): String {
    val stream = ByteArrayOutputStream()//создание потока в памяти
    compress(format, 100, stream)//запись
    var bgString = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)//закодировка в строку
    // Base64.DEFAULT breaks the output into lines. Removing the line breaks leaves a single-line
    // string.
    bgString = bgString.replace("\n", "")//убираем лишнее
    return bgString
}

fun Bitmap.toFile(pathname: String): File {
    val file = File(pathname)//Создание нового файла
    val fileOutputStream = FileOutputStream(file)//создание потока с файлом
    try {
        compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)//запись
        fileOutputStream.flush()//сброс
    } finally {
        fileOutputStream.close()//закрытие и высвобождение ресурса
    }
    return file
}

/**
 * Кодировка drawable ,чтобы получить из него String
 */
val Drawable.drawableToString: String
    get() {
        val stream = ByteArrayOutputStream()
        (this as BitmapDrawable).toBitmap().compress(Bitmap.CompressFormat.PNG, 100, stream)
        // Unlike inString, this keeps the line breaks.
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
    }

/**
 * Получение bitmap из drawable
 */
val Drawable.toBitmap: Bitmap
    get() = (this as BitmapDrawable).toBitmap()

/**
 * Метод записи bitmap в дирректорию
 */
fun Activity.write(bitmap: Bitmap): File {
    // The name comes from the current time in milliseconds. Two writes in the same millisecond get
    // the same name, so the older file is deleted first.
    val file = File(filesDir, "${System.currentTimeMillis()}.jpg")//создание пути байтового представления картинки
    if (file.exists()) {
        file.delete()//удаление если существует
    }
    file.outputStream().use {//получение потока
        // Quality 0 gives the strongest JPEG compression.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 0, it)//запись
        it.flush()//сброс
        it.close()//закрытие и высвобождение ресурса
    }
    return file
}
