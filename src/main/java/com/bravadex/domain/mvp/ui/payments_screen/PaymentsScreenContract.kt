/*
 * Defines the pair of MVP interfaces for the Qiwi payment screen. The view shows the payment link,
 * supplies the user's email and is told when payment is done. The presenter creates the order,
 * tracks its completion and reports whether it has finished.
 */
package com.bravadex.domain.mvp.ui.payments_screen

import com.bravadex.domain.data.args.SendPayArgs
import com.bravadex.domain.data.server.QiwiResponse
import presentation.BaseMvp

interface PaymentsScreenContract {

	interface QiwiPaymentScreen : BaseMvp.View {
		fun showQiwiLink(url: String)
		fun onPaymentDone()
		fun getEmail(): String
	}

	interface QiwiPaymentView : BaseMvp.Presenter<QiwiPaymentScreen> {
		fun isFinished(): Boolean
		fun completePay()
		fun pay(sendPayArgs: SendPayArgs)
		/**
		 * Receives the created order, which carries the identifiers later used for status checks.
		 */
		fun onPayCreated(response: QiwiResponse)
		fun onPaymentStarted()
	}
}
