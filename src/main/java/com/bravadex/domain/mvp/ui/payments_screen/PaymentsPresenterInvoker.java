/*
 * Returns one of four payment use cases from a QiwiPresenter's repository, so one class can stand
 * in for several zero-argument functions that differ only in caseIndex: the order check (cases 0
 * and 1), the order completion and the user reload. The repository is read on
 * each invoke call, not when the object is built.
 */
package com.bravadex.domain.mvp.ui.payments_screen;

import kotlin.jvm.functions.Function0;

/** Shared body of several presenter lambdas; caseIndex selects which repository value is returned. */
public final class PaymentsPresenterInvoker implements Function0<Object> {

    public final QiwiPresenter presenter;

    public final int caseIndex;

    public PaymentsPresenterInvoker(QiwiPresenter qiwiPresenter, int i) {
        this.caseIndex = i;
        this.presenter = qiwiPresenter;
    }

    @Override
    public final Object invoke() {
        // Each branch calls getRepository() anew, so a repository swapped on the presenter after
        // construction is the one used.
        switch (this.caseIndex) {
            case 0:
                return this.presenter.getRepository().checkPayment();
            case 1:
                return this.presenter.getRepository().checkPayment();
            case 2:
                return this.presenter.getRepository().sendPaymentByPaypal();
            default:
                // Any index other than 0, 1 or 2, negatives included, falls through to the
                // user-info use case.
                return this.presenter.getRepository().fetchUser();
        }
    }
}
