/*
 * Extension properties read the app's version name, debuggable flag and label from a Context,
 * keeping the first non-null version name and label in top-level variables that clearAppInfoCache
 * resets.
 */
package io.bidmachine.util

import android.content.Context
import android.content.pm.ApplicationInfo

/*
 * Process-wide caches for application metadata. The version name and the label
 * are stored on first successful lookup, so the PackageManager is only queried
 * again after the cache has been cleared.
 */

private var versionName: String? = null
var debuggable: Boolean? = null
private var cachedAppLabel: String? = null

val Context.appVersionName: String?
    get() = versionName ?: runCatching {
        packageManager.getPackageInfo(packageName, 0).versionName
    }.getOrNull()?.also {
        versionName = it
    }

val Context.isAppDebuggable: Boolean
    get() = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

val Context.appLabel: String
    get() = cachedAppLabel ?: packageManager
        .getApplicationLabel(applicationInfo)
        .toString()
        .also { cachedAppLabel = it }

fun clearAppInfoCache() {
    cachedAppLabel = null
    versionName = null
    debuggable = null
}
