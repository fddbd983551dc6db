/*
 * Base of the domain presenters: the shared presenter base (weak view, subscriptions ended on
 * detach, lifecycle defaults) plus the services of the domain component, which are fetched on
 * first use. subscribeUi delivers on the ui scheduler and sends failures to fail, which by default
 * shows them in the view's error dialog.
 */
package com.bravadex.domain.mvp.base.ui

import com.bravadex.domain.component.AppSchedulers
import com.bravadex.domain.component.AppsList
import com.bravadex.domain.component.ComponentProvider
import com.bravadex.domain.component.DataRepository
import com.bravadex.domain.component.LanguageListeners
import com.bravadex.domain.component.Preferences
import com.bravadex.domain.component.UseCases
import com.bravadex.domain.component.UserListeners
import com.bravadex.domain.component.Vpn
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import presentation.BasePresenter

/**
 * Each service is read from the ComponentProvider singleton on first access, not at construction,
 * and the lazy value is then kept; only vpn is read from the provider again on every access. The
 * subscribeUi overloads put each subscription into uiDisposables, and detachView clears them
 * before the base detach runs, so no callback reaches a detached view.
 */
abstract class BasePresenterImpl<V : BaseMvp.BaseView?> : BasePresenter<V>(), BaseMvp.BasePresenter<V> {

    protected val componentProvider: ComponentProvider by lazy { ComponentProvider.getInstance() }
    protected val useCases: UseCases by lazy { componentProvider.useCases }
    protected val preferences: Preferences by lazy { componentProvider.preferences }
    protected val dataRepository: DataRepository by lazy { componentProvider.dataRepository }
    protected val languageListeners: LanguageListeners by lazy { componentProvider.languageListeners }
    protected val userListeners: UserListeners by lazy { componentProvider.userListeners }
    protected val appsList: AppsList by lazy { componentProvider.appsListDisposable }
    protected val schedulers: AppSchedulers by lazy { componentProvider.appSchedulers }
    protected val vpn: Vpn get() = componentProvider.vpn

    /**
     * Detach calls clear rather than dispose, so the set stays usable and the presenter can
     * subscribe again after a new attach.
     */
    private val uiDisposables = CompositeDisposable()

    /**
     * After detach, view is null and the error is dropped.
     */
    private fun showError(error: Throwable) {
        view?.showErrorDialog(error)
    }

    /**
     * The JvmName values give the Single and Completable overloads their own names for Java
     * callers; the Observable overload stays subscribeUi.
     */
    @JvmName("subscribeUiSingle")
    fun <T> subscribeUi(source: Single<T>, success: (T) -> Unit, fail: (Throwable) -> Unit = ::showError) {
        // observeOn moves only the callbacks to the ui scheduler; the thread the source runs on is
        // left to the source.
        uiDisposables.add(source.observeOn(schedulers.ui).subscribe({ success(it) }, { fail(it) }))
    }

    fun <T> subscribeUi(source: Observable<T>, success: (T) -> Unit, fail: (Throwable) -> Unit = ::showError) {
        uiDisposables.add(source.observeOn(schedulers.ui).subscribe({ success(it) }, { fail(it) }))
    }

    @JvmName("subscribeUiCompletable")
    fun subscribeUi(source: Completable, success: () -> Unit, fail: (Throwable) -> Unit = ::showError) {
        uiDisposables.add(source.observeOn(schedulers.ui).subscribe({ success() }, { fail(it) }))
    }

    override fun detachView() {
        // Disposing first stops pending callbacks before the view is released.
        uiDisposables.clear()
        super.detachView()
    }
}
