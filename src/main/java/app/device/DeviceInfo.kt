/*
 * Exposes the device language and the time zone identifier as strings.
 */
package app.device

/**
 * Информация об устройстве/локали.
 */
interface DeviceInfo {
    val language: String
    val timeZoneId: String
}
