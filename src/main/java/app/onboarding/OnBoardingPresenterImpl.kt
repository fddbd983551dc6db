/*
 * Requests the localized strings once the presenter is created, and passes the onboarding start
 * label to the view when they arrive.
 */
package app.onboarding

import presentation.BasePresenter

class OnBoardingPresenterImpl(): BasePresenter<OnBoardingContract.OnBoardingView>(), OnBoardingContract.OnBoardingPresenter{

    private val repository by lazy {
        repository()
    }

    override fun onCreate() {
        // If the view is null when the strings arrive, the safe call drops them.
        repository.getLanguageStrings()
            .subscribeDefault{langItem ->
                view?.initView(langItem.OnBoardingStart)
            }
    }
}
