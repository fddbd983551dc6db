/*
 * Fetches task data: a TaskArg is mapped to request parameters on the io scheduler, fetchTask
 * sends them under the v2 task method, and TaskParser turns the JSON reply into a TaskResponse.
 */
package com.bravadex.domain.use_case.impl

import app.api.request.IndexedCallable
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.bravadex.domain.data.args.TaskArg
import com.bravadex.domain.data.server.TaskResponse
import com.bravadex.domain.telemetry.ErrorAggregator
import io.reactivex.Single
import app.callbacks.ArgHandler

class TaskUseCase : ApiUseCase(), ArgHandler<TaskArg, Single<TaskResponse>> {

    override fun handle(arg: TaskArg): Single<TaskResponse> {
        return Single.fromCallable { IndexedCallable(22, this, arg).call() as Map<String, String> }
            .retryWhen { errors -> retryOnError(errors) }
            .subscribeOn(schedulers.io)
            .flatMap { params ->
                val url = mapOf("method" to "v2/task/", "mainRequest" to "tasks")
                fetchTask(params, url, TaskParser(this, url))
            }
    }

    private class TaskParser(
        private val owner: ApiUseCase,
        private val requestInfo: Map<String, String>
    ) : Function1<JsonElement, Any?> {
        private class TaskTypeToken : TypeToken<TaskResponse>()

        override fun invoke(element: JsonElement): Any? {
            return try {
                // A fresh TaskTypeToken is created on each call and carries TaskResponse as the
                // target type; Gson throws JsonParseException, or a subclass of it, on data it
                // cannot read.
                owner.gson.fromJson<TaskResponse>(element, TaskTypeToken().type)
            } catch (e: JsonParseException) {
                // Получаем имя метода из requestInfo
                val methodName = requestInfo["method"] ?: ""
                ErrorAggregator.record(methodName, "parse")
                // Rethrowing after recording keeps the failure visible to whoever invoked the
                // parser, instead of turning it into a null result.
                throw e
            }
        }
    }
}
