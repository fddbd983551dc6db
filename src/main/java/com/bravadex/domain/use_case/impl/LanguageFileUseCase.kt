/*
 * Builds the get.langfile request for one language, runs it on the io scheduler and maps the JSON
 * reply to LangResponse. The same params map feeds both the request and the parser, so parse
 * failures are tagged with that request's method.
 */
package com.bravadex.domain.use_case.impl

import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.bravadex.domain.data.args.LanguageArg
import com.bravadex.domain.data.server.LangResponse
import com.bravadex.domain.telemetry.ErrorAggregator
import io.reactivex.Single
import io.reactivex.SingleSource
import usecase.UseCase

class LanguageFileUseCase : ApiUseCase(), UseCase<LanguageArg, Single<LangResponse>> {

    override fun handle(arg: LanguageArg): Single<LangResponse> {
        // This check runs at call time, so an empty language throws to the caller directly instead
        // of through the Single.
        if (arg.language.isEmpty()) throw Throwable("language is required")

        val params = mutableMapOf(
            "need_lang" to arg.language,
            "method" to "get.langfile",
        )
        params["device_token"] = preferences.supportUrl

        // fromCallable waits until subscription to build the request.
        val request = Single.fromCallable(RequestParamsBuilder(params, this))
            .subscribeOn(this.schedulers.io)
        val handled = request.flatMap(FunctionAdapter<Map<String, String>, SingleSource<JsonElement>>(0, ConfigLoadFunction(null, this, false)))
        val parser = LangResponseParser(this, params)
        return handled.map(FunctionAdapter<JsonElement, LangResponse>(0, parser))
    }

    class LangResponseParser(
        val useCase: ApiUseCase,
        val params: Map<*, *>,
    ) : (JsonElement) -> LangResponse {

        override fun invoke(json: JsonElement): LangResponse =
            try {
                ApiUseCase.gson.fromJson(json, object : TypeToken<LangResponse>() {}.type)
            } catch (e: JsonParseException) {
                // Rethrowing after logging lets the failure reach the Single's error path.
                ErrorAggregator.record(params["method"] as String? ?: "", "parse")
                throw e
            }
    }
}
