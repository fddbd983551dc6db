/*
 * View and presenter contracts for a payment flow with create, cancel and complete steps.
 */
package com.bravadex.domain.mvp.ui.premium_screen.payments

interface BasePaymentMvp {

    interface BasePaymentView {
        var isLoading: Boolean

        fun showErrorToast(message : String)

        /**
         * Comment and feedback text default to empty, so only the error is required.
         */
        fun showErrorDialog(error: Throwable, comment: String = "", feedbackText: String = "")

        fun onBackPressed()
    }

    interface BasePaymentPresenter<V : BasePaymentView> {
        fun createPay()
        fun cancelPay()
        fun completePay()
    }
}
