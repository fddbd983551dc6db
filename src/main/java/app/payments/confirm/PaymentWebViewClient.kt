/*
 * Drives the payment confirmation WebView: shows the progress bar while a page loads, hides it
 * when loading ends, closes the activity once the success redirect starts, and hands every
 * navigation to the deep link opener.
 */
package app.payments.confirm

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import PridaTix.DispatchingCallback
import app.deeplink.DeepLinkOpener
import com.bravadex.app.payments.ykassa.YookassaConfirmActivity

class PaymentWebViewClient(private val activity: YookassaConfirmActivity) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        activity.binding.progressBar.visibility = View.GONE
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        activity.binding.progressBar.visibility = View.VISIBLE
        // Close the screen once the success redirect starts loading
        if (url?.contains("successbackpay") == true) {
            activity.finish()
        }
    }

    /**
     * Returning the opener's result decides whether the WebView skips the URL or still loads it
     * itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        return DeepLinkOpener.openUrl(activity, url, callback = DispatchingCallback(activity, 5))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
