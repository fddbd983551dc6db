package com.quarilin.ads.quality.base.model

/**
 * Set of incident types.
 *
 * @property value The string value of the incident type.
 */
enum class AdQualityVerificationIncidentType(private val value: String) {
    /**
     * Time limit parameter of the configuration was hit.
     */
    TIME_LIMIT("time_limit"),

    /**
     * Clicks threshold parameter of the configuration was hit.
     */
    CLICKS_THRESHOLD("clicks_threshold"),

    /**
     * An incident report was received.
     */
    INCIDENT_REPORT("incident_report")
}
