/*
 * Enumerates the ways binding a banner can fail, each with a default message and a BindingFailure
 * form.
 */
package com.yandex.ads.ctv.banner

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public enum class CoreCtvAdBindingFailureReason(
    private val defaultDetailedMessage: String
) {
    NOT_LOADED("Cannot bind CTV banner ad before it is loaded"),
    NATIVE_INTEGRATION_FAILED("Native ad integration failed"),
    NATIVE_BIND_FAILED("Failed to bind native ad"),
    DIVKIT_RENDER_FAILED("Failed to render DivKit ad"),
    EMPTY_CONTAINER("Ad container is empty after render");

    /**
     * The reason is the constant's name, and a null message falls back to the default, so
     * EMPTY_CONTAINER.toFailure() gives "Ad container is empty after render".
     */
    public fun toFailure(
        detailedMessage: String? = null,
    ): BindingFailure {
        return BindingFailure(
            reason = name,
            detailedMessage = detailedMessage ?: defaultDetailedMessage,
        )
    }
}
