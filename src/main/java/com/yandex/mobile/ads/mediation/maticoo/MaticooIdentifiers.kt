/*
 * Pairs the app key used for SDK initialization with the ad placement.
 */
package com.yandex.mobile.ads.mediation.maticoo

internal data class MaticooIdentifiers(
    val appKey: String,
    val placementId: String,
)
