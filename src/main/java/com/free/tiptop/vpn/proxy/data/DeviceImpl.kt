/*
 * Reports device and app properties through the Device interface, reading each one fresh from
 * Android settings, build info, locale and system resources on every access instead of caching it.
 */
package com.free.tiptop.vpn.proxy.data

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import app.context.ext.getDeviceName
import app.context.ext.getSimCountryCode
import com.bravadex.domain.component.Device
import java.util.Locale

class DeviceImpl(private val context: Context) : Device {
    /**
     * Uppercased with Locale.ROOT so the result does not change with the user's language settings.
     */
    override val androidId: String
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            .uppercase(Locale.ROOT)

    override val androidVersion: String
        get() = Build.VERSION.RELEASE

    override val userCountry: String
        get() = context.getSimCountryCode() ?: "unknown"

    override val locale: String
        get() = Locale.getDefault().language

    override val deviceManufacturerAndModel: String
        get() = getDeviceName

    override val sdk: String
        get() = Build.VERSION.SDK_INT.toString()

    override val appVersion: String
        get() = "36"

    override val screenSize: String
        get() = "${Resources.getSystem().displayMetrics.heightPixels}x${Resources.getSystem().displayMetrics.widthPixels}"
}
