package com.quarilin.ads.consentmanagement.base

/**
 * Debug geography for the CMP.
 * This is used only for testing, and helps to assess how your application behaves for users
 * in both EEA and non-EEA regions.
 */
enum class CmpDebugGeo {
    /**
     * Europe, Iceland, Norway and Liechtenstein.
     */
    EEA,

    /**
     * USA.
     */
    US,

    /**
     * Not EEA and not US.
     */
    OTHER
}
