package app.utils

import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Создаёт Part из файла.
 * name — имя поля/ключа в multipart (по умолчанию "file").
 */
fun File.createFilePart(name: String = "file", mediaType: String = "multipart/form-data"): MultipartBody.Part =
    MultipartBody.Part.createFormData(
        name = name,
        filename = this.name,
        body = asRequestBody(mediaType.toMediaType())
    )
