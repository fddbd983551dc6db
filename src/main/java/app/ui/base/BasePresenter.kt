/*
 * Fetches the app component at construction; its subscriber and scheduler are read only on first lazy
 * access.
 */
package app.ui.base

import app.prefs.AppComponent

internal abstract class BasePresenter<V : LoadableViewContract.LoadableView> : LoadableViewContract.PresenterCallbacks<V> {
    val scope = AppComponent.instance
    val firstLazy = lazy { scope.subscriber }
    val secondLazy = lazy { scope.scheduler }
}
