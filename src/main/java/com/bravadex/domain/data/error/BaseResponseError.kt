/*
 * Models an error body parsed by Gson from the JSON keys error_message and error_code, either of
 * which may be null.
 */
package com.bravadex.domain.data.error

import com.google.gson.annotations.SerializedName

class BaseResponseError(
    @SerializedName("error_message") val errorMessage: String?,
    @SerializedName("error_code") val errorCode: ServerError.Code?,
)
