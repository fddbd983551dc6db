/*
 * Static accessors that delegate to AppInfoCache for the cleartext flag, the debuggable check, the
 * user agent and one more cached string.
 */
package io.bidmachine.util

import android.content.Context
import android.security.NetworkSecurityPolicy

internal object NetworkSecurity {

    @JvmStatic
    fun isCleartextTrafficPermitted(): Boolean {
        // A cached value wins; otherwise NetworkSecurityPolicy is queried once and the result is
        // stored, so later calls skip the platform lookup.
        AppInfoCache.getDebuggable()?.let {
            return it
        }
        val isCleartextTrafficPermitted =
            NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted
        AppInfoCache.setDebuggable(isCleartextTrafficPermitted)
        return isCleartextTrafficPermitted
    }

    @JvmStatic
    fun isDebuggable(context: Context): Boolean {
        return AppInfoCache.isAppDebuggable(context)
    }

    @JvmStatic
    fun getCachedUserAgent(context: Context): String {
        return AppInfoCache.getUserAgent(context)
    }

    @JvmStatic
    fun getCachedAdvertisingId(context: Context): String? {
        return AppInfoCache.getAppName(context)
    }
}
