/*
 * Describes the device, the installed app version and the current network, each read as a string
 * when asked.
 */
package app.prefs

interface DeviceInfoSource {
    fun getAndroidId(): String
    fun getAppVersion(): String
    fun getOsRelease(): String
    fun getDeviceModel(): String
    fun getCountryCode(): String
    fun getDeviceBrand(): String
    fun getScreenSize(): String
    fun getSdk(): String
    fun getNetworkInfo(): Map<String, String>
}
