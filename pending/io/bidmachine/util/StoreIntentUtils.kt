/*
 * Helpers for building, checking and opening URL and store intents. Most of them forward directly
 * to `UrlOpener`. Only `findStoreComponent` does its own work: it scans resolved activities for
 * the Play Store package and turns the match into an explicit component.
 */
package io.bidmachine.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri

object StoreIntentUtils {

    @JvmStatic
    fun findStoreComponent(resolveInfoList: List<ResolveInfo>): ComponentName? {
        // The first matching entry wins, and an empty list or no match returns null.
        return resolveInfoList.firstOrNull {
            it.activityInfo.packageName == PLAY_STORE_PACKAGE
        }?.let {
            ComponentName(it.activityInfo.packageName, it.activityInfo.name)
        }
    }

    @JvmStatic
    fun canHandleIntent(context: Context, intent: Intent): Boolean {
        return UrlOpener.canHandleIntent(context, intent)
    }

    @JvmStatic
    fun createIntentFromUri(uri: Uri): Intent {
        return UrlOpener.uriToIntent(uri)
    }

    @JvmStatic
    fun canOpenUrl(context: Context, url: String?): Boolean {
        return UrlOpener.canOpenUrl(context, url)
    }

    @JvmStatic
    fun createIntentFromUrl(url: String): Intent {
        // Parses the string and then follows the same Uri-to-Intent path as `createIntentFromUri`.
        return createIntentFromUri(Uri.parse(url))
    }

    @JvmStatic
    fun openUrl(context: Context, url: String?, postMethod: SafeConsumer<Boolean?>?): Boolean {
        return UrlOpener.openUrl(context, url, postMethod)
    }

    @JvmStatic
    fun resolveStoreComponent(context: Context, intent: Intent): ComponentName? {
        return UrlOpener.resolveComponent(context, intent)
    }

    /**
     * The package name that `findStoreComponent` compares against `activityInfo.packageName`.
     */
    const val PLAY_STORE_PACKAGE = "com.android.vending"

}
