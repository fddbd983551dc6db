/*
 * Carries device screen and app metadata; the defaults describe a portrait phone with zeroed
 * dimensions, zero scale and an empty dpi.
 */
package app.analytics

internal data class DeviceBodyFields(
    val deviceWidth: Int = 0,
    val deviceHeight: Int = 0,
    val width: Int = 0,
    val height: Int = 0,
    val scale: Float = 0f,
    val dpi: String? = "",
    val ortbDeviceType: Int = DeviceTypes.PHONE,
    val deviceType: String = "phone",
    val packageName: String? = null,
    val versionName: String? = null,
    val isPortrait: Boolean = true,
)
