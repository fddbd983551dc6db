/*
 * Requests the app status: a DispatchCallable run on the IO scheduler builds the request, a
 * retryWhen handler governs resubscription after errors, and a flatMap step produces the
 * StatusResponse. It also lists installed package names, and GsonPostProcessor parses JSON into
 * StatusResponse.
 */
package com.bravadex.domain.use_case.impl

import com.startapp.sdk.internal.XfspMOxVyA_2
import android.content.Context
import android.content.pm.PackageManager
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.bravadex.domain.data.server.StatusResponse
import com.bravadex.domain.telemetry.ErrorAggregator
import com.ironsource.sdk.controller.IxneLin_2
import PridaTix.DispatchCallable
import io.reactivex.Single
import usecase.NoArgUseCase

class AppStatusUseCase(val context: Context) : ApiUseCase(), NoArgUseCase<Single<StatusResponse>> {
    /**
     * Asks the PackageManager for installed applications with their metadata and keeps only the
     * package names; on recent Android versions, package visibility rules limit the result.
     */
    fun getInstalledPackageNames(): List<String> = context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA).map { it.packageName }
    override fun get(): Single<StatusResponse> = Single.fromCallable(DispatchCallable(this, 14))
        .retryWhen(FunctionAdapter(16, XfspMOxVyA_2(25)))
        .subscribeOn(schedulers.io)
        .flatMap(FunctionAdapter(17, IxneLin_2(this, 19)))

    class GsonPostProcessor(val owner: ApiUseCase, val body: Map<*, *>) : (JsonElement?) -> StatusResponse {
        override operator fun invoke(element: JsonElement?): StatusResponse {
            try {
                return owner.gson.fromJson(element, object : TypeToken<StatusResponse>() {}.type)
            } catch (jsonEx: JsonParseException) {
                ErrorAggregator.record(body["method"] as String? ?: "", "parse")
                throw jsonEx
            }
        }
    }
}
