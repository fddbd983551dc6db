package com.free.tiptop.vpn.proxy.data

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import com.bravadex.app.util.getDeviceManufacturerAndModel
import com.bravadex.app.util.getLocale
import com.bravadex.app.util.getUserCountry
import com.bravadex.domain.component.Device
import java.util.Locale

class DeviceImpl(private val context: Context) : Device {
    /**
     * Uppercased with Locale.ROOT so the ID does not change with the device language; a Turkish
     * default locale would map "i" to a dotted capital.
     */
    override val androidId: String
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            .uppercase(Locale.ROOT)

    override val androidVersion: String
        get() = Build.VERSION.RELEASE

    override val userCountry: String
        get() = getUserCountry(context) ?: "unknown"

    override val locale: String
        get() = getLocale()

    override val deviceManufacturerAndModel: String
        get() = getDeviceManufacturerAndModel()

    override val sdk: String
        get() = Build.VERSION.SDK_INT.toString()

    override val appVersion: String
        get() = "36"

    /**
     * Height first, then width, for example "2340x1080".
     */
    override val screenSize: String
        get() = "${Resources.getSystem().displayMetrics.heightPixels}x${Resources.getSystem().displayMetrics.widthPixels}"
}
