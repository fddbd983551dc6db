package com.bravadex.domain.api

import com.google.gson.JsonElement
import io.reactivex.Single
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit request interface to the API.
 */
interface ClientApi {
    /** Posts the main request with a call-timeout header and an optional
     *  fallback-probe header. */
    @FormUrlEncoded
    @POST(".")
    fun postMainInfo(
        @Header("X-TT-Call-Timeout") timeoutSec: Int,
        @Header("X-TT-Fallback-Probe") probe: String?,
        @FieldMap(encoded = true) params: Map<String, String>,
    ): Single<JsonElement>

    /** Posts the main request without extra headers. */
    @FormUrlEncoded
    @POST(".")
    fun postMainInfo(
        @FieldMap(encoded = true) params: Map<String, String>,
    ): Single<JsonElement>
}
