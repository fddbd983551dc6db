/*
 * Groups the Chartboost app id and signature with an optional location.
 */
package com.yandex.mobile.ads.mediation.chartboost

internal data class ChartboostIdentifiers(
    val appId: String,
    val appSignature: String,
    val location: String?
)
