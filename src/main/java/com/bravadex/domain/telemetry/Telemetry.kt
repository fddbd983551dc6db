/*
 * Entry point to app telemetry for code outside this package: events go to TelemetryReporter, and
 * getInstance hands out the startup tracer that AppTelemetry installed, or null before that.
 */
package com.bravadex.domain.telemetry

import com.google.gson.JsonObject

object Telemetry {

    @JvmStatic
    fun getInstance(): StartupTracer? = StartupTracer.instance

    fun track(
        type: String,
        data: JsonObject,
        sampleRate: Int = 100,
        isError: Boolean = false,
        attemptId: String? = TelemetryReporter.activeAttemptId,
    ) = TelemetryReporter.track(type, data, sampleRate, isError, attemptId)

    /** Configured rate for [kind] and whether this device is sampled in. */
    fun sampling(kind: String): Pair<Int, Boolean> = TelemetryReporter.samplingFor(kind)

    /** The sampling policy in force. */
    fun sampler(): TelemetryPolicy = TelemetryReporter.session
}
