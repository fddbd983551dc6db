package com.quarilin.ads.consentmanagement.base

/**
 * Set of parameters for testing CMP with mediation networks in order to assess how your application behaves for
 * users in both EEA and non-EEA regions.
 *
 * @property testDeviceIdentifiers The list of devices for which you want to test your CMP.
 * @property geo The geography that the SDK should use during testing CMP.
 */
data class CmpDebugParameters(
    val testDeviceIdentifiers: List<String>,
    val geo: CmpDebugGeo
)
