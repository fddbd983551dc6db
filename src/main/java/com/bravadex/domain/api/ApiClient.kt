/*
 * Builds one Retrofit ClientApi per instance, at construction. It combines an OkHttp client
 * configured with the logging interceptor, ApiCryptoInterceptor and CronetTransport, a Gson that
 * handles Calendar values through CalendarTypeAdapter, RxJava2 call adapters, and the base URL
 * taken from AppComponent.
 */
package com.bravadex.domain.api

import app.prefs.AppComponent
import app.utils.CalendarTypeAdapter
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import io.reactivex.Single
import java.util.Calendar
import java.util.GregorianCalendar
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {

    val api: ClientApi

    init {
        // The base URL is read only here, so changing it afterwards does not affect an instance
        // that already exists.
        val baseUrl = AppComponent.instance.apiClient.baseUrl

        // Уровень логов задаёт HttpLogConfig; CronetTransport добавляется последним.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().apply { setLevel(HttpLogConfig.level) })
            .addInterceptor(ApiCryptoInterceptor())
            .addInterceptor(CronetTransport(true))
            .retryOnConnectionFailure(true)
            .build()

        // Both Calendar and GregorianCalendar are registered because registerTypeAdapter matches
        // the exact declared type, so fields of either type get the same adapter.
        val gson = GsonBuilder()
            .registerTypeAdapter(Calendar::class.java, CalendarTypeAdapter())
            .registerTypeAdapter(GregorianCalendar::class.java, CalendarTypeAdapter())
            .create()

        api = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ClientApi::class.java)
    }

    fun postMainInfo(body: Map<String, String>): Single<JsonElement> {
        return api.postMainInfo(body)
    }
}
