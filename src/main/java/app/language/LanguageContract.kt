/*
 * Pairs the language presenter, which changes the language and loads strings, with a view that
 * shows the title, a load error and the finished change.
 */
package app.language

import presentation.PresenterContract

interface LanguageContract {
    interface LanguagePresenter : PresenterContract.Presenter<LanguageView> {
        fun changeLanguage(language: String)
        fun loadLanguageStrings()
    }

    interface LanguageView : PresenterContract.View2 {
        fun setTitle(title: String)
        fun showLoadError()
        fun onLanguageChanged()
    }
}
