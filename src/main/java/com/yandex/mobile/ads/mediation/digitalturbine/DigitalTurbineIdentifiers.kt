/*
 * Holds the Digital Turbine app id and slot id for one request.
 */
package com.yandex.mobile.ads.mediation.digitalturbine

internal data class DigitalTurbineIdentifiers(
    val appId: String,
    val slotId: String,
)
