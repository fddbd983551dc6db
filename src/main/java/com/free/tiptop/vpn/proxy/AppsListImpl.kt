/*
 * Emits a fixed list of applications to a caller as name and package pairs on the io scheduler,
 * then signals completion or an error through the supplied callbacks. The active stream is kept in
 * one composite, so a new subscribe or an unsubscribe drops it. Each label is resolved by looking
 * the package up again.
 */
package com.free.tiptop.vpn.proxy

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import com.bravadex.domain.component.AppSchedulers
import com.bravadex.domain.component.AppsList
import com.bravadex.domain.model.SplitSystemItem

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class AppsListImpl(
    private val appSchedulers: AppSchedulers,
    private val packageManager: PackageManager,
    private val packages: List<ApplicationInfo>
) : AppsList {

    private val disposable by lazy { CompositeDisposable() }

    override fun subscribe(
        doOnNext: (SplitSystemItem) -> Unit,
        doOnEnd: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Clearing first stops any listing still running, so repeated subscribe calls never
        // interleave two streams.
        disposable.clear()
        disposable.add(listApp(doOnNext, doOnEnd, onError))
    }

    private fun listApp(
        next: (SplitSystemItem) -> Unit,
        end: () -> Unit,
        onError: (Throwable) -> Unit
    ): Disposable {
        // With no observeOn, callbacks run on an io thread, and a null package name becomes an
        // empty string.
        return Observable.fromIterable(packages)
            .subscribeOn(appSchedulers.io)
            .subscribe(
                { result -> next.invoke(SplitSystemItem(result.getNameApp, result.packageName ?: "")) },
                { ex -> onError.invoke(ex) },
                { end.invoke() }
            )
    }

    private fun PackageInfo.getAppName(): String {
        return this.applicationInfo?.loadLabel(packageManager).toString()
    }

    val ApplicationInfo.getNameApp: String
        get() = packageManager.getPackageInfo(this.packageName, PackageManager.GET_META_DATA).getAppName()

    override fun unsubscribe() {
        disposable.clear()
    }
}
