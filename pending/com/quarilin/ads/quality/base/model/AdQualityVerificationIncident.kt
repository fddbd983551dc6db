package com.quarilin.ads.quality.base.model

import com.quarilin.ads.quality.base.model.configuration.AdQualityVerifierAdType

/**
 * Model that contains verification results for ad quality.
 *
 * @property incidentType Type of the verification result. See [AdQualityVerificationIncidentType].
 * @property action Recommended action in case of this result. See [AdQualityVerificationIncidentAction].
 * @property blockReasons Reasons for blocking the ad.
 * @property reportReasons Reasons for reporting.
 * @property networkId Mediation network id from which the ad failed the check.
 * @property networkName Mediation network name from which the ad failed the check.
 * @property unitId Optional unit id for which the ad failed the check.
 * @property creativeId Optional creative id for which the ad failed the check.
 * @property adType Verified ad type.
 * @property timestamp Time when the check was performed.
 */
class AdQualityVerificationIncident(
    val incidentType: String,
    val action: AdQualityVerificationIncidentAction,
    val blockReasons: List<String>,
    val reportReasons: List<String>,
    val networkId: Int,
    val networkName: String,
    val unitId: String?,
    val creativeId: String?,
    val adType: AdQualityVerifierAdType?,
    val timestamp: Long
)
