/*
 * Wraps an MRAIDPresenter and an integer selector in a Runnable, so that one of three static
 * presenter routines can be posted and run later.
 */
package com.vungle.ads.internal.presenter;

public final class PresenterAction implements Runnable {
    public final int action;
    public final MRAIDPresenter presenter;

    public PresenterAction(MRAIDPresenter presenter, int i) {
        this.action = i;
        this.presenter = presenter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        MRAIDPresenter target = this.presenter;
        // Selectors 0 and 1 each pick a specific routine; any other value, including a negative
        // one, falls through to the default routine.
        switch (i) {
            case 0:
                MRAIDPresenter.BMLrEylDuE(target);
                return;
            case 1:
                MRAIDPresenter.kiQQg1AYYq(target);
                return;
            default:
                MRAIDPresenter.Z1J1vPrI9p(target);
                return;
        }
    }
}
