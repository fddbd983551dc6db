/*
 * The presenter contract under the name the newer screens and contracts import: each member is the
 * same type as its PresenterContract counterpart, and BasePresenter is the shared presenter base.
 */
package presentation

interface BaseMvp {
    typealias View = presentation.PresenterContract.View2
    typealias View2 = presentation.PresenterContract.View2
    typealias Presenter<V> = presentation.PresenterContract.Presenter<V>
    typealias BasePresenter<V> = presentation.BasePresenter<V>

    interface PresenterContract {
        typealias View2 = presentation.PresenterContract.View2
        typealias Presenter<V> = presentation.PresenterContract.Presenter<V>
    }
}
