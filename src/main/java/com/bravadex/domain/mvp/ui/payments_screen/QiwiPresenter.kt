/*
 * Takes a Qiwi payment from order creation to confirmed premium status. onPayCreated keeps the
 * order id and signature in memory and in payment prefs, then shows the payment link. Several
 * paths then check whether the order is paid: a one-off check two seconds after pay, a
 * three-second poll started on resume, the completion request, and the paidOrderIds stream
 * subscribed in onCreate. All of them end in finishPayment, which refreshes the user, stores the
 * new premium state and notifies the view. Polling is disposed on stop and destroy, so onResume
 * can start it again.
 */
package com.bravadex.domain.mvp.ui.payments_screen

import PridaTix.CallableTask
import PridaTix.PurchaseListLambda
import com.startapp.sdk.internal.XfspMOxVyA_2
import com.bravadex.domain.data.args.SendPayArgs
import com.bravadex.domain.data.server.CheckPayResponse
import com.bravadex.domain.data.server.EnumTypeOfPay
import com.bravadex.domain.data.server.QiwiResponse
import com.bravadex.domain.data.server.StatusResponse
import com.bravadex.domain.mvp.ui.payments_screen.PaymentsScreenContract.QiwiPaymentScreen
import com.bravadex.domain.mvp.ui.payments_screen.PaymentsScreenContract.QiwiPaymentView
import com.bravadex.domain.use_case.impl.FunctionAdapter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import presentation.BasePresenter
import app.callbacks.ArgHandler
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 * Presenter of the Qiwi payment screen
 */
class QiwiPresenter : BasePresenter<QiwiPaymentScreen>(), QiwiPaymentView {

	@JvmField val sendPayUseCase = lazy(PaymentsPresenterInvoker(this, 0))
	val checkPaymentUseCase = lazy(PaymentsPresenterInvoker(this, 1))
	val completePayUseCase = lazy(PaymentsPresenterInvoker(this, 2))
	val paymentUseCase = lazy(PaymentsPresenterInvoker(this, 3))

	/** The server calls, from which the four payment use cases above are taken. */
	val repository get() = rxProvider.serverInfo

	private var pollingSubscription: Disposable? = null
	private var orderIdSign: String? = null
	private var orderId: String? = null
	private var pollingDeadline = 0L

	private var paymentStarted = false
	private var finished = false
	private var completePayInProgress = false

	override fun onDestroy() {
		pollingSubscription?.dispose()
		pollingSubscription = null
		rxProvider.run {
			// Clears the pending marker only if it still points at this presenter's order, leaving
			// any newer order alone.
			if (premiumSync.pendingOrderId == orderId) {
				premiumSync.pendingOrderId = null
			}
		}
		super.onDestroy()
	}

	override fun markStopped() {
		super.markStopped()
		pollingSubscription?.dispose()
		pollingSubscription = null
	}

	override fun isFinished(): Boolean = finished

	override fun completePay() {
		// Prevents overlapping completion requests. The flag is reset only on error, so a later
		// resume can retry. Success sets finished instead.
		if (isFinished() || completePayInProgress) return
		completePayInProgress = true
		val email = view?.getEmail() ?: ""
		subscribeSingle(
				(completePayUseCase.value as ArgHandler<SendPayArgs, Single<StatusResponse>>)
						.handle(SendPayArgs(EnumTypeOfPay.qiwi, email, orderId = orderId, orderIdSign = orderIdSign))
						.retryWhen(FunctionAdapter(16, XfspMOxVyA_2(16))),
				::onCompletePaySuccess,
				::onCompletePayError
		)
	}

	private fun onCompletePaySuccess(response: StatusResponse) {
		finishPayment()
	}

	private fun onCompletePayError(e: Throwable) {
		completePayInProgress = false
	}

