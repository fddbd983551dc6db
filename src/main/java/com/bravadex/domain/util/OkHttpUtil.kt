/*
 * Wraps a file as a multipart form part, using the file's own name as the filename and the given
 * media type for its body.
 */
package com.bravadex.domain.util

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

fun File.toMultipartBody(
    name: String = "file",
    mediaType: String = "multipart/form-data"
) = MultipartBody.Part.createFormData(
    name,
    this.name,
    this.asRequestBody(mediaType.toMediaType())
)
