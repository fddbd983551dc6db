package com.quarilin.ads.quality.base.model

/**
 * Set of actions that can be taken in response to an incident.
 *
 * @property value The string value of the action.
 */
enum class AdQualityVerificationIncidentAction(val value: String) {
    /**
     * Block the ad.
     */
    BLOCK("block"),

    /**
     * Report the incident.
     */
    REPORT("report"),

    /**
     * Execute action.
     */
    EXECUTE("execute")
}
