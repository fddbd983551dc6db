/*
 * Packs six zero-argument actions on a HomePresenter into one Function0 class, chosen by the id
 * given at construction. Ids 0 to 4 return a stream from the presenter's interactor or repository
 * without subscribing to it. Any other id starts a location load and returns Unit.
 */
package home;

import presentation.BasePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ServiceCallback implements Function0 {
    public final int id;
    public final HomePresenter presenter;

    public ServiceCallback(HomePresenter presenter, int i) {
        this.id = i;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return this.presenter.getInteractor().observe();
            case 1:
                return this.presenter.getRepository().observeStatus();
            case 2:
                return this.presenter.getRepository().observeEvents();
            case 3:
                return this.presenter.getRepository().observeSettings();
            case 4:
                return this.presenter.getRepository().observeAccount();
            default:
                HomePresenter homePresenter = this.presenter;
                // The load result goes to a HomeVpnActionHandler built with the same presenter and
                // id 7.
                BasePresenter.subscribeSingleDefaults$default(homePresenter, homePresenter.getLocationRepository().loadLocation(), new HomeVpnActionHandler(homePresenter, 7), null, 2, null);
                return Unit.INSTANCE;
        }
    }
}
