package com.quarilin.ads.consentmanagement.base

/**
 * Result of CMP presentation.
 */
enum class CmpPresentationResult {
    /**
     * CMP was presented.
     */
    SUCCESS,

    /**
     * CMP wasn't presented because it was not required.
     */
    NOT_REQUIRED
}
