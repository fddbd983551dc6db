/*
 * Shows a payment web page in a WebView and reports the outcome to QiwiPresenter. onCreate passes
 * a QiwiResponse from the "response" extra to presenter.onPayCreated. showQiwiLink then sets up
 * the WebView, watches page starts for a success marker and routes every link through
 * DeepLinkOpener. onPaymentDone closes with RESULT_OK, and the SendPayArgs in the "args" extra are
 * read again on back navigation and for getEmail.
 */
package com.bravadex.app.payments.qiwi

import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import app.deeplink.DeepLinkOpener
import app.ui.binding.ActivityWebViewBinding
import com.bravadex.app.base.ui.BaseActivityMvp
import com.bravadex.domain.data.args.SendPayArgs
import com.bravadex.domain.data.server.QiwiResponse
import com.bravadex.domain.mvp.ui.payments_screen.PaymentsScreenContract
import com.bravadex.domain.mvp.ui.payments_screen.QiwiPresenter

class QiwiActivity :
    BaseActivityMvp<PaymentsScreenContract.QiwiPaymentView, PaymentsScreenContract.QiwiPaymentScreen, ActivityWebViewBinding>(),
    PaymentsScreenContract.QiwiPaymentScreen {

    /**
     * Created on first access and kept for the activity's lifetime.
     */
    private val presenterLazy = lazy {
        QiwiPresenter()
    }

    override fun inflateBinding(inflater: LayoutInflater) = ActivityWebViewBinding.inflate(inflater)

    override val presenter: QiwiPresenter get() = presenterLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unreadable extras are ignored
        val response = try {
            if (intent != null && intent.hasExtra("response")) {
                // API 33 offers the typed overload; older versions use the untyped call plus the
                // safe cast below.
                val data = if (Build.VERSION.SDK_INT < 33) {
                    intent.getSerializableExtra("response")
                } else {
                    intent.getSerializableExtra("response", QiwiResponse::class.java)
                }
                data as? QiwiResponse
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }

        // With no readable QiwiResponse, onPayCreated is skipped and the activity stays open.
        response?.let { presenter.onPayCreated(it) }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun showQiwiLink(qiwiLink: String) {
        // The close button goes through onBackPressed, so it also runs the unfinished-payment
        // check.
        binding?.closeButton?.setOnClickListener {
            onBackPressed()
        }
        // JavaScript and DOM storage are enabled for the loaded payment page.
        binding?.webView?.settings?.javaScriptEnabled = true
        binding?.webView?.settings?.domStorageEnabled = true
        binding?.webView?.webViewClient = object : WebViewClient() {

            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?
            ) {
                // Each page start resets the progress bar, and onPageFinished hides it again.
                binding?.progressBar?.visibility = View.VISIBLE
                binding?.progressBar?.progress = 0

                // Any URL containing this substring, anywhere in it, marks the payment complete.
                if (url != null && url.contains("successbackpay")) {
                    presenter.completePay()
                }
            }

            override fun onPageFinished(
                view: WebView?,
                url: String?
            ) {
                binding?.progressBar?.visibility = View.GONE
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // Returning true keeps the WebView from loading the URL itself. DeepLinkOpener
                // decides, and it is given onPaymentStarted and a lambda that forwards a payment
                // deeplink to onInstallApplication.
                return DeepLinkOpener.openUrl(
                    this@QiwiActivity,
                    request.url.toString(),
                    presenter::onPaymentStarted
                ) { paymentDeeplink ->
                    presenter.onInstallApplication(paymentDeeplink)
                }
            }
        }
        binding?.webView?.loadUrl(qiwiLink)
    }

    override fun onPaymentDone() {
        // The result carries no extras; the caller only sees RESULT_OK.
        setResult(RESULT_OK, Intent())
        finish()
    }

    override fun onBackPressed() {
        // Until the presenter reports finished, leaving sends the args to presenter.pay again; the
        // activity then closes either way.
        if (presenter.isFinished().not()) {
            intent?.apply {
                // Unreadable extras are ignored
                val data = try {
                    if (hasExtra("args")) {
                        val extra = if (Build.VERSION.SDK_INT < 33) {
                            getSerializableExtra("args")
                        } else {
                            getSerializableExtra("args", SendPayArgs::class.java)
                        }
                        extra as? SendPayArgs
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    null
                }
                data?.let { presenter.pay(it) }
            }
        }
        super.onBackPressed()
    }

    override fun getEmail(): String {
        intent?.apply {
            // Unreadable extras are ignored
            val data = try {
                if (hasExtra("args")) {
                    val extra = if (Build.VERSION.SDK_INT < 33) {
                        getSerializableExtra("args")
                    } else {
                        getSerializableExtra("args", SendPayArgs::class.java)
                    }
                    extra as? SendPayArgs
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
            // Non-local return out of the inline apply: yields premiumOffer when the args and that
            // field are present, otherwise the empty string below.
            data?.let { it.premiumOffer?.let { return it } }
        }
        return ""
    }
}
