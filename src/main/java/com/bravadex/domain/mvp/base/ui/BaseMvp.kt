/*
 * The screen contract of the domain presenters: the view shows loading, errors and handles back,
 * the presenter is attached to one view and follows its lifecycle. Both are the app's presenter
 * contract, so these screens run on the same base activities and fragments.
 */
package com.bravadex.domain.mvp.base.ui

import presentation.PresenterContract

interface BaseMvp {
    typealias BaseView = PresenterContract.View2
    typealias BasePresenter<V> = PresenterContract.Presenter<V>
}
