/*
 * Turns the given list of applications into SplitSystemItem values, one per package, on the io
 * scheduler, then calls the end callback. Each subscribe call clears the previous subscription
 * first, so only the latest listing runs, and dispose stops it.
 */
package com.free.tiptop.vpn.proxy

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.bravadex.domain.model.SplitSystemItem
import app.prefs.SplitSystemSource
import app.prefs.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

internal class AppListProvider(
    private val schedulers: SchedulerProvider,
    private val packageManager: PackageManager,
    private val packages: List<ApplicationInfo>
) : SplitSystemSource {

    /**
     * Created on first use; clear disposes the held subscriptions but leaves the container usable
     * for the next subscribe.
     */
    private val disposables = lazy { CompositeDisposable() }

    // Label of the application, or "null" when the package has no application info
    fun ApplicationInfo.loadAppLabel(): String {
        val packageInfo = packageManager.getPackageInfo(
            packageName,
            PackageManager.GET_META_DATA
        )
        return packageInfo.applicationInfo?.loadLabel(packageManager).toString()
    }

    override fun subscribe(
        doOnNext: (SplitSystemItem) -> Unit,
        doOnEnd: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Stops any earlier listing before a new one starts.
        disposables.value.clear()
        disposables.value.add(
            Observable
                .fromIterable(packages)
                .subscribeOn(schedulers.io)
                .subscribe(
                    { app ->
                        val packageName = app.packageName
                        // This runs on the io scheduler; if getPackageInfo throws, the listing
                        // stops and onError receives the exception.
                        val label = app.loadAppLabel()

                        // Items start unselected: a selected item is an app excluded from the tunnel.
                        doOnNext(SplitSystemItem(label, packageName))
                    },
                    { throwable -> onError(throwable) },
                    { doOnEnd() }
                )
        )
    }

    override fun dispose() {
        disposables.value.clear()
    }

}
