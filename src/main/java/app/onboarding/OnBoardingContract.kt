/*
 * Declares the onboarding screen's contract: the view receives content pairs with its button
 * labels, or only the start label.
 */
package app.onboarding

import presentation.PresenterContract

interface OnBoardingContract {
    interface OnBoardingView: PresenterContract.View2 {
        fun setupOnBoarding(listOfData: List<Pair<String, String>>, beginText: String, continueText: String, skipText: String)
        fun initView(beginText: String)
    }

    interface OnBoardingPresenter: PresenterContract.Presenter<OnBoardingView>
}
