/*
 * Shows a payment confirmation page in a WebView, and finishes at once when no URL was passed.
 * Callers build the launch intent with createIntent, which puts the URL under
 * EXTRA_CONFIRMATION_URL. onCreate reads the URL back, wires the close button and the page client,
 * then loads the page.
 */
package com.bravadex.app.payments.ykassa

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import app.ui.binding.ActivityWebViewBinding
import app.payments.confirm.ConfirmCloseListener
import app.payments.confirm.PaymentWebViewClient

class YookassaConfirmActivity : Activity() {
	lateinit var binding: ActivityWebViewBinding

	@SuppressLint("SetJavaScriptEnabled")
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityWebViewBinding.inflate(LayoutInflater.from(this))
		setContentView(binding.root)
		// This is set before the URL check, so an immediate finish on a missing URL still reports
		// RESULT_OK to the caller.
		setResult(RESULT_OK)
		val confirmationUrl = intent.getStringExtra(EXTRA_CONFIRMATION_URL).orEmpty()

		if (confirmationUrl.isEmpty()) {
			finish()
		} else {
			binding.webViewBack.setOnClickListener(ConfirmCloseListener(this))
			binding.webView.settings.apply {
				domStorageEnabled = true
				javaScriptEnabled = true
			}
			binding.webView.webViewClient = PaymentWebViewClient(this)
			binding.webView.loadUrl(confirmationUrl)
		}

	}

	companion object {
		const val EXTRA_CONFIRMATION_URL = "confirmation_url"

		fun createIntent(context: Context, confirmationUrl: String): Intent {
			return Intent(context, YookassaConfirmActivity::class.java)
				.putExtra(EXTRA_CONFIRMATION_URL, confirmationUrl)
		}
	}
}
