/*
 * Kotlin Function0 whose invoke picks one of two providers on the presenter's scope by index.
 * Index 0 calls providePrimary, and any other value calls provideSecondary. The scope is read on
 * every call.
 */
package app.ui.base;

import kotlin.jvm.functions.Function0;

public final class ProviderLambda implements Function0 {

    public final int index;
    public final BasePresenter presenter;

    public ProviderLambda(BasePresenter presenter, int index) {
        this.index = index;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return presenter.getScope().getSubscriber();
            default:
                return presenter.getScope().getScheduler();
        }
    }
}
