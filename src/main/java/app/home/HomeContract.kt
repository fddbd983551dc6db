/*
 * Home view shows titled messages and sets up listeners; its presenter loads home texts.
 */
package app.home

import presentation.PresenterContract

interface HomeContract {
    interface View2: PresenterContract.View2 {
        fun showMessage(title: String, message: String, btnTitle: String)
        fun initListeners()
    }
    
    interface Presenter: PresenterContract.Presenter<View2> {
        fun loadHomeTexts()
    }
}
