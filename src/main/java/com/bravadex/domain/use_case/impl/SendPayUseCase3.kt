/*
 * Builds payment request parameters, sends them and parses the JSON reply into a StatusResponse
 * inside one RxJava Single, sharing the same parameter map between the request and the parser's
 * error report.
 */
package com.bravadex.domain.use_case.impl

import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.bravadex.domain.data.args.SendPayArgs
import com.bravadex.domain.data.server.StatusResponse
import com.bravadex.domain.telemetry.ErrorAggregator
import io.reactivex.Single
import app.api.request.IndexedCallable
import app.callbacks.ArgHandler

class SendPayUseCase3 : ApiUseCase(), ArgHandler<SendPayArgs, Single<StatusResponse>> {

	override fun handle(args: SendPayArgs): Single<StatusResponse> {
		// retryWhen sits before flatMap, so retryOnError only resubscribes parameter building; a
		// failed send or parse is not retried here.
		return Single.fromCallable { IndexedCallable(17, this, args).call() as Map<String, Any> }
			.retryWhen { errors -> retryOnError(errors) }
			.flatMap { params ->
				val parser = ParseStatusResponse(this, params)
				doGetApiData(params) { parser(it) }
			}
	}

	// Parses the JSON reply; a parse failure is reported under the request's "method" and rethrown
	class ParseStatusResponse(
			private val useCase: ApiUseCase,
			private val params: Map<String, Any>
	) : (JsonElement) -> StatusResponse {
		override fun invoke(element: JsonElement): StatusResponse {
			try {
				// The anonymous TypeToken subclass gives Gson the StatusResponse type to build.
				return useCase.gson.fromJson(element, object : TypeToken<StatusResponse>() {}.type)
			} catch (je: JsonParseException) {
				ErrorAggregator.record(params["method"] as String? ?: "", "parse")
				throw je
			}
		}
	}
}
