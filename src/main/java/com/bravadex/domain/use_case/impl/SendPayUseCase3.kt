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

class SendPayUseCase3 : ApiUseCase(), Repositories.ArgHandler<SendPayArgs, Single<StatusResponse>> {

	override fun execute(args: SendPayArgs): Single<StatusResponse> {
		// retryWhen sits before flatMap, so retryPolicy only resubscribes parameter building; a
		// failed send or parse is not retried here.
		return Single.fromCallable { buildMobParams(args) }
			.retryWhen { errors -> retryPolicy(errors) }
			.flatMap { params ->
				val parser = ParseStatusResponse(params)
				sendRequest(params).map { parser(it) }
			}
	}

	// Parses the JSON reply; a parse failure is reported under the request's "method" and rethrown
	private inner class ParseStatusResponse(
			private val params: Map<String, Any>
	) : (JsonElement) -> StatusResponse {
		override fun invoke(element: JsonElement): StatusResponse {
			try {
				// The anonymous TypeToken subclass gives Gson the StatusResponse type to build.
				return gson.fromJson(element, object : TypeToken<StatusResponse>() {}.type)
			} catch (je: JsonParseException) {
				ErrorAggregator.reportError(params["method"] as String? ?: "", "parse")
				throw je
			}
		}
	}
}
