/*
 * Routes deep-link urls to a fixed chain of processors and sends tracking requests. handleDeepLink
 * parses the url with parseDeepLink, then asks each entry in processors, in list order, whether it
 * can handle the uri. If none accepts, the uri goes to the shared SystemLauncher. The intent and
 * web-link processors share one MraidHelper, and openIntent and openWebLink also reach them
 * directly.
 */
package io.bidmachine.rendering.utils

import android.content.Context
import android.net.Uri
import annotations.ConnectionMode
import io.bidmachine.iab.mraid.MraidHelper
import io.bidmachine.rendering.Rendering
import io.bidmachine.rendering.internal.ImageProcessor
import io.bidmachine.rendering.internal.SystemLauncher
import io.bidmachine.rendering.internal.deeplinkprocessor.DeepLinkProcessor
import io.bidmachine.rendering.internal.deeplinkprocessor.DefaultProcessor
import io.bidmachine.rendering.internal.deeplinkprocessor.IntentProcessor
import io.bidmachine.rendering.internal.deeplinkprocessor.WebLinkProcessor
import io.bidmachine.util.CommonUtils
import io.bidmachine.util.SafeConsumer

/**
 * Internal core utility for handling deep links and navigation.
 */
internal object DeepLinkRouter {

    private val systemLauncher = SystemLauncher()
    private val intentProcessor: IntentProcessor
    private val webLinkProcessor: WebLinkProcessor

    /**
     * Kotlin initializes members in source order, so this block must follow systemLauncher and
     * come before processors; moving processors above it would put unassigned processors into the
     * list.
     */
    init {
        // Both processors share one MRAID helper instance
        val mraidHelper = MraidHelper()
        val imageProcessor = ImageProcessor()
        intentProcessor = IntentProcessor(mraidHelper, systemLauncher)
        webLinkProcessor = WebLinkProcessor(mraidHelper, imageProcessor)
    }

    /**
     * Order sets priority: find takes the first processor whose canHandle is true, so
     * DefaultProcessor is consulted only when neither earlier processor claims the uri.
     */
    @ConnectionMode
    val processors: List<DeepLinkProcessor> = listOf(
        intentProcessor,
        webLinkProcessor,
        DefaultProcessor()
    )

    @JvmStatic
    fun parseDeepLink(url: String): Uri {
        val uri = Uri.parse(url)
        val scheme = uri.scheme
        // For example, "foo/bar" has no scheme and no leading slash, so it is re-parsed, while
        // "/foo" or a url with a scheme keeps the first parse.
        val isRelative = scheme.isNullOrEmpty() && !url.startsWith("/")

        if (isRelative) {
            val newUri = CommonUtils.parseUri(url)
            // Only use the re-parsed uri if it gained a scheme or is an absolute path
            if (newUri != null && (!newUri.scheme.isNullOrEmpty() || newUri.toString().startsWith("/"))) {
                return newUri
            }
        }
        return uri
    }

    @JvmStatic
    fun sendTrackingRequest(url: String?) {
        // When decoding yields null or an empty string, nothing is sent; otherwise a GET is fired
        // and no result reaches the caller.
        CommonUtils.decodeUrlSafely(url)?.takeIf { decodedUrl ->
            decodedUrl.isNotEmpty()
        }?.also { targetUrl ->
            NetworkRequest.Builder(targetUrl, NetworkRequest.Method.Get)
                .withConnectionMode(Rendering.getNetworkClient())
                .send()
        }
    }

    @JvmStatic
    fun handleDeepLink(context: Context, url: String, postMethod: SafeConsumer<Boolean>?) {
        val uri = parseDeepLink(url)
        processors
            .find { processor -> processor.canHandle(uri) }
            ?.handle(context, uri, postMethod)
            ?: openExternal(context, uri, postMethod)
    }

    @JvmStatic
    fun openIntent(context: Context, url: String, postMethod: SafeConsumer<Boolean>?) {
        // Skips parsing and canHandle, handing the raw url string to the intent processor.
        intentProcessor.process(context, url, postMethod)
    }

    @JvmStatic
    fun openWebLink(context: Context, url: String, postMethod: SafeConsumer<Boolean>?) {
        webLinkProcessor.process(context, url, postMethod)
    }

    @JvmStatic
    fun openExternal(context: Context, uri: Uri, postMethod: SafeConsumer<Boolean>?) {
        systemLauncher.launch(context, uri, postMethod)
    }
}
