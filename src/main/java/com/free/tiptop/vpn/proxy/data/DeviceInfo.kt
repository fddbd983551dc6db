/*
 * Implements DeviceInfoSource by reading device, app and network details from Android system
 * services and build constants, returning each as a string. Most getters are single lookups.
 * getNetworkInfo builds a small string map describing the physical network behind any active VPN,
 * the SIM operator code, roaming, VPN state and private DNS mode. No state is kept beyond the
 * Context passed in.
 */
package com.free.tiptop.vpn.proxy.data

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import app.context.ext.getDeviceName
import app.context.ext.getSimCountryCode
import app.prefs.DeviceInfoSource

class DeviceInfo(private val context: Context) : DeviceInfoSource {
    override fun getAndroidId(): String {
        return Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        ).uppercase()
    }

    override fun getAppVersion(): String {
        // If the package lookup throws, a fixed fallback string is returned instead of the version
        // code.
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
        } catch (e: Exception) {
            "58"
        }
    }

    override fun getOsRelease(): String = Build.VERSION.RELEASE
    override fun getDeviceModel(): String = getDeviceName
    override fun getCountryCode(): String = context.getSimCountryCode() ?: "unknown"
    override fun getDeviceBrand(): String = Build.MANUFACTURER
    override fun getScreenSize(): String {
        // Uses the system display metrics, height first, e.g. 2400x1080 on a portrait 1080 by 2400
        // screen.
        return "${Resources.getSystem().displayMetrics.heightPixels}x${Resources.getSystem().displayMetrics.widthPixels}"
    }

    override fun getSdk(): String {
        return Build.VERSION.SDK_INT.toString()
    }

    override fun getNetworkInfo(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        // Without a ConnectivityManager the map comes back empty.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return map
        val activeNet = cm.activeNetwork
        val caps = activeNet?.let { cm.getNetworkCapabilities(it) }

        // VPN активен?
        val vpnActive = caps?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true

        // Если vpn активен — найдём "подложку" (underlying) Wi-Fi/сотовой
        val underlying: Network? = if (vpnActive) {
            // When the active network is a VPN, the first non-VPN network with internet stands in
            // for it, so net reports the physical link; if none matches, net becomes none.
            cm.allNetworks.firstOrNull { n ->
                val c = cm.getNetworkCapabilities(n)
                c != null &&
                        !c.hasTransport(NetworkCapabilities.TRANSPORT_VPN) &&
                        c.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        } else activeNet

        val netCaps = underlying?.let { cm.getNetworkCapabilities(it) }

        // Тип физической сети
        map["net"] = when {
            netCaps == null -> "none"
            netCaps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            netCaps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            netCaps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "other"
        }

        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        tm?.networkOperator
            ?.takeIf { it.isNotEmpty() }
            ?.let { map["mcc_mnc"] = it }


        // Roaming is only reported on cellular, and the key is left out if the call throws or
        // returns null.
        if (netCaps?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true) {
            (runCatching { tm?.isNetworkRoaming }.getOrNull())?.let {
                map["roaming"] = if (it) "1" else "0"
            }
        }


        map["vpn"] = if (vpnActive) "1" else "0"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = underlying?.let { cm.getLinkProperties(it) }
            lp?.let {
                // A named private DNS host gives strict:host; otherwise active means opportunistic
                // and inactive means off. Nothing is written below API 28 or without link
                // properties.
                map["private_dns"] =
                    it.privateDnsServerName?.let { host -> "strict:$host" }
                        ?: if (!it.isPrivateDnsActive) "off" else "opportunistic"
            }
        }

        return map
    }
}
