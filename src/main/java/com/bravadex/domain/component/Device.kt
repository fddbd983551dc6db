/*
 * Read-only device and app descriptors, all nullable strings, so any of them may be absent.
 */
package com.bravadex.domain.component

interface Device {
    val androidId: String?
    val appVersion: String?
    val androidVersion: String?
    val screenSize: String?
    val locale: String?
    val deviceManufacturerAndModel: String?
    val userCountry: String?
    val sdk: String?
}
