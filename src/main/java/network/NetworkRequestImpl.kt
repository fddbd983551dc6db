/*
 * Sends one API request through the client and unwraps the {status, response} envelope of the
 * reply. The form values are URL-encoded here, because ClientApi passes its field map as already
 * encoded; the request was signed over the plain values, which the server decodes again. An
 * "ok" reply yields its response; any other status becomes a ServerError whose typeError is the
 * error_message key of the language file and whose errorNumber is the error_code.
 */
package network

import app.prefs.SchedulerProvider
import com.bravadex.domain.api.ApiServiceLocator
import com.bravadex.domain.api.ClientApiMain
import com.bravadex.domain.data.error.BaseResponseError
import com.bravadex.domain.data.error.ServerError
import com.bravadex.domain.data.server.BaseResponse
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import java.net.URLEncoder

class NetworkRequestImpl(
    private val schedulers: SchedulerProvider,
    private val gson: Gson,
    private val request: (ClientApiMain, Map<String, String>) -> Single<JsonElement>,
) : ConfigSource<Map<String, String>, JsonElement> {

    override fun load(params: Map<String, String>): Single<JsonElement> =
        send { request(ApiServiceLocator.clientApi, encode(params)) }

    override fun loadWithLimit(params: Map<String, String>, limit: Int, probe: Boolean): Single<JsonElement> =
        send { ApiServiceLocator.clientApi.postMainInfo(encode(params), limit, probe) }

    private fun send(call: () -> Single<JsonElement>): Single<JsonElement> =
        Single.defer(call)
            .subscribeOn(schedulers.io)
            .map { unwrap(it) }

    /** Keeps the order of the map, so the server sees the fields in the order they were signed. */
    private fun encode(params: Map<String, String>): Map<String, String> =
        params.entries.associateTo(LinkedHashMap()) { (key, value) -> key to URLEncoder.encode(value, "UTF-8") }

    private fun unwrap(json: JsonElement): JsonElement {
        val reply: BaseResponse<JsonElement> = gson.fromJson(json, object : TypeToken<BaseResponse<JsonElement>>() {}.type)
        if (reply.status == STATUS_OK) return reply.response ?: JsonNull.INSTANCE
        val error = reply.response?.takeIf { it.isJsonObject }
        val details = error?.let { gson.fromJson(it, BaseResponseError::class.java) }
        throw ServerError(details?.errorMessage, details?.errorCode, details?.errorMessage).apply {
            rawCode = error?.asJsonObject?.get("error_code")?.asString.orEmpty()
        }
    }

    companion object {
        const val STATUS_OK = "ok"
    }
}
