/*
 * Turns an initialization request into a suspending call that ends in a success or failure result.
 * It first requires an Activity context. It then resolves an app key and placement id from the
 * extras, either from two separate entries or from one slash-separated composite entry. Once both
 * are found, it launches the SDK initialization in the scope held by CoroutineScopeHolder and
 * suspends. The SDK callback later resumes it with success carrying getVersionName(), or with an
 * INTERNAL failure carrying the SDK's message.
 */
package com.yandex.mobile.ads.mediation.maticoo

import android.app.Activity
import android.content.Context
import com.quarilin.ads.mediation.base.initialize.MediatedAdapterInitializationResult
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class MaticooAdapterInitializer(
    private val sdkScope: CoroutineScopeHolder
) {

    suspend fun initialize(
        context: Context,
        extras: Map<String, Any>
    ): MediatedAdapterInitializationResult =
        suspendCancellableCoroutine { continuation ->
            if (context !is Activity) {
                if (continuation.isActive) {
                    continuation.resume(
                        MediatedAdapterInitializationResult.Failure(
                            2,
                            "Context is not Activity"
                        )
                    )
                }
                return@suspendCancellableCoroutine
            }

            try {
                val localExtras = emptyMap<String, Any>()

                // The separate app_key and placement_id win only when both are non-empty.
                // Otherwise composite_id is split on "/": "k1/p9" gives app key k1 and placement
                // p9, "k1/p9/x" ignores x, "/p9" gives an empty app key, and "k1" with no slash
                // yields null. A non-String value makes the cast throw ClassCastException, which
                // the catch below turns into a failure.
                val appKey = extras[KEY_APP_KEY] as String?
                val placementId = extras[KEY_PLACEMENT_ID] as String?
                val maticooIdentifiers: MaticooIdentifiers? =
                    if (!appKey.isNullOrEmpty() && !placementId.isNullOrEmpty())
                        MaticooIdentifiers(appKey, placementId)
                    else
                        (extras[KEY_COMPOSITE_ID] as String?)?.let { composite ->
                            composite.split("/")
                                .takeIf { it.size > 1 }
                                ?.let { MaticooIdentifiers(appKey = it[0], placementId = it[1]) }
                        }

                if (maticooIdentifiers == null) {
                    if (continuation.isActive) {
                        continuation.resume(
                            MediatedAdapterInitializationResult.Failure(
                                2,
                                INVALID_CREDENTIALS
                            )
                        )
                    }
                    return@suspendCancellableCoroutine
                }

                // After launch returns, only this callback resumes the continuation, so the caller
                // stays suspended until onSuccess or onError fires.
                val sdkCallback = object : SdkInitializationCallback {
                    override fun onSuccess() {
                        continuation.resume(
                            MediatedAdapterInitializationResult.Success(getVersionName())
                        )
                    }

                    override fun onError(
                        code: Int,
                        msg: String
                    ) {
                        continuation.resume(
                            MediatedAdapterInitializationResult.Failure(
                                adapterError = MediatedAdapterInitializationResult.InitializeError.INTERNAL,
                                reason = msg
                            )
                        )
                    }
                }
                val appKeyToInitialize = maticooIdentifiers.appKey

                // SDK initialization runs asynchronously in the holder's coroutine scope
                sdkScope.coroutineScope.launch {
                    sdkScope.initialize(
                        sdkCallback = sdkCallback,
                        activity = context,
                        appKey = appKeyToInitialize
                    )
                }
            } catch (error: Throwable) {
                // Catches only what is thrown synchronously while reading extras or starting the
                // launch, not failures inside the launched coroutine. The isActive check skips
                // resuming once the continuation is no longer active, such as after cancellation.
                if (continuation.isActive) {
                    continuation.resume(
                        MediatedAdapterInitializationResult.Failure(
                            0,
                            error.localizedMessage ?: "Failed to initialize Maticoo SDK"
                        )
                    )
                }
            }
        }

    private companion object {
        const val KEY_APP_KEY = "app_key"
        const val KEY_PLACEMENT_ID = "placement_id"
        const val KEY_COMPOSITE_ID = "composite_id"
        const val INVALID_CREDENTIALS = "Maticoo identifiers are null"
    }
}
