/*
 * Base for server use cases. Subclasses pass a parameter map to get(), which adds device fields
 * and a request signature, loads JSON through the repository and converts it to the requested type
 * with Gson. Its collaborators come from the ComponentProvider singleton, and most are resolved
 * lazily on first use. addDataToLog separately appends timestamped entries to a network log file.
 */
package com.bravadex.domain.use_case.impl

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.bravadex.domain.component.AppSchedulers
import com.bravadex.domain.component.ComponentProvider
import com.bravadex.domain.component.Device
import com.bravadex.domain.component.HashQuery
import com.bravadex.domain.component.Preferences
import com.bravadex.domain.repository.DefaultRepository
import com.bravadex.domain.util.readFile
import io.reactivex.Single
import java.io.File
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class GetDataFromServer {

    protected val schedulers: AppSchedulers by lazy { ComponentProvider.getInstance().appSchedulers }

    protected val preferences: Preferences by lazy { ComponentProvider.getInstance().preferences }

    protected val device: Device by lazy { ComponentProvider.getInstance().device }

    protected val hashQuery: HashQuery by lazy { ComponentProvider.getInstance().hashQuery }

    /**
     * This is a getter, so unlike the lazy fields it fetches Gson from ComponentProvider on every
     * access.
     */
    protected val gson: Gson
        get() = ComponentProvider.getInstance().gson

    protected val repository: DefaultRepository<Map<String, String>, JsonElement>
            by lazy { ComponentProvider.getInstance().dataRepository.dataFromServer }

    /**
     * Because R is reified, the TypeToken keeps its full generic type. The caller's map is copied,
     * so the caller's map stays unchanged.
     */
    protected inline fun <reified R> get(body: Map<String, String>) : Single<R> {
        return Single.fromCallable {
            with(body.toMutableMap()) {
                put("device_id", device.androidId.orEmpty())
                if (!preferences.deviceToken.isNullOrEmpty()) put("device_token", preferences.deviceToken.orEmpty())
                // The hash is computed after the device fields are added, so they are included.
                // request_sign is not yet in the map while the hash is computed.
                put("request_sign", hashQuery.paramsToHash(this, false))
                this
            }
        }
            .subscribeOn(schedulers.io)
            .flatMap { repository.load(it) }
            .map {
                println("map<R> $it")
                gson.fromJson<R>(it, object : TypeToken<R>(){}.type)
            }
    }


    @Throws(IOException::class)
    fun addDataToLog(type: String, data: String) {
        val date = Date()
        val df: DateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        val tf: DateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

        val strDate = df.format(date)
        val strTime = tf.format(date)

        val file = File(ComponentProvider.getInstance().pathToNetworkLogFile)
        if (!file.exists()) {
            file.createNewFile()
        }
        // The whole log is read and rewritten with one entry appended, so each call costs time in
        // proportion to the log's size.
        val oldData = readFile(file)
        val newData =
            "$oldData<--[$type] DATE/TIME : ($strDate/$strTime) \n\t|>  data : $data  \n\n"

        file.writeText(newData)
    }
}
