/*
 * Contract for a Qiwi payment screen: the presenter handles the payment-creation response,
 * completion and cancellation reports, while the view shows a link and exposes the purchase type.
 */
package com.bravadex.domain.mvp.ui.payments_screen

import com.bravadex.domain.data.args.SendPayArgs
import com.bravadex.domain.data.server.QiwiResponse
import com.bravadex.domain.mvp.base.ui.BaseMvp

interface QiwiMvp {

    interface View : BaseMvp.BaseView {
        fun showUrl(qiwiLink: String)

        /**
         * Declared as a val, so presenters can only read it.
         */
        val typeOfPurchase: String
    }

    interface Presenter : BaseMvp.BasePresenter<View> {
        fun onCreatePaySuccess(response: QiwiResponse)

        fun onCompletePay()

        fun sendDataAboutCancelPay(args: SendPayArgs)
    }
}
