/*
 * Drives the referral screen. Every subscription hands its result to a ReferralResultHandler, and
 * the integer code picks the handler's branch, so codes here must match that class's when
 * branches. On creation it loads strings for the labels (code 5) and for the friends data (code
 * 4). It also listens to the update stream (code 0) and the state stream (code 1), both of which
 * trigger reloads.
 */
package referral

import presentation.BasePresenter as RxPresenter

class ReferralPresenter : RxPresenter<ReferralContract.ReferralView>(),
    ReferralContract.ReferralEvents {

    val dataRepository by lazy { rxProvider.translationsSource.getLanguageStrings() }

    override fun onResume() {
        super.onResume()
    }

    override fun onCreate() {
        subscribeSingleDefaults(dataRepository.observeItems(), ReferralResultHandler(this, 5))
        loadFriendsData();
        subscribeObservableDefaults(rxProvider.scheduler.observeUpdates(), ReferralResultHandler(this, 0))
        subscribeObservableDefaults(rxProvider.stateStream.states, ReferralResultHandler(this, 1))
    }

    fun loadFriendsData() {
        subscribeSingleDefaults(dataRepository.observeItems(), ReferralResultHandler(this, 4));
    }

    override fun onCopyClicked() {
        // Both branches load strings only to choose a toast. The promo code is copied just for
        // logged-in users.
        if (settings.user.loggedIn) {
            subscribeSingleDefaults(dataRepository.observeItems(), ReferralResultHandler(this, 3))
            view?.copyPromocode()
        } else {
            subscribeSingleDefaults(dataRepository.observeItems(), ReferralResultHandler(this, 2))
        }
    }

    override fun onShareClicked() {
        view?.shareLink(settings.user.id, settings.getTimezone())
    }

}
