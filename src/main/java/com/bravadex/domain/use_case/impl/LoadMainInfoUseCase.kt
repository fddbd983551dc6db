/*
 * Loads the main info configuration on the io scheduler and passes each response through
 * doAfterError and then applies it to the stored settings (IxneLin_2 code 13). Any failure from
 * these steps goes to retryOnError, which controls whether the chain resubscribes. reportLoad separately reports one attempt's outcome and
 * elapsed time to an optional StartupTracer.
 */
package com.bravadex.domain.use_case.impl

import com.bravadex.domain.api.CallTrace
import com.bravadex.domain.data.server.MainInfoResponse
import com.bravadex.domain.telemetry.StartupTracer
import app.api.request.IndexedCallable
import com.ironsource.sdk.controller.IxneLin_2
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import usecase.NoParamUseCase

class LoadMainInfoUseCase(
        val retries: Int = 2,
        val probe: Boolean = false
) : ApiUseCase(), NoParamUseCase<Single<MainInfoResponse>> {

    companion object {
        /**
         * Best-effort: failure to report must never affect app behavior.
         */
        @JvmStatic
        fun reportLoad(telemetry: StartupTracer?, attempt: Int, maxAttempts: Int, startedAt: Long, error: Throwable?) {
            try {
                telemetry?.let {
                    // bytes is the milliseconds elapsed since startedAt. trace is null when no
                    // call trace exists for load.main.
                    val bytes = System.currentTimeMillis() - startedAt
                    val trace = CallTrace.CallTraceFactory.lastTraceFor("load.main")?.toJson()
                    it.recordLoadMain(attempt, maxAttempts, bytes, error, trace)
                }
                // finish is sent only after a successful attempt, and only when telemetry is
                // non-null.
                if (error == null) telemetry?.record("load.main", true)
            } catch (_: Throwable) {
            }
        }
    }

    override fun resolve(place: String): Single<MainInfoResponse> {
        // There is one map and one counter per loadMainInfo call. Each resubscription re-runs
        // doGetApiData with this same map. attempt keeps counting across retries.
        val params = LinkedHashMap<String, Any>()
        var attempt = 0
        return Single.fromCallable { doGetApiData(IndexedCallable(8, params, this).call() as Map<String, Any?>, MainInfoParser(this, params)) }
                .subscribeOn(schedulers.io)
                .flatMap { response ->
                    attempt++
                    doAfterError(response)
                }
                .doOnSuccess { response -> IxneLin_2(this, 13)(response) }
                .retryWhen { errors -> retryOnError(errors) }
    }

    class MainInfoObserver : SingleObserver<MainInfoResponse> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onSuccess(info: MainInfoResponse) {
        }

        override fun onError(e: Throwable) {
        }
    }
}
