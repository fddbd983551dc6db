/*
 * Launches non-web deep links as implicit browsable activities and reports the outcome through
 * callbacks.
 */
package app.deeplink

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import java.net.URISyntaxException

/**
 * Opens a deep link as a browsable activity in a new task, without any explicit component or selector.
 *
 * @return `false` for http(s) URLs, which should be handled elsewhere.
 *         `true` otherwise, also when the URL could not be parsed or no activity was found.
 */
internal fun Activity.openUrl(
    url: String,
    onLaunched: () -> Unit = { },
    onFallbackUrl: (String) -> Unit = { },
): Boolean {
    if (url.startsWith("http://") || url.startsWith("https://")) {
        return false
    }

    try {
        val intent: Intent = if (url.startsWith("intent://")) {
            Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        }

        // Clearing component and selector leaves the system to resolve only activities that accept
        // the browsable category.
        intent.component = null
        intent.selector = null
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        try {
            startActivity(intent)
            onLaunched()
        } catch (e: ActivityNotFoundException) {
            val fallbackUrl = intent.getStringExtra("browser_fallback_url")
            if (fallbackUrl != null) {
                onFallbackUrl(fallbackUrl)
            }
        }

        return true
    } catch (e: URISyntaxException) {
        // an unparsable intent URI still counts as handled
    }

    return true
}

/**
 * The deep-link opener for web-view clients: onLaunched runs when an app took the link, and
 * callback gets the browser fallback URL when no app could.
 */
object DeepLinkOpener {
    fun openUrl(
        activity: Activity,
        url: String,
        onLaunched: () -> Unit = { },
        callback: (String) -> Any? = { },
    ): Boolean = activity.openUrl(url, onLaunched) { callback(it) }
}