	override fun pay(args: SendPayArgs) {
		view?.setLoading(true)
		subscribeSingle(
			(sendPayUseCase.value as ArgHandler<SendPayArgs, Single<CheckPayResponse>>)
				.handle(args),
			{ view?.setLoading(false) },
			{ view?.setLoading(false) }
		)

		if (isFinished())
			return

		// Status checks need the pair stored by onPayCreated, so before that, pay only sends the
		// request.
		val id = orderId ?: return
		val sign = orderIdSign ?: return

		Single.timer(2, TimeUnit.SECONDS, rxProvider.config.io)
			.flatMap(FunctionAdapter<Long, Single<CheckPayResponse>>(11, PurchaseListLambda(this, 11, id, sign)))
			.observeOn(rxProvider.config.mainScheduler)
			.subscribe(
				{
					if (it.paid == 1) {
						finishPayment()
					}
				},
				{ XfspMOxVyA_2(18)(it) }
			)
	}

	override fun onPayCreated(response: QiwiResponse) {
		orderId = response.orderId
		orderIdSign = response.orderIdSign
		rxProvider.run {
			premiumSync.storeSignedOrder(response.orderId, response.orderIdSign)
			premiumSync.pendingOrderId = response.orderId
		}
		view?.showQiwiLink(response.qiwiLink)
	}

	private fun finishPayment() {
		// Several paths can report the same payment, so only the first one runs the completion
		// steps.
		if (isFinished()) return
		finished = true
		pollingSubscription?.dispose()
		pollingSubscription = null
		orderId?.let(rxProvider.premiumSync::forgetOrder)
		subscribeSingle(
				repository.fetchUser().get(),
				{
					// Read before the user is overwritten, so savePremium gets the status from
					// before this payment.
					val wasPremium = prefs.user.isPremium

					//store updated state
					prefs.setUser(prefs.user.copy(
							loggedIn = true,
							email = it.user.email,
							isPremium = it.user.isPremium,
							premiumEnd = it.user.premiumEnd,
							premiumType = it.user.premiumType
					))
					rxProvider.run {
						stateStream.onUpdate()
						premiumSync.onPremiumChanged(wasPremium)
					}
					//complete payment process
					view?.setLoading(false)
					view?.onPaymentDone()
				},
				{
					//complete payment process
					orderId?.let(rxProvider.premiumSync::forgetOrder)
					view?.setLoading(false)
					view?.onPaymentDone()
				}
		)
	}

	override fun onCreate() {
		// Finishes when another part of the app marks this presenter's order as paid.
		subscribeObservableDefaults(rxProvider.premiumSync.paidOrders) { action ->
			if (action == orderId) finishPayment()
		}
	}

	override fun onPaymentStarted() {
		paymentStarted = true
	}

	/** No app took the payment link: its browser fallback opens in the page instead. */
	fun onInstallApplication(fallbackUrl: String) {
		view?.showQiwiLink(fallbackUrl)
	}

	override fun onResume() {
		super.onResume()
		// When the user returns after starting payment, each resume retries completion until it
		// finishes or a request is in flight.
		if (paymentStarted) {
			completePay()
		}

		if (isFinished()) return

		val id = this.orderId
		val sign = this.orderIdSign
		if (id.isNullOrEmpty() || sign.isNullOrEmpty()) return
		// Skips if a poll is still running, so resuming does not create duplicate pollers.
		if (pollingSubscription != null && !pollingSubscription!!.isDisposed) return
		val now = System.currentTimeMillis()
		// Poll the payment status for at most 30 minutes
		if (pollingDeadline == 0L) pollingDeadline = now + 30 * 60 * 1000L
		// The deadline is fixed on the first poll and not reset on later resumes. If polling first
		// started at t, resuming at t+31 minutes starts nothing.
		if (now >= pollingDeadline) return
		pollingSubscription = rx(
			id,
			sign
		)
			.observeOn(rxProvider.config.mainScheduler)
			.subscribe(
				{
					if (it.paid == 1) {
						finishPayment()
					}
				},
				{ XfspMOxVyA_2(15)(it) }
			)
	}

	override fun onStop() {
		markStopped()
	}

	/**
	 * Re-runs the status check three seconds after each completion, and stops once the clock
	 * passes pollingDeadline.
	 */
	private fun rx(id: String, sign: String): Observable<CheckPayResponse> =
		Observable.defer(CallableTask(this, 4, id, sign) as Callable<Observable<CheckPayResponse>>)
			.repeatWhen { it.delay(3, TimeUnit.SECONDS, rxProvider.config.io) }
			.takeWhile { System.currentTimeMillis() < pollingDeadline }

}
