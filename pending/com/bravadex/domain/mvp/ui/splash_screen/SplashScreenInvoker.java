/*
 * Returns one of five splash-screen use cases from a SplashPresenter, so one class can serve as
 * several zero-argument functions that differ only in caseIndex. Indices 0 to 3 read from the
 * presenter's repository, and every other value reads from its interactor instead.
 */
package com.bravadex.domain.mvp.ui.splash_screen;

import presentation.BasePresenter;

import kotlin.jvm.functions.Function0;

/** Shared body of several presenter lambdas; caseIndex selects which value is returned. */
public final class SplashScreenInvoker implements Function0<Object> {

    public final SplashPresenter owner;

    public final int caseIndex;

    public SplashScreenInvoker(SplashPresenter splashPresenter, int i) {
        this.caseIndex = i;
        this.owner = splashPresenter;
    }

    @Override
    public final Object invoke() {
        // The owner is used only through its BasePresenter type, because getRepository and
        // getInteractor are all this needs.
        BasePresenter basePresenter = this.owner;
        switch (this.caseIndex) {
            case 0:
                String str = SplashPresenter.HOST_FALLBACK_TAG;
                return basePresenter.getRepository().getMainInfoUseCase();
            case 1:
                String str2 = SplashPresenter.HOST_FALLBACK_TAG;
                return basePresenter.getRepository().getProxySettingsUseCase();
            case 2:
                String str3 = SplashPresenter.HOST_FALLBACK_TAG;
                return basePresenter.getRepository().getUserUseCase();
            case 3:
                String str4 = SplashPresenter.HOST_FALLBACK_TAG;
                return basePresenter.getRepository().getPremiumUseCase();
            default:
                String str5 = SplashPresenter.HOST_FALLBACK_TAG;
                // The default covers any index above 3 or below 0, so an out-of-range index
                // quietly yields the splash use case instead of failing.
                return basePresenter.getInteractor().getSplashUseCase();
        }
    }
}
