/*
 * Requests the localized strings once the presenter is created, and passes the onboarding start
 * label and slides to the view when they arrive.
 */
package app.onboarding

import PridaTix.DispatchingCallback
import app.prefs.AppComponent
import presentation.BasePresenter

class OnBoardingPresenterImpl(): BasePresenter<OnBoardingContract.OnBoardingView>(), OnBoardingContract.OnBoardingPresenter{

    private val repository by lazy {
        AppComponent.instance.translationsSource.getLanguageStrings()
    }

    override fun onCreate() {
        // If the view is null when the strings arrive, the safe call drops them.
        subscribeSingleDefaults(repository.observeItems(), DispatchingCallback(this, 20))
    }
}
